/*
 * Builds ProfileFeature from six dependencies by calling ProfileModule.provideProfileFeature. Each
 * dependency is held as a Provider and resolved only when get runs, so creating the factory
 * triggers no work. provideWithProviders resolves all six and passes them to provideChecked, which
 * rejects a null result from the module. The factory itself keeps no instance, so every get builds
 * a new feature unless a wrapper such as DoubleCheck caches it.
 */
package com.bratevan.net.di.featuresscope.profile;

import com.bratevan.net.features.main.profile.ProfileFeature;
import com.bratevan.net.repositories.main.profile.ProfileRepository;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileFeatureFactory implements Factory<ProfileFeature> {
  private final ProfileModule module;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  /**
   * In the profile component this is the DoubleCheck-wrapped repository provider, so every feature
   * built from it shares one repository.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<LikeOrNotFeatureApi> likeOrNotFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  /**
   * Stores the providers without calling them; a null provider here surfaces only later, when get
   * dereferences it.
   */
  public ProfileModule_ProvideProfileFeatureFactory(ProfileModule module,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<LikeOrNotFeatureApi> likeOrNotFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.likeOrNotFeatureApiProvider = likeOrNotFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  public static ProfileModule_ProvideProfileFeatureFactory create(ProfileModule module,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<LikeOrNotFeatureApi> likeOrNotFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new ProfileModule_ProvideProfileFeatureFactory(module, myProfileFeatureApiProvider, profileRepositoryProvider, advertisingRepositoryProvider, likeOrNotFeatureApiProvider, appEventsFeatureApiProvider, dispatchersProviderProvider);
  }

  /**
   * Arguments are evaluated left to right, so the providers are called in the order listed; if one
   * throws, the later ones and the module are never called.
   */
  public static ProfileFeature provideWithProviders(ProfileModule module,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<LikeOrNotFeatureApi> likeOrNotFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    // Resolving the repository provider here can trigger the whole repository chain on first use,
    // including the network service and the mappers.
    return provideChecked(module, myProfileFeatureApiProvider.get(), profileRepositoryProvider.get(), advertisingRepositoryProvider.get(), likeOrNotFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), dispatchersProviderProvider.get());
  }

  public static ProfileFeature provideChecked(ProfileModule module,
      MyProfileFeatureApi myProfileFeatureApi, ProfileRepository profileRepository,
      AdvertisingRepository advertisingRepository, LikeOrNotFeatureApi likeOrNotFeatureApi,
      AppEventsFeatureApi appEventsFeatureApi, DispatchersProvider dispatchersProvider) {
    // provideProfileFeature receives already-resolved objects, so any laziness the feature needs
    // must come from its own dependencies and not from Providers.
    return Preconditions.checkNotNull(module.provideProfileFeature(myProfileFeatureApi, profileRepository, advertisingRepository, likeOrNotFeatureApi, appEventsFeatureApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileFeature get() {
    // Each call resolves every provider again and asks the module for a new feature; caching is
    // left to the caller.
    return provideWithProviders(module, myProfileFeatureApiProvider, profileRepositoryProvider, advertisingRepositoryProvider, likeOrNotFeatureApiProvider, appEventsFeatureApiProvider, dispatchersProviderProvider);
  }
}
