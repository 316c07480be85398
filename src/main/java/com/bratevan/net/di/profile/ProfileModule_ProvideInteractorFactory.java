/*
 * Lets the graph build ProfileInteractor by calling ProfileModule.provideInteractor. The
 * constructor or create stores the module and three Providers. get() forwards them to
 * provideInstance, which resolves the repository, advertising and schedulers Providers in that
 * order and passes the values to proxyProvideInteractor. That last step calls the module and
 * throws if it returns null. The static provideInstance and proxyProvideInteractor take everything
 * as arguments, so callers holding their own Providers or ready values can build an interactor
 * without a factory instance.
 */
package com.bratevan.net.di.profile;

import com.bratevan.net.business.profile.ProfileInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.advertising.AdvertisingRepository;
import com.bratevan.net.repositories.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideInteractorFactory implements Factory<ProfileInteractor> {
  private final ProfileModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ProfileModule_ProvideInteractorFactory(
      ProfileModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ProfileInteractor get() {
    // The factory keeps no built instance, so each call asks the three Providers and the module
    // again.
    return provideInstance(
        module, profileRepositoryProvider, advertisingRepositoryProvider, schedulersProvider);
  }

  public static ProfileInteractor provideInstance(
      ProfileModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return proxyProvideInteractor(
        module,
        profileRepositoryProvider.get(),
        advertisingRepositoryProvider.get(),
        schedulersProvider.get());
  }

  /**
   * Does the same as the constructor and gives wiring code a static entry point.
   */
  public static ProfileModule_ProvideInteractorFactory create(
      ProfileModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ProfileModule_ProvideInteractorFactory(
        module, profileRepositoryProvider, advertisingRepositoryProvider, schedulersProvider);
  }

  public static ProfileInteractor proxyProvideInteractor(
      ProfileModule instance,
      ProfileRepository profileRepository,
      AdvertisingRepository advertisingRepository,
      SchedulersProvider schedulersProvider) {
    // A null from the module becomes a NullPointerException with the message below rather than a
    // null interactor.
    return Preconditions.checkNotNull(
        instance.provideInteractor(profileRepository, advertisingRepository, schedulersProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
