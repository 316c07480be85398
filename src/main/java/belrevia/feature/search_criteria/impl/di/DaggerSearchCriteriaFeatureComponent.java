/*
 * Builds the search-criteria graph from one SearchCriteriaDependencies object. initialize() wraps
 * five dependency getters in small Provider adapters, passes them to the data source factory and
 * memoizes the result. getDataSource() therefore returns one data source per component, built on
 * the first request. The Builder must receive the dependencies before build(), and each adapter
 * re-reads its getter when asked and rejects null.
 */
package belrevia.feature.search_criteria.impl.di;

import android.content.Context;

import belrevia.core.network.api.search.SearchApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource;
import belrevia.feature.search_criteria.impl.data.SearchCriteriaDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchCriteriaFeatureComponent extends SearchCriteriaFeatureComponent {
  private SearchCriteriaDataSourceImpl_Factory dataSourceFactory;

  private SearchApiServiceSource searchApiServiceSource;

  private GlobalNewsDataSourceSource globalNewsDataSourceSource;

  private ApplicationCoroutineScopeSource applicationCoroutineScopeSource;

  private DispatchersProviderSource dispatchersProviderSource;

  private ContextSource contextSource;

  /**
   * Declared as a raw Provider, so getDataSource() casts its result to SearchCriteriaDataSource.
   */
  private Provider dataSourceProvider;

  private DaggerSearchCriteriaFeatureComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each adapter holds the same dependencies object, and nothing is fetched from it yet. A
    // getter that returns null is therefore caught only when the data source is first built.
    this.searchApiServiceSource = new SearchApiServiceSource(Builder.getDependencies(builder));
    this.globalNewsDataSourceSource = new GlobalNewsDataSourceSource(Builder.getDependencies(builder));
    this.applicationCoroutineScopeSource = new ApplicationCoroutineScopeSource(Builder.getDependencies(builder));
    this.dispatchersProviderSource = new DispatchersProviderSource(Builder.getDependencies(builder));
    this.contextSource = new ContextSource(Builder.getDependencies(builder));
    // The five adapters must already be assigned here, because create() captures them as they are.
    // They are passed in the order the factory's constructor expects.
    this.dataSourceFactory = SearchCriteriaDataSourceImpl_Factory.create(searchApiServiceSource, globalNewsDataSourceSource, applicationCoroutineScopeSource, dispatchersProviderSource, contextSource);
    // DoubleCheck caches the first data source it builds, so each dependency getter runs once per
    // component. The exception is a failed construction: the next request then retries and calls
    // the getters again.
    this.dataSourceProvider = DoubleCheck.provider(dataSourceFactory);
  }

  @Override
  public SearchCriteriaDataSource getDataSource() {
    // Every call after the first returns the same object.
    return (SearchCriteriaDataSource) dataSourceProvider.get();
  }

  public static final class Builder {
    private SearchCriteriaDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(SearchCriteriaDependencies dependencies) {
      // A null argument is rejected at once with a NullPointerException.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public SearchCriteriaFeatureComponent build() {
      // Throws IllegalStateException naming SearchCriteriaDependencies if setDependencies was
      // skipped.
      Preconditions.checkBuilderRequirement(dependencies, SearchCriteriaDependencies.class);
      return new DaggerSearchCriteriaFeatureComponent(this);
    }

    static SearchCriteriaDependencies getDependencies(Builder builder) {
      return builder.dependencies;
    }
  }

  /**
   * This adapter and the four below share one pattern: they keep the dependencies object, call its
   * getter on every get(), and throw a NullPointerException with the shown message when the getter
   * returns null.
   */
  private static class SearchApiServiceSource implements Provider<SearchApiService> {
    private final SearchCriteriaDependencies dependencies;

    SearchApiServiceSource(SearchCriteriaDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SearchApiService get() {
      return Preconditions.checkNotNull(dependencies.getSearchApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceSource implements Provider<GlobalNewsDataSource> {
    private final SearchCriteriaDependencies dependencies;

    GlobalNewsDataSourceSource(SearchCriteriaDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationCoroutineScopeSource implements Provider<ApplicationCoroutineScope> {
    private final SearchCriteriaDependencies dependencies;

    ApplicationCoroutineScopeSource(SearchCriteriaDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ApplicationCoroutineScope get() {
      return Preconditions.checkNotNull(dependencies.getApplicationCoroutineScope(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DispatchersProviderSource implements Provider<DispatchersProvider> {
    private final SearchCriteriaDependencies dependencies;

    DispatchersProviderSource(SearchCriteriaDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextSource implements Provider<Context> {
    private final SearchCriteriaDependencies dependencies;

    ContextSource(SearchCriteriaDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      // The Context is the factory's last argument, so it is read only after the other four have
      // resolved.
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
