/*
 * Dagger factory for ConfirmSocialNetworkInteractor. get() pulls the repository, the belrevia
 * SchedulersProvider and the UserAppPreferencesDataSource from their providers and builds the
 * interactor through ConfirmSocialNetworkModule.provideInteractor, by way of the static interactor
 * method. create and the public constructor take the same four arguments and produce the same
 * result.
 */
package com.bratevan.net.di.myprofile.confirmsocialnetwork;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.utils.SchedulersProvider;
import com.bratevan.net.business.myprofile.confirmsocialnetwork.ConfirmSocialNetworkInteractor;
import com.bratevan.net.repositories.myprofile.confirmsocialnetwork.ConfirmSocialNetworkRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class ConfirmSocialNetworkModule_ProvideInteractorFactory implements Factory<ConfirmSocialNetworkInteractor> {
  private final ConfirmSocialNetworkModule module;

  private final Provider<ConfirmSocialNetworkRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider;

  public ConfirmSocialNetworkModule_ProvideInteractorFactory(ConfirmSocialNetworkModule module, Provider<ConfirmSocialNetworkRepository> repositoryProvider, Provider<SchedulersProvider> schedulersProviderProvider, Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.userAppPreferencesDataSourceProvider = userAppPreferencesDataSourceProvider;
  }

  @Override
  public ConfirmSocialNetworkInteractor get() {
    // No result is kept, so each call builds a new interactor and, through repositoryProvider, may
    // trigger the repository factory again. Providers are read in parameter order, and an
    // exception stops the rest.
    return interactor(module, repositoryProvider.get(), schedulersProviderProvider.get(), userAppPreferencesDataSourceProvider.get());
  }

  public static ConfirmSocialNetworkModule_ProvideInteractorFactory create(ConfirmSocialNetworkModule module, Provider<ConfirmSocialNetworkRepository> repositoryProvider, Provider<SchedulersProvider> schedulersProviderProvider, Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider) {
    // Stores the arguments unchecked; a null provider surfaces as a NullPointerException only when
    // get() first dereferences it.
    return new ConfirmSocialNetworkModule_ProvideInteractorFactory(module, repositoryProvider, schedulersProviderProvider, userAppPreferencesDataSourceProvider);
  }

  public static ConfirmSocialNetworkInteractor interactor(ConfirmSocialNetworkModule instance, ConfirmSocialNetworkRepository repository, SchedulersProvider schedulersProvider, UserAppPreferencesDataSource userAppPreferencesDataSource) {
    // A null from the module becomes NullPointerException, so callers always get either an
    // interactor or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(repository, schedulersProvider, userAppPreferencesDataSource));
  }
}
