/*
 * Assembles the new-events-counter feature. The Builder takes a
 * NewEventsCounterFeatureDependencies object, and build adds a default
 * NewEventsCounterFeatureModule. initialize wraps five adapters around the dependencies: context,
 * member-profile API service, application coroutine scope, dispatchers and global news data
 * source. It passes them to the module's data-store factory, which is wrapped in DoubleCheck. As a
 * result, getDataStore yields a single NewEventsCounterDataStore per component, built on the first
 * request. Each adapter queries the dependencies object only when its get runs, and it rejects a
 * null answer.
 */
package belrevia.feature.new_events_counter.impl.di;

import android.content.Context;

import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewEventsCounterFeatureComponent extends NewEventsCounterFeatureComponent {
  private ContextProvider contextProvider;

  private MemberProfileApiServiceProvider memberProfileApiServiceProvider;

  private ApplicationCoroutineScopeProvider applicationCoroutineScopeProvider;

  private DispatchersProviderProvider dispatchersProviderProvider;

  private GlobalNewsDataSourceProvider globalNewsDataSourceProvider;

  /**
   * DoubleCheck caches this provider. The first get builds the data store from the five adapters,
   * and later gets return that same instance. A second component built from the same dependencies
   * creates its own, separate store.
   */
  private Provider<NewEventsCounterDataStore> newEventsCounterDataStoreProvider;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public NewEventsCounterDataStore getDataStore() {
    return newEventsCounterDataStoreProvider.get();
  }

  /**
   * The five adapters must be assigned before the factory line captures them. Constructing them
   * only stores the dependencies reference and calls none of its getters, so nothing is fetched
   * until getDataStore is first called.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = new ContextProvider(builder.dependencies);
    this.memberProfileApiServiceProvider = new MemberProfileApiServiceProvider(builder.dependencies);
    this.applicationCoroutineScopeProvider = new ApplicationCoroutineScopeProvider(builder.dependencies);
    this.dispatchersProviderProvider = new DispatchersProviderProvider(builder.dependencies);
    this.globalNewsDataSourceProvider = new GlobalNewsDataSourceProvider(builder.dependencies);
    this.newEventsCounterDataStoreProvider = DoubleCheck.provider(NewEventsCounterFeatureModule_ProvideNewEventsCounterDataStoreFactory.create(builder.module, contextProvider, memberProfileApiServiceProvider, applicationCoroutineScopeProvider, dispatchersProviderProvider, globalNewsDataSourceProvider));
  }

  private DaggerNewEventsCounterFeatureComponent(Builder builder) {

    initialize(builder);
  }

  public static final class Builder {
    private NewEventsCounterFeatureDependencies dependencies;

    private NewEventsCounterFeatureModule module;

    private Builder() {
    }

    public Builder setDependencies(NewEventsCounterFeatureDependencies dependencies) {
      // Rejects null immediately with NullPointerException. Calling this again replaces the
      // earlier value.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public NewEventsCounterFeatureComponent build() {
      // No setter assigns module, so build always creates a fresh NewEventsCounterFeatureModule
      // here.
      if (module == null) {
        this.module = new NewEventsCounterFeatureModule();
      }
      // Throws IllegalStateException naming NewEventsCounterFeatureDependencies if setDependencies
      // was skipped. This way initialize never sees a null dependencies object.
      Preconditions.checkBuilderRequirement(dependencies, NewEventsCounterFeatureDependencies.class);
      return new DaggerNewEventsCounterFeatureComponent(this);
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final NewEventsCounterFeatureDependencies dependencies;

    ContextProvider(NewEventsCounterFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      // Goes back to the dependencies object on each call. A null Context throws
      // NullPointerException with this message. The four adapters below apply the same rule to
      // their own getters.
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MemberProfileApiServiceProvider implements Provider<MemberProfileApiServiceV2> {
    private final NewEventsCounterFeatureDependencies dependencies;

    MemberProfileApiServiceProvider(NewEventsCounterFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberProfileApiServiceV2 get() {
      return Preconditions.checkNotNull(dependencies.getMemberProfileApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationCoroutineScopeProvider implements Provider<ApplicationCoroutineScope> {
    private final NewEventsCounterFeatureDependencies dependencies;

    ApplicationCoroutineScopeProvider(NewEventsCounterFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ApplicationCoroutineScope get() {
      return Preconditions.checkNotNull(dependencies.getApplicationCoroutineScope(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DispatchersProviderProvider implements Provider<DispatchersProvider> {
    private final NewEventsCounterFeatureDependencies dependencies;

    DispatchersProviderProvider(NewEventsCounterFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceProvider implements Provider<GlobalNewsDataSource> {
    private final NewEventsCounterFeatureDependencies dependencies;

    GlobalNewsDataSourceProvider(NewEventsCounterFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
