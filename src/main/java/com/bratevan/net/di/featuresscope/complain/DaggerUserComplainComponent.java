/*
 * Builds the user complaint object graph and exposes a UserComplaintFeature from it. Builder.build
 * requires that both a UserComplainModule and an AppComponent were set, and initialize then links
 * the providers into a chain. The API service feeds the data source. The data source, profile API,
 * global news source and context holder feed the repository, which feeds the feature. The four
 * complaint objects are each wrapped in DoubleCheck and so are built at most once per component,
 * while the app-level services are fetched from the AppComponent through small adapter providers
 * every time they are needed.
 */
package com.bratevan.net.di.featuresscope.complain;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.main.complain.SendUserComplaintFeatureRepositoryImpl;
import com.bratevan.net.data.main.complain.UserComplainDataSource;
import com.bratevan.net.data.main.complain.UserComplaintApiService;
import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.features.main.complaint.UserComplaintFeature;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComplainComponent implements UserComplainComponent {
  /**
   * Memoized per component: the first get builds the service from the core network API, and later
   * calls return that same instance.
   */
  private Provider<UserComplaintApiService> userComplaintApiService;

  private Provider<UserComplainDataSource> userComplainDataSource;

  private Provider<SendUserComplaintFeatureRepositoryImpl> sendUserComplaintFeatureRepository;

  private Provider<UserComplaintFeature> userComplaintFeature;

  /**
   * These adapters ask the AppComponent on each get and are not memoized, unlike the four
   * complaint providers.
   */
  private MyProfileFeatureApiProvider myProfileFeatureApi;

  private CoreNetworkApiProvider coreNetworkApi;

  private AppComponent appComponent;

  private GlobalNewsDataSourceProvider globalNewsDataSource;

  private ContextHolderProvider contextHolder;

  private DaggerUserComplainComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.myProfileFeatureApi = new MyProfileFeatureApiProvider(builder.appComponent);
    this.coreNetworkApi = new CoreNetworkApiProvider(builder.appComponent);
    // Line order matters because each create call receives providers assigned on earlier lines. If
    // this line moved above the coreNetworkApi assignment, it would receive a null provider. Only
    // provider objects are linked here; nothing is resolved yet.
    this.userComplaintApiService = DoubleCheck.provider(UserComplainModule_ProvideUserComplaintApiServiceFactory.create(builder.userComplainModule, coreNetworkApi));
    this.userComplainDataSource = DoubleCheck.provider(UserComplainModule_ProvideUserComplainDataSourceFactory.create(builder.userComplainModule, userComplaintApiService));
    this.globalNewsDataSource = new GlobalNewsDataSourceProvider(builder.appComponent);
    this.contextHolder = new ContextHolderProvider(builder.appComponent);
    this.sendUserComplaintFeatureRepository = DoubleCheck.provider(UserComplainModule_ProvideSendUserComplaintFeatureRepositoryFactory.create(builder.userComplainModule, myProfileFeatureApi, userComplainDataSource, globalNewsDataSource, contextHolder));
    // The feature sits at the end of the chain. Its first get pulls the repository, which in turn
    // builds the data source and API service if they have not been built yet.
    this.userComplaintFeature = DoubleCheck.provider(UserComplainModule_ProvideUserComplaintFeatureFactory.create(builder.userComplainModule, sendUserComplaintFeatureRepository));
  }

  @Override
  public UserComplaintFeature getUserComplaintFeature() {
    // The first call triggers construction of the whole complaint chain; later calls return the
    // same feature from this component.
    return userComplaintFeature.get();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private UserComplainModule userComplainModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected at once with a NullPointerException, rather than later at
      // build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder userComplainModule(UserComplainModule userComplainModule) {
      this.userComplainModule = Preconditions.checkNotNull(userComplainModule);
      return this;
    }

    public UserComplainComponent build() {
      // Throws an IllegalStateException naming the class if the matching setter was never called.
      // The module is checked before the AppComponent.
      Preconditions.checkBuilderRequirement(userComplainModule, UserComplainModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserComplainComponent(this);
    }
  }

  private static class MyProfileFeatureApiProvider implements Provider<MyProfileFeatureApi> {
    private final AppComponent appComponent;

    MyProfileFeatureApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MyProfileFeatureApi get() {
      // Each get asks the AppComponent again. A null from it throws a NullPointerException with
      // the message below.
      return Preconditions.checkNotNull(appComponent.provideMyProfileFeatureApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreNetworkApiProvider implements Provider<CoreNetworkApi> {
    private final AppComponent appComponent;

    CoreNetworkApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CoreNetworkApi get() {
      return Preconditions.checkNotNull(appComponent.getCoreNetworkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceProvider implements Provider<GlobalNewsDataSource> {
    private final AppComponent appComponent;

    GlobalNewsDataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(appComponent.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextHolderProvider implements Provider<ContextHolder> {
    private final AppComponent appComponent;

    ContextHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ContextHolder get() {
      return Preconditions.checkNotNull(appComponent.getContextHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
