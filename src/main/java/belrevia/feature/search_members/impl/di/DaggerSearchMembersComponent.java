/*
 * Assembles the search-members object graph. A Builder collects a SearchMembersDependencies object
 * and an optional SearchMembersModule, and the constructor wires a chain of providers in
 * initialize without resolving any of them. External objects are reached through small Provider
 * adapters that call the matching getter on the shared dependencies object each time get() runs,
 * and they reject null. The repository provider feeds the store provider, so the first
 * getSearchMembersStore call builds the repository and then the store, and later calls reuse both.
 * getDispatchersProvider skips the providers and reads the dependencies object directly.
 */
package belrevia.feature.search_members.impl.di;

import belrevia.core.network.api.geo.GeoApiService;
import belrevia.core.network.api.search.SearchApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.domain.ImagesCacheRepository;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource;
import belrevia.feature.search_members.api.domain.SearchMembersRouter;
import belrevia.feature.search_members.api.domain.SearchMembersStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchMembersComponent implements SearchMembersComponent {
   private SearchApiServiceDependency searchApiServiceProvider;

   private MyProfileDataSourceDependency myProfileDataSourceProvider;

   private SearchCriteriaDataSourceDependency searchCriteriaDataSourceProvider;

   private ImagesCacheRepositoryDependency imagesCacheRepositoryProvider;

   /**
    * Raw Provider wrapped in DoubleCheck; the store factory receives this exact provider, so the
    * store and this component share one repository instance.
    */
   private Provider searchMembersRepositoryProvider;

   private DispatchersProviderDependency dispatchersProvider;

   private GeoApiServiceDependency geoApiServiceProvider;

   private GlobalNewsDataSourceDependency globalNewsDataSourceProvider;

   private AdvertisingRepositoryDependency advertisingRepositoryProvider;

   private SearchMembersRouterDependency searchMembersRouterProvider;

   private Provider searchMembersStoreProvider;

   /**
    * Kept only for getDispatchersProvider; every adapter holds its own reference to the same
    * object taken from the builder.
    */
   private SearchMembersDependencies dependencies;

   private DaggerSearchMembersComponent(Builder builder) {
    this.dependencies = builder.dependencies;
    // initialize only builds providers; no dependency getter runs until getSearchMembersStore or
    // getDispatchersProvider is called, so a null from a getter surfaces there, not at build time.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every adapter must be assigned before it is passed to a factory, and the
   * repository provider before the store factory, otherwise the factories capture null fields. The
   * profile and criteria adapters are shared by both factories.
   */
  private void initialize(final Builder builder) {
    this.searchApiServiceProvider = new SearchApiServiceDependency(builder.dependencies);
    this.myProfileDataSourceProvider = new MyProfileDataSourceDependency(builder.dependencies);
    this.searchCriteriaDataSourceProvider = new SearchCriteriaDataSourceDependency(builder.dependencies);
    this.imagesCacheRepositoryProvider = new ImagesCacheRepositoryDependency(builder.dependencies);
    // Repository and store are cached so each is created once per component.
    this.searchMembersRepositoryProvider = DoubleCheck.provider(SearchMembersModule_ProvideSearchMembersRepositoryFactory.create(builder.module, searchApiServiceProvider, myProfileDataSourceProvider, searchCriteriaDataSourceProvider, imagesCacheRepositoryProvider));
    this.dispatchersProvider = new DispatchersProviderDependency(builder.dependencies);
    this.geoApiServiceProvider = new GeoApiServiceDependency(builder.dependencies);
    this.globalNewsDataSourceProvider = new GlobalNewsDataSourceDependency(builder.dependencies);
    this.advertisingRepositoryProvider = new AdvertisingRepositoryDependency(builder.dependencies);
    this.searchMembersRouterProvider = new SearchMembersRouterDependency(builder.dependencies);
    this.searchMembersStoreProvider = DoubleCheck.provider(SearchMembersModule_ProvideSearchMembersStoreFactory.create(builder.module, dispatchersProvider, searchMembersRepositoryProvider, geoApiServiceProvider, globalNewsDataSourceProvider, myProfileDataSourceProvider, searchCriteriaDataSourceProvider, advertisingRepositoryProvider, searchMembersRouterProvider));
  }

  @Override
  public DispatchersProvider getDispatchersProvider() {
    // Not cached: each call asks the dependencies object again, and a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchMembersStore getSearchMembersStore() {
    // The cast is needed because the field is a raw Provider; the first call runs the store
    // factory, which pulls all eight inputs, and DoubleCheck returns that same store afterwards.
    return (SearchMembersStore) searchMembersStoreProvider.get();
  }

  /**
   * Fluent builder; setDependencies must be called before build, setModule may be skipped.
   */
  public static final class Builder {
    private SearchMembersModule module;

    private SearchMembersDependencies dependencies;

    private Builder() {
    }

    public SearchMembersComponent build() {
      // Falls back to a default module, so a module passed to setModule is kept and used by both
      // factories.
      if (module == null) {
        this.module = new SearchMembersModule();
      }
      // Throws IllegalStateException when setDependencies was never called, so a component never
      // exists without its dependencies object.
      Preconditions.checkBuilderRequirement(dependencies, SearchMembersDependencies.class);
      return new DaggerSearchMembersComponent(this);
    }

    public Builder setDependencies(SearchMembersDependencies dependencies) {
      // Null is rejected at the call site instead of later, when a provider first reads it.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder setModule(SearchMembersModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Adapter pattern shared by the classes below: each holds no value of its own, forwards get() to
   * one getter on the dependencies object and throws on null, so caching happens only where
   * DoubleCheck wraps a factory.
   */
  private static class SearchApiServiceDependency implements Provider<SearchApiService> {
    private final SearchMembersDependencies dependencies;

    SearchApiServiceDependency(SearchMembersDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SearchApiService get() {
      return Preconditions.checkNotNull(dependencies.getSearchApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by both the repository factory and the store factory, so its getter can run twice while
   * the graph is first built.
   */
  private static class MyProfileDataSourceDependency implements Provider<MyProfileDataSource> {
    private final SearchMembersDependencies dependencies;

    MyProfileDataSourceDependency(SearchMembersDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SearchCriteriaDataSourceDependency implements Provider<SearchCriteriaDataSource> {
    private final SearchMembersDependencies dependencies;

    SearchCriteriaDataSourceDependency(SearchMembersDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SearchCriteriaDataSource get() {
      return Preconditions.checkNotNull(dependencies.getSearchCriteriaDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the repository factory reads this adapter.
   */
  private static class ImagesCacheRepositoryDependency implements Provider<ImagesCacheRepository> {
    private final SearchMembersDependencies dependencies;

    ImagesCacheRepositoryDependency(SearchMembersDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ImagesCacheRepository get() {
      return Preconditions.checkNotNull(dependencies.getImagesCacheRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the store factory reads this adapter; getDispatchersProvider calls the dependencies
   * object itself.
   */
  private static class DispatchersProviderDependency implements Provider<DispatchersProvider> {
    private final SearchMembersDependencies dependencies;

    DispatchersProviderDependency(SearchMembersDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GeoApiServiceDependency implements Provider<GeoApiService> {
    private final SearchMembersDependencies dependencies;

    GeoApiServiceDependency(SearchMembersDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GeoApiService get() {
      return Preconditions.checkNotNull(dependencies.getGeoApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceDependency implements Provider<GlobalNewsDataSource> {
    private final SearchMembersDependencies dependencies;

    GlobalNewsDataSourceDependency(SearchMembersDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AdvertisingRepositoryDependency implements Provider<AdvertisingRepository> {
    private final SearchMembersDependencies dependencies;

    AdvertisingRepositoryDependency(SearchMembersDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AdvertisingRepository get() {
      return Preconditions.checkNotNull(dependencies.getAdvertisingRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the store factory when the store is first built.
   */
  private static class SearchMembersRouterDependency implements Provider<SearchMembersRouter> {
    private final SearchMembersDependencies dependencies;

    SearchMembersRouterDependency(SearchMembersDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SearchMembersRouter get() {
      return Preconditions.checkNotNull(dependencies.getSearchMembersRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
