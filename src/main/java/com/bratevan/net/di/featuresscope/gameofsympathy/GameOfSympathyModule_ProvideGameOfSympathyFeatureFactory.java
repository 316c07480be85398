/*
 * Produces a GameOfSympathyFeature from six dependency providers and a GameOfSympathyModule. get
 * passes the stored providers to the static provider overload, which resolves each one and calls
 * the static instance overload, which in turn asks the module to build the feature and rejects a
 * null result. The factory itself keeps no state beyond the references set at construction and
 * caches nothing; in the component it is wrapped by DoubleCheck, which is what limits construction
 * to once.
 */
package com.bratevan.net.di.featuresscope.gameofsympathy;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi;
import belrevia.feature.like_or_not.api.domain.GameOfSympathyRepository;
import belrevia.feature.like_or_not.api.domain.gameofsympathy.GameOfSympathyFeature;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameOfSympathyModule_ProvideGameOfSympathyFeatureFactory implements Factory<GameOfSympathyFeature> {
  private final GameOfSympathyModule module;

  /**
   * In the component this is the DoubleCheck-wrapped repository provider, so get here returns the
   * shared cached repository rather than a new one.
   */
  private final Provider<GameOfSympathyRepository> repositoryProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<LikeOrNotFeatureApi> likeOrNotFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public GameOfSympathyModule_ProvideGameOfSympathyFeatureFactory(GameOfSympathyModule module,
      Provider<GameOfSympathyRepository> repositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<LikeOrNotFeatureApi> likeOrNotFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.likeOrNotFeatureApiProvider = likeOrNotFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GameOfSympathyFeature get() {
    // Every call builds a new feature through the module; only an outside caching wrapper prevents
    // repeated construction.
    return provideGameOfSympathyFeature(module, repositoryProvider, advertisingRepositoryProvider, myProfileFeatureApiProvider, likeOrNotFeatureApiProvider, appEventsFeatureApiProvider, dispatchersProvider);
  }

  /**
   * Static entry point the component uses; equivalent to calling the constructor with the same
   * arguments in the same order.
   */
  public static GameOfSympathyModule_ProvideGameOfSympathyFeatureFactory create(
      GameOfSympathyModule module,
      Provider<GameOfSympathyRepository> repositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<LikeOrNotFeatureApi> likeOrNotFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new GameOfSympathyModule_ProvideGameOfSympathyFeatureFactory(module, repositoryProvider, advertisingRepositoryProvider, myProfileFeatureApiProvider, likeOrNotFeatureApiProvider, appEventsFeatureApiProvider, dispatchersProvider);
  }

  public static GameOfSympathyFeature provideGameOfSympathyFeature(GameOfSympathyModule instance,
      Provider<GameOfSympathyRepository> repositoryProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<LikeOrNotFeatureApi> likeOrNotFeatureApiProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Arguments are evaluated left to right, so the repository is resolved first and dispatchers
    // last; if any provider throws, later providers are not called and no feature is built.
    return provideGameOfSympathyFeature(instance, repositoryProvider.get(), advertisingRepositoryProvider.get(), myProfileFeatureApiProvider.get(), likeOrNotFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), dispatchersProvider.get());
  }

  public static GameOfSympathyFeature provideGameOfSympathyFeature(GameOfSympathyModule instance,
      GameOfSympathyRepository repository, AdvertisingRepository advertisingRepository,
      MyProfileFeatureApi myProfileFeatureApi, LikeOrNotFeatureApi likeOrNotFeatureApi,
      AppEventsFeatureApi appEventsFeatureApi, DispatchersProvider dispatchersProvider) {
    // Rejects a null from the module's provideGameOfSympathyFeature with NullPointerException, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideGameOfSympathyFeature(repository, advertisingRepository, myProfileFeatureApi, likeOrNotFeatureApi, appEventsFeatureApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
