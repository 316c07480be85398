/*
 * Dagger factory for MainWelcomeInteractor that fetches a repository, a SchedulersProvider and a
 * MyProfileDataSource and hands them to MainWelcomeModule.provideInteractor. get() is the only
 * instance path. The static interactor method takes ready arguments and needs no factory instance.
 */
package com.bratevan.net.di.main.welcome;

import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import com.bratevan.net.business.main.welcome.MainWelcomeInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.main.welcome.MainWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the welcome flow's interactor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainWelcomeModule_ProvideInteractorFactory implements Factory<MainWelcomeInteractor> {
  /**
   * Set only by the constructor and never reassigned in this class, like the three providers
   * below.
   */
  private MainWelcomeModule module;

  private Provider<MainWelcomeRepository> repositoryProvider;

  private Provider<SchedulersProvider> schedulersProviderProvider;

  private Provider<MyProfileDataSource> myProfileDataSourceProvider;

  public MainWelcomeModule_ProvideInteractorFactory(MainWelcomeModule module,
      Provider<MainWelcomeRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
  }

  @Override
  public MainWelcomeInteractor get() {
    // Providers are asked in parameter order. An exception from one stops the later ones, and no
    // interactor is created; nothing is kept, so each call returns a new interactor.
    return interactor(module, repositoryProvider.get(), schedulersProviderProvider.get(), myProfileDataSourceProvider.get());
  }

  /** Proxies {@link MainWelcomeModule#provideInteractor}. */
  public static MainWelcomeInteractor interactor(MainWelcomeModule instance,
      MainWelcomeRepository repository,
      SchedulersProvider schedulersProvider,
      MyProfileDataSource myProfileDataSource) {
    // A null interactor from the module becomes a NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(repository, schedulersProvider, myProfileDataSource));
  }
}
