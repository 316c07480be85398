/*
 * Produces a GameOfSympathyRepository from seven dependency providers and a GameOfSympathyModule.
 * get hands the stored providers to the static provider overload, which calls get on each and
 * passes the results to the static instance overload; that overload asks the module for the
 * repository and turns a null result into NullPointerException. The factory keeps only its
 * constructor references and caches nothing, so repeated get calls build repeated repositories
 * unless wrapped, as the component does with DoubleCheck.
 */
package com.bratevan.net.di.featuresscope.gameofsympathy;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.domain.ImagesCacheRepository;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.like_or_not.api.domain.GameOfSympathyRepository;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameOfSympathyModule_ProvideGameOfSympathyRepositoryFactory implements Factory<GameOfSympathyRepository> {
  private final GameOfSympathyModule module;

  /**
   * Each provider is resolved only inside provideGameOfSympathyRepository, never at construction,
   * so its source may still be incomplete when the factory is created.
   */
  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<ImagesCacheRepository> imagesCacheRepositoryProvider;

  private final Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider;

  private final Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  public GameOfSympathyModule_ProvideGameOfSympathyRepositoryFactory(GameOfSympathyModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<ImagesCacheRepository> imagesCacheRepositoryProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.imagesCacheRepositoryProvider = imagesCacheRepositoryProvider;
    this.coreAppPreferencesApiProvider = coreAppPreferencesApiProvider;
    this.pushNotificationsFeatureApiProvider = pushNotificationsFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
  }

  @Override
  public GameOfSympathyRepository get() {
    // Passes providers, not values, so all seven lookups happen now, on every call.
    return provideGameOfSympathyRepository(module, coreNetworkApiProvider, myProfileFeatureApiProvider, advertisingRepositoryProvider, imagesCacheRepositoryProvider, coreAppPreferencesApiProvider, pushNotificationsFeatureApiProvider, appEventsFeatureApiProvider);
  }

  /**
   * Used by the component to build the factory it wraps with DoubleCheck; parameter order must
   * match the module method's argument order, since all seven are distinct types but are passed
   * positionally through every overload.
   */
  public static GameOfSympathyModule_ProvideGameOfSympathyRepositoryFactory create(
      GameOfSympathyModule module, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<ImagesCacheRepository> imagesCacheRepositoryProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    return new GameOfSympathyModule_ProvideGameOfSympathyRepositoryFactory(module, coreNetworkApiProvider, myProfileFeatureApiProvider, advertisingRepositoryProvider, imagesCacheRepositoryProvider, coreAppPreferencesApiProvider, pushNotificationsFeatureApiProvider, appEventsFeatureApiProvider);
  }

  public static GameOfSympathyRepository provideGameOfSympathyRepository(
      GameOfSympathyModule instance, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<ImagesCacheRepository> imagesCacheRepositoryProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    // Arguments are evaluated left to right: the network API is fetched first and app events last,
    // and an exception from any get stops the later ones and skips the module call.
    return provideGameOfSympathyRepository(instance, coreNetworkApiProvider.get(), myProfileFeatureApiProvider.get(), advertisingRepositoryProvider.get(), imagesCacheRepositoryProvider.get(), coreAppPreferencesApiProvider.get(), pushNotificationsFeatureApiProvider.get(), appEventsFeatureApiProvider.get());
  }

  public static GameOfSympathyRepository provideGameOfSympathyRepository(
      GameOfSympathyModule instance, CoreNetworkApi coreNetworkApi,
      MyProfileFeatureApi myProfileFeatureApi, AdvertisingRepository advertisingRepository,
      ImagesCacheRepository imagesCacheRepository, CoreAppPreferencesApi coreAppPreferencesApi,
      PushNotificationsFeatureApi pushNotificationsFeatureApi,
      AppEventsFeatureApi appEventsFeatureApi) {
    // Rejects a null from the module's provideGameOfSympathyRepository with NullPointerException,
    // so the caching provider in the component never stores null.
    return Preconditions.checkNotNull(instance.provideGameOfSympathyRepository(coreNetworkApi, myProfileFeatureApi, advertisingRepository, imagesCacheRepository, coreAppPreferencesApi, pushNotificationsFeatureApi, appEventsFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
