/*
 * Assembles the profile feature's object graph from an AppComponent and a ProfileModule, both of
 * which the Builder requires before build succeeds. initialize only wires providers and creates no
 * objects. Adapter providers ask AppComponent for a fresh answer on each get, while module
 * factories are wrapped in DoubleCheck so each is built at most once per component instance. The
 * first getProfileFeature call pulls the chain ProfileApiService and mappers, then
 * ProfileRepository, then ProfileFeature, and later calls reuse the cached results. The popup,
 * promo and routing getters skip the providers and forward straight to AppComponent with a null
 * check.
 */
package com.bratevan.net.di.featuresscope.profile;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.main.gifts.GiftDataSource;
import com.bratevan.net.data.main.profile.ProfileApiService;
import com.bratevan.net.data.main.profile.ProfileStringResourcesProvider;
import com.bratevan.net.data.units.UnitsStringDataSource;
import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.features.main.profile.ProfileFeature;
import com.bratevan.net.models.mappers.main.polls.UserVotedPollMapper;
import com.bratevan.net.models.mappers.main.profile.ProfileMapper;
import com.bratevan.net.models.mappers.main.similarusers.SimilarUserMapper;
import com.bratevan.net.repositories.main.profile.ProfileRepository;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.routing.AppRouting;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.popups.api.domain.PopupStarter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Adapter providers like this one cache nothing, so each get goes back to AppComponent; any
   * reuse of instances is up to AppComponent.
   */
  private com_bratevan_net_di_appscope_component_AppComponent_provideMyProfileFeatureApi myProfileFeatureApiProvider;

  private com_bratevan_net_di_appscope_component_AppComponent_provideCoreNetworkApi coreNetworkApiProvider;

  /**
   * Fields typed Provider hold DoubleCheck wrappers, so the value they produce is created once for
   * this component and then shared by every consumer.
   */
  private Provider<ProfileApiService> profileApiServiceProvider;

  private com_bratevan_net_di_appscope_component_AppComponent_provideContextHolder contextHolderProvider;

  private Provider<ProfileStringResourcesProvider> profileStringResourcesProvider;

  private Provider<UnitsStringDataSource> unitsStringDataSourceProvider;

  private Provider<ProfileMapper> profileMapperProvider;

  private Provider<UserVotedPollMapper> userVotedPollMapperProvider;

  private Provider<SimilarUserMapper> similarUserMapperProvider;

  private com_bratevan_net_di_appscope_component_AppComponent_provideAdvertisingRepository advertisingRepositoryProvider;

  private com_bratevan_net_di_appscope_component_AppComponent_provideAppEventsFeatureApi appEventsFeatureApiProvider;

  private com_bratevan_net_di_appscope_component_AppComponent_provideGiftDataSource giftDataSourceProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private com_bratevan_net_di_appscope_component_AppComponent_provideLikeOrNotFeatureApi likeOrNotFeatureApiProvider;

  private com_bratevan_net_di_appscope_component_AppComponent_provideDispatchersProvider dispatchersProviderProvider;

  private Provider<ProfileFeature> profileFeatureProvider;

  /**
   * Kept only for the pass-through getters below; the providers capture the component separately
   * through the Builder.
   */
  private AppComponent appComponent;

  /**
   * Reachable only from Builder.build, which has already checked that both the module and the
   * AppComponent are set.
   */
  private DaggerProfileComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields as they are at create time, so a
   * provider must be assigned before any factory that takes it. Moving the repository line above
   * the ProfileApiService line, for instance, would hand the repository factory a null provider,
   * and its first get would fail with NullPointerException.
   */
  private void initialize(final Builder builder) {
    this.myProfileFeatureApiProvider = new com_bratevan_net_di_appscope_component_AppComponent_provideMyProfileFeatureApi(builder.appComponent);
    this.coreNetworkApiProvider = new com_bratevan_net_di_appscope_component_AppComponent_provideCoreNetworkApi(builder.appComponent);
    // On first get, reads CoreNetworkApi from AppComponent and asks the module for the service;
    // the result is then reused.
    this.profileApiServiceProvider = DoubleCheck.provider(ProfileModule_ProvideProfileApiServiceFactory.create(builder.profileModule, coreNetworkApiProvider));
    this.contextHolderProvider = new com_bratevan_net_di_appscope_component_AppComponent_provideContextHolder(builder.appComponent);
    // This provider and the units provider below share one ContextHolder adapter but cache their
    // results separately.
    this.profileStringResourcesProvider = DoubleCheck.provider(ProfileModule_ProvideProfileStringResourcesProviderFactory.create(builder.profileModule, contextHolderProvider));
    this.unitsStringDataSourceProvider = DoubleCheck.provider(ProfileModule_ProvideUnitsStringDataSourceFactory.create(builder.profileModule, contextHolderProvider));
    // Depends on the two string providers just above, so those assignments must come first.
    this.profileMapperProvider = DoubleCheck.provider(ProfileModule_ProvideProfileMapperFactory.create(builder.profileModule, profileStringResourcesProvider, unitsStringDataSourceProvider));
    this.userVotedPollMapperProvider = DoubleCheck.provider(ProfileModule_ProvideUserVotedPollMapperFactory.create(builder.profileModule));
    this.similarUserMapperProvider = DoubleCheck.provider(ProfileModule_ProvideSimilarUserMapperFactory.create(builder.profileModule));
    this.advertisingRepositoryProvider = new com_bratevan_net_di_appscope_component_AppComponent_provideAdvertisingRepository(builder.appComponent);
    this.appEventsFeatureApiProvider = new com_bratevan_net_di_appscope_component_AppComponent_provideAppEventsFeatureApi(builder.appComponent);
    this.giftDataSourceProvider = new com_bratevan_net_di_appscope_component_AppComponent_provideGiftDataSource(builder.appComponent);
    // The repository takes eight dependencies; because of DoubleCheck the factory runs once, so
    // the four AppComponent-backed ones are fetched only on that first build.
    this.profileRepositoryProvider = DoubleCheck.provider(ProfileModule_ProvideProfileRepositoryFactory.create(builder.profileModule, myProfileFeatureApiProvider, profileApiServiceProvider, profileMapperProvider, userVotedPollMapperProvider, similarUserMapperProvider, advertisingRepositoryProvider, appEventsFeatureApiProvider, giftDataSourceProvider));
    this.likeOrNotFeatureApiProvider = new com_bratevan_net_di_appscope_component_AppComponent_provideLikeOrNotFeatureApi(builder.appComponent);
    this.dispatchersProviderProvider = new com_bratevan_net_di_appscope_component_AppComponent_provideDispatchersProvider(builder.appComponent);
    // The profile-api, advertising and app-events adapters are shared with the repository factory
    // above, but since they do not cache, both consumers see the same object only if AppComponent
    // returns the same one.
    this.profileFeatureProvider = DoubleCheck.provider(ProfileModule_ProvideProfileFeatureFactory.create(builder.profileModule, myProfileFeatureApiProvider, profileRepositoryProvider, advertisingRepositoryProvider, likeOrNotFeatureApiProvider, appEventsFeatureApiProvider, dispatchersProviderProvider));
  }

  @Override
  public PopupStarter getPopupStarter() {
    // If AppComponent returns null, checkNotNull throws NullPointerException with the message
    // instead of passing null to the caller.
    return Preconditions.checkNotNull(appComponent.getPopupStarter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileFeature getProfileFeature() {
    // Example: the first call runs the feature factory, which fetches MyProfileFeatureApi, builds
    // and caches ProfileRepository (and through it ProfileApiService and the three mappers), and
    // then builds ProfileFeature. A second call returns that same ProfileFeature, and DoubleCheck
    // guards the first build against concurrent callers.
    return profileFeatureProvider.get();
  }

  @Override
  public PromoRouter getPromoRouter() {
    return Preconditions.checkNotNull(appComponent.getPromoRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppRouting getAppRouting() {
    return Preconditions.checkNotNull(appComponent.getAppRouting(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Both fields start null; each setter rejects null at once with NullPointerException, and build
   * rejects any field left unset.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ProfileModule profileModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public ProfileComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class when its
      // setter was never called.
      Preconditions.checkBuilderRequirement(profileModule, ProfileModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProfileComponent(this);
    }

    static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    static ProfileModule getProfileModule(Builder builder) {
      return builder.profileModule;
    }
  }

  /**
   * Wraps one AppComponent accessor as a Provider and null-checks the result on every get; the
   * classes below repeat this pattern for other accessors.
   */
  private static class com_bratevan_net_di_appscope_component_AppComponent_provideMyProfileFeatureApi implements Provider<MyProfileFeatureApi> {
    private final AppComponent appComponent;

    com_bratevan_net_di_appscope_component_AppComponent_provideMyProfileFeatureApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MyProfileFeatureApi get() {
      return Preconditions.checkNotNull(appComponent.provideMyProfileFeatureApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_bratevan_net_di_appscope_component_AppComponent_provideCoreNetworkApi implements Provider<CoreNetworkApi> {
    private final AppComponent appComponent;

    com_bratevan_net_di_appscope_component_AppComponent_provideCoreNetworkApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CoreNetworkApi get() {
      return Preconditions.checkNotNull(appComponent.getCoreNetworkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_bratevan_net_di_appscope_component_AppComponent_provideContextHolder implements Provider<ContextHolder> {
    private final AppComponent appComponent;

    com_bratevan_net_di_appscope_component_AppComponent_provideContextHolder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ContextHolder get() {
      return Preconditions.checkNotNull(appComponent.getContextHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_bratevan_net_di_appscope_component_AppComponent_provideAdvertisingRepository implements Provider<AdvertisingRepository> {
    private final AppComponent appComponent;

    com_bratevan_net_di_appscope_component_AppComponent_provideAdvertisingRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdvertisingRepository get() {
      return Preconditions.checkNotNull(appComponent.getAdvertisingRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_bratevan_net_di_appscope_component_AppComponent_provideAppEventsFeatureApi implements Provider<AppEventsFeatureApi> {
    private final AppComponent appComponent;

    com_bratevan_net_di_appscope_component_AppComponent_provideAppEventsFeatureApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppEventsFeatureApi get() {
      return Preconditions.checkNotNull(appComponent.provideAppEventsFeatureApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_bratevan_net_di_appscope_component_AppComponent_provideGiftDataSource implements Provider<GiftDataSource> {
    private final AppComponent appComponent;

    com_bratevan_net_di_appscope_component_AppComponent_provideGiftDataSource(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GiftDataSource get() {
      return Preconditions.checkNotNull(appComponent.provideGiftDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_bratevan_net_di_appscope_component_AppComponent_provideLikeOrNotFeatureApi implements Provider<LikeOrNotFeatureApi> {
    private final AppComponent appComponent;

    com_bratevan_net_di_appscope_component_AppComponent_provideLikeOrNotFeatureApi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LikeOrNotFeatureApi get() {
      return Preconditions.checkNotNull(appComponent.provideLikeOrNotFeatureApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_bratevan_net_di_appscope_component_AppComponent_provideDispatchersProvider implements Provider<DispatchersProvider> {
    private final AppComponent appComponent;

    com_bratevan_net_di_appscope_component_AppComponent_provideDispatchersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(appComponent.provideDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
