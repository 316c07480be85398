/*
 * Assembles the game-of-sympathy object graph on top of an AppComponent. Builder collects a
 * required AppComponent and an optional GameOfSympathyModule, and the private constructor wires
 * all providers in initialize. Small adapter classes turn each AppComponent accessor into a
 * Provider, and these feed the module's repository and feature factories. The repository and
 * feature providers are wrapped with DoubleCheck, so one component instance builds each of them at
 * most once, lazily, on the first getGameOfSympathyFeature call, and the feature receives that
 * same repository. Nothing is requested from AppComponent while building; every lookup happens
 * when some provider's get runs.
 */
package com.bratevan.net.di.featuresscope.gameofsympathy;

import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.presentation.routing.LocalCiceroneHolder;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.domain.ImagesCacheRepository;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi;
import belrevia.feature.like_or_not.api.domain.GameOfSympathyRepository;
import belrevia.feature.like_or_not.api.domain.gameofsympathy.GameOfSympathyFeature;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGameOfSympathyComponent implements GameOfSympathyComponent {
   /**
    * Kept only for getLocalCiceroneHolder; the adapter providers capture their own reference to
    * the same AppComponent.
    */
   private AppComponent appComponent;

   private CoreNetworkApiProvider coreNetworkApiProvider;

   private MyProfileFeatureApiProvider myProfileFeatureApiProvider;

   private AdvertisingRepositoryProvider advertisingRepositoryProvider;

   private ImagesCacheRepositoryProvider imagesCacheRepositoryProvider;

   private CoreAppPreferencesApiProvider coreAppPreferencesApiProvider;

   private PushNotificationsFeatureApiProvider pushNotificationsFeatureApiProvider;

   private AppEventsFeatureApiProvider appEventsFeatureApiProvider;

   /**
    * Caching provider: the first get builds the repository from the seven adapters, and every
    * later get, including the ones made by the feature factory, returns that same object for the
    * life of this component.
    */
   private Provider<GameOfSympathyRepository> gameOfSympathyRepositoryProvider;

   private LikeOrNotFeatureApiProvider likeOrNotFeatureApiProvider;

   private DispatchersProviderSource dispatchersProvider;

   /**
    * Caching provider for the feature. Because its factory holds gameOfSympathyRepositoryProvider,
    * the feature and any other repository consumer share one repository instance.
    */
   private Provider<GameOfSympathyFeature> gameOfSympathyFeatureProvider;

   public static Builder builder() {
      return new Builder();
   }

   /**
    * Order matters: every adapter must be assigned before the factory that takes it is created,
    * and the repository provider must exist before the feature factory, or those factories would
    * capture null fields and fail on first get.
    */
   private void initialize(final Builder builder) {
      this.coreNetworkApiProvider = new CoreNetworkApiProvider(builder.appComponent);
      this.myProfileFeatureApiProvider = new MyProfileFeatureApiProvider(builder.appComponent);
      this.advertisingRepositoryProvider = new AdvertisingRepositoryProvider(builder.appComponent);
      this.imagesCacheRepositoryProvider = new ImagesCacheRepositoryProvider(builder.appComponent);
      this.coreAppPreferencesApiProvider = new CoreAppPreferencesApiProvider(builder.appComponent);
      this.pushNotificationsFeatureApiProvider = new PushNotificationsFeatureApiProvider(builder.appComponent);
      this.appEventsFeatureApiProvider = new AppEventsFeatureApiProvider(builder.appComponent);
      // DoubleCheck.provider memoizes the factory with thread-safe double-checked locking, so
      // concurrent first calls still produce a single repository.
      this.gameOfSympathyRepositoryProvider = DoubleCheck.provider(GameOfSympathyModule_ProvideGameOfSympathyRepositoryFactory.create(builder.module, coreNetworkApiProvider, myProfileFeatureApiProvider, advertisingRepositoryProvider, imagesCacheRepositoryProvider, coreAppPreferencesApiProvider, pushNotificationsFeatureApiProvider, appEventsFeatureApiProvider));
      this.likeOrNotFeatureApiProvider = new LikeOrNotFeatureApiProvider(builder.appComponent);
      this.dispatchersProvider = new DispatchersProviderSource(builder.appComponent);
      // Advertising, my-profile and app-events adapters are shared with the repository factory;
      // they do not cache, so each factory's get asks AppComponent again.
      this.gameOfSympathyFeatureProvider = DoubleCheck.provider(GameOfSympathyModule_ProvideGameOfSympathyFeatureFactory.create(builder.module, gameOfSympathyRepositoryProvider, advertisingRepositoryProvider, myProfileFeatureApiProvider, likeOrNotFeatureApiProvider, appEventsFeatureApiProvider, dispatchersProvider));
    }

    @Override
		public GameOfSympathyFeature getGameOfSympathyFeature() {
      // On the first call this runs the whole chain: repository factory, then its seven
      // AppComponent lookups, then the feature factory; later calls return the cached feature.
      return gameOfSympathyFeatureProvider.get();
    }

    @Override
		public LocalCiceroneHolder getLocalCiceroneHolder() {
      // Not cached here: each call asks AppComponent again, and a null answer throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.provideLocalCiceroneHolder(), "Cannot return null from a non-@Nullable component method");
    }

  private DaggerGameOfSympathyComponent(Builder builder) {
    // Assigned before initialize, although initialize itself reads builder.appComponent directly.
    this.appComponent = builder.appComponent;

    initialize(builder);
  }

  public static final class Builder {
    private GameOfSympathyModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(GameOfSympathyModule module) {
      // Passing null fails at once with NullPointerException instead of falling back to the
      // default module in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GameOfSympathyComponent build() {
      // The module is optional: when module was never called, a fresh GameOfSympathyModule is
      // used.
      if (module == null) {
        this.module = new GameOfSympathyModule();
      }
      // The AppComponent is mandatory; if appComponent was never called, this throws
      // IllegalStateException naming AppComponent.class.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGameOfSympathyComponent(this);
    }
  }

  /**
   * Adapter that forwards each get to AppComponent with no caching, so its result is whatever
   * AppComponent returns at that moment; the other adapter classes below follow the same pattern
   * with a different accessor.
   */
  private static class CoreNetworkApiProvider implements Provider<CoreNetworkApi> {
    private final AppComponent component;

    CoreNetworkApiProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CoreNetworkApi get() {
      // A null from AppComponent becomes a NullPointerException here rather than reaching the
      // repository factory.
      return Preconditions.checkNotNull(component.getCoreNetworkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MyProfileFeatureApiProvider implements Provider<MyProfileFeatureApi> {
    private final AppComponent component;

    MyProfileFeatureApiProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public MyProfileFeatureApi get() {
      return Preconditions.checkNotNull(component.provideMyProfileFeatureApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AdvertisingRepositoryProvider implements Provider<AdvertisingRepository> {
    private final AppComponent component;

    AdvertisingRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AdvertisingRepository get() {
      return Preconditions.checkNotNull(component.getAdvertisingRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImagesCacheRepositoryProvider implements Provider<ImagesCacheRepository> {
    private final AppComponent component;

    ImagesCacheRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImagesCacheRepository get() {
      return Preconditions.checkNotNull(component.getImagesCacheRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreAppPreferencesApiProvider implements Provider<CoreAppPreferencesApi> {
    private final AppComponent component;

    CoreAppPreferencesApiProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CoreAppPreferencesApi get() {
      return Preconditions.checkNotNull(component.provideCoreAppPreferencesApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PushNotificationsFeatureApiProvider implements Provider<PushNotificationsFeatureApi> {
    private final AppComponent component;

    PushNotificationsFeatureApiProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PushNotificationsFeatureApi get() {
      return Preconditions.checkNotNull(component.providePushNotificationsFeatureApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventsFeatureApiProvider implements Provider<AppEventsFeatureApi> {
    private final AppComponent component;

    AppEventsFeatureApiProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppEventsFeatureApi get() {
      return Preconditions.checkNotNull(component.provideAppEventsFeatureApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LikeOrNotFeatureApiProvider implements Provider<LikeOrNotFeatureApi> {
    private final AppComponent component;

    LikeOrNotFeatureApiProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public LikeOrNotFeatureApi get() {
      return Preconditions.checkNotNull(component.provideLikeOrNotFeatureApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding adapter as the others, supplying the DispatchersProvider that only the feature
   * factory consumes.
   */
  private static class DispatchersProviderSource implements Provider<DispatchersProvider> {
    private final AppComponent component;

    DispatchersProviderSource(AppComponent component) {
      this.component = component;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(component.provideDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
