/*
 * Builds the my-profile feature's two shared objects, a MyProfileDataSource and a
 * SearchFilterData, from one MyProfileFeatureDependencies instance supplied through the nested
 * Builder. initialize() wraps ten getters of that interface in Provider adapters: nine feed
 * MyProfileDataSourceImpl_Factory, and the Context adapter feeds SearchFilterDataImpl_Factory.
 * DoubleCheck wraps each factory, so a component creates each object at most once, on the first
 * call to its getter. The two objects are created independently of each other. The component holds
 * no direct reference to the dependencies; only the adapters do.
 */
package belrevia.feature.my_profile_impl.data.di;

import android.content.Context;
import android.content.res.Resources;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.network.api.MyProfileApiService;
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.my_profile_api.domain.old.SearchFilterData;
import belrevia.feature.my_profile_impl.data.MyProfileDataSourceImpl_Factory;
import belrevia.feature.my_profile_impl.data.old.SearchFilterDataImpl_Factory;
import belrevia.feature.popups.api.domain.PopupDataStore;
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyProfileFeatureComponent extends MyProfileFeatureComponent {
  /**
   * The nine adapters from here through dispatchersProvider are the data source factory's inputs,
   * listed in the order initialize() passes them.
   */
  private belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_resources resourcesProvider;

  private belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_userAppPreferencesDataSource userAppPreferencesDataSourceProvider;

  private belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_globalNewsDataSource globalNewsDataSourceProvider;

  private belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_popupDataStore popupDataStoreProvider;

  private belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_myProfileApiService myProfileApiServiceProvider;

  private belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_memberProfileApiServiceV2 memberProfileApiServiceV2Provider;

  private belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_searchCriteriaDataSource searchCriteriaDataSourceProvider;

  private belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_applicationCoroutineScope applicationCoroutineScopeProvider;

  /**
   * Despite its name, this field is the adapter for getDispatchersProvider(), not the
   * DispatchersProvider itself.
   */
  private belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_dispatchersProvider dispatchersProvider;

  /**
   * Memoized MyProfileDataSource. Raw Provider, so getMyProfileDataSource() casts the result.
   */
  private Provider myProfileDataSourceProvider;

  /**
   * Only input to the SearchFilterData factory; the data source does not share it.
   */
  private belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_context contextProvider;

  private SearchFilterDataImpl_Factory searchFilterDataFactory;

  /**
   * Memoized SearchFilterData, also a raw Provider that needs a cast.
   */
  private Provider searchFilterDataProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every adapter reads Builder.getDependencies(builder), so this must run only from the
   * constructor that build() calls after its null check. Creating the adapters calls no dependency
   * getter; those run later, whenever a factory asks its providers.
   */
  private void initialize(final Builder builder) {
    this.resourcesProvider = new belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_resources(Builder.getDependencies(builder));
    this.userAppPreferencesDataSourceProvider = new belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_userAppPreferencesDataSource(Builder.getDependencies(builder));
    this.globalNewsDataSourceProvider = new belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_globalNewsDataSource(Builder.getDependencies(builder));
    this.popupDataStoreProvider = new belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_popupDataStore(Builder.getDependencies(builder));
    this.myProfileApiServiceProvider = new belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_myProfileApiService(Builder.getDependencies(builder));
    this.memberProfileApiServiceV2Provider = new belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_memberProfileApiServiceV2(Builder.getDependencies(builder));
    this.searchCriteriaDataSourceProvider = new belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_searchCriteriaDataSource(Builder.getDependencies(builder));
    this.applicationCoroutineScopeProvider = new belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_applicationCoroutineScope(Builder.getDependencies(builder));
    this.dispatchersProvider = new belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_dispatchersProvider(Builder.getDependencies(builder));
    // Arguments are matched by position, so they must follow the parameter order of
    // MyProfileDataSourceImpl_Factory.create(). DoubleCheck then makes the first get() build the
    // data source and later calls return it.
    this.myProfileDataSourceProvider = DoubleCheck.provider(MyProfileDataSourceImpl_Factory.create(resourcesProvider, userAppPreferencesDataSourceProvider, globalNewsDataSourceProvider, popupDataStoreProvider, myProfileApiServiceProvider, memberProfileApiServiceV2Provider, searchCriteriaDataSourceProvider, applicationCoroutineScopeProvider, dispatchersProvider));
    this.contextProvider = new belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_context(Builder.getDependencies(builder));
    this.searchFilterDataFactory = SearchFilterDataImpl_Factory.create(contextProvider);
    // Wrapping in DoubleCheck means repeated getSearchFilterData() calls share one object instead
    // of building a new one each time.
    this.searchFilterDataProvider = DoubleCheck.provider(searchFilterDataFactory);
  }

  @Override
  public SearchFilterData getSearchFilterData() {
    // The first call creates the SearchFilterData through the Context adapter; later calls return
    // the same object. It does not create the MyProfileDataSource.
    return (SearchFilterData) searchFilterDataProvider.get();
  }

  @Override
  public MyProfileDataSource getMyProfileDataSource() {
    // The first call builds the data source from the nine adapters and caches it. This does not
    // touch the Context adapter or the SearchFilterData.
    return (MyProfileDataSource) myProfileDataSourceProvider.get();
  }

  /**
   * Private, so it is reachable only from Builder.build().
   */
  private DaggerMyProfileFeatureComponent(final Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private MyProfileFeatureDependencies dependencies;

    private Builder() { }

    static MyProfileFeatureDependencies getDependencies(final Builder builder) {
      return builder.dependencies;
    }

    public MyProfileFeatureComponent build() {
      // Throws IllegalStateException when setDependencies() was never called. Each successful
      // build() returns a new component with its own two cached objects, so two builds give two
      // separate MyProfileDataSource instances.
      Preconditions.checkBuilderRequirement(dependencies, MyProfileFeatureDependencies.class);
      return new DaggerMyProfileFeatureComponent(this);
    }

    public Builder setDependencies(final MyProfileFeatureDependencies dependencies) {
      // Null is rejected here with NullPointerException; a later call overwrites the stored value.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * Adapter for getResources(), the first data source argument. Like every adapter below, it calls
   * its getter on each get() and throws NullPointerException with the shown message if the getter
   * returns null. A missing binding therefore fails when a factory first asks for it, not at
   * build().
   */
  private static class belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_resources implements Provider<Resources> {
    private final MyProfileFeatureDependencies dependencies;

    belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_resources(
        final MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(dependencies.getResources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getUserAppPreferencesDataSource(), the second data source argument.
   */
  private static class belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_userAppPreferencesDataSource implements Provider<UserAppPreferencesDataSource> {
    private final MyProfileFeatureDependencies dependencies;

    belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_userAppPreferencesDataSource(
        final MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public UserAppPreferencesDataSource get() {
      return Preconditions.checkNotNull(dependencies.getUserAppPreferencesDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getGlobalNewsDataSource(), the third data source argument.
   */
  private static class belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_globalNewsDataSource implements Provider<GlobalNewsDataSource> {
    private final MyProfileFeatureDependencies dependencies;

    belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_globalNewsDataSource(
        final MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getPopupDataStore(), the fourth data source argument.
   */
  private static class belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_popupDataStore implements Provider<PopupDataStore> {
    private final MyProfileFeatureDependencies dependencies;

    belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_popupDataStore(
        final MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PopupDataStore get() {
      return Preconditions.checkNotNull(dependencies.getPopupDataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getMyProfileApiService(), the fifth data source argument.
   */
  private static class belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_myProfileApiService implements Provider<MyProfileApiService> {
    private final MyProfileFeatureDependencies dependencies;

    belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_myProfileApiService(
        final MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileApiService get() {
      return Preconditions.checkNotNull(dependencies.getMyProfileApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getMemberProfileApiServiceV2(), the sixth data source argument.
   */
  private static class belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_memberProfileApiServiceV2 implements Provider<MemberProfileApiServiceV2> {
    private final MyProfileFeatureDependencies dependencies;

    belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_memberProfileApiServiceV2(
        final MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberProfileApiServiceV2 get() {
      return Preconditions.checkNotNull(dependencies.getMemberProfileApiServiceV2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getSearchCriteriaDataSource(), the seventh data source argument.
   */
  private static class belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_searchCriteriaDataSource implements Provider<SearchCriteriaDataSource> {
    private final MyProfileFeatureDependencies dependencies;

    belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_searchCriteriaDataSource(
        final MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SearchCriteriaDataSource get() {
      return Preconditions.checkNotNull(dependencies.getSearchCriteriaDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getApplicationCoroutineScope(), the eighth data source argument.
   */
  private static class belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_applicationCoroutineScope implements Provider<ApplicationCoroutineScope> {
    private final MyProfileFeatureDependencies dependencies;

    belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_applicationCoroutineScope(
        final MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ApplicationCoroutineScope get() {
      return Preconditions.checkNotNull(dependencies.getApplicationCoroutineScope(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getDispatchersProvider(), the ninth and last data source argument.
   */
  private static class belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_dispatchersProvider implements Provider<DispatchersProvider> {
    private final MyProfileFeatureDependencies dependencies;

    belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_dispatchersProvider(
        final MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for getContext(). It feeds only SearchFilterDataImpl_Factory, so a null Context shows
   * up when the SearchFilterData is first requested.
   */
  private static class belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_context implements Provider<Context> {
    private final MyProfileFeatureDependencies dependencies;

    belrevia_feature_my_profile_impl_data_di_MyProfileFeatureDependencies_context(
        final MyProfileFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
