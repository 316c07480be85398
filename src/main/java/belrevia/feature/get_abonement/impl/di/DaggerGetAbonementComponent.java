/*
 * Builds the get-abonement feature graph from a GetAbonementDependencies object and a
 * GetAbonementModule. initialize wraps six dependency getters in adapter providers and feeds them
 * to the module's repository factory. It then feeds that repository provider, together with the
 * dispatchers and profile providers, into the store factory, and wraps both factories in
 * DoubleCheck so each component holds one repository and one store. getGetAbonementStore goes
 * through this graph, while the dispatchers and router accessors read dependencies directly on
 * every call. Instances come only from builder() followed by build().
 */
package belrevia.feature.get_abonement.impl.di;

import belrevia.core.network.api.member_payments.PaymentsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource;
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource;
import belrevia.feature.get_abonement.api.domain.GetAbonementRepository;
import belrevia.feature.get_abonement.api.domain.GetAbonementStore;
import belrevia.feature.get_abonement.impl.presentation.GetAbonementRouter;
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGetAbonementComponent implements GetAbonementComponent {
  /**
   * This reference is kept apart from the adapters because the two pass-through accessors read it
   * directly.
   */
  private GetAbonementDependencies dependencies;

  /**
   * This provider is scoped through DoubleCheck, and the store factory receives this same
   * provider, so the store gets the component's single repository.
   */
  private Provider<GetAbonementRepository> repositoryProvider;

  private Provider<GetAbonementStore> storeProvider;

  private DaggerGetAbonementComponent(Builder builder) {
    // The field is assigned before initialize, although initialize reads builder.dependencies
    // rather than this field.
    this.dependencies = builder.dependencies;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The adapter fields are assigned first because each factory create call
   * captures their current values, and the repository provider must exist before the store factory
   * captures it.
   */
  private void initialize(final Builder builder) {
    this.dispatchersProviderProvider =
        new DependencyDispatchersProvider(builder.dependencies);
    this.paymentsApiServiceProvider =
        new DependencyPaymentsApiService(builder.dependencies);
    this.belreviaBillingProvider =
        new DependencyBelreviaBilling(builder.dependencies);
    this.myProfileDataSourceProvider =
        new DependencyMyProfileDataSource(builder.dependencies);
    this.eventTrackerDataSourceProvider =
        new DependencyEventTrackerDataSource(builder.dependencies);
    this.debugLoggerDataSourceProvider =
        new DependencyDebugLoggerDataSource(builder.dependencies);
    // builder.module is never null at this point, because build substitutes a default
    // GetAbonementModule when none was set.
    this.repositoryProvider =
        DoubleCheck.provider(
            GetAbonementModule_ProvideGetAbonementRepositoryFactory.create(
                builder.module,
                paymentsApiServiceProvider,
                belreviaBillingProvider,
                myProfileDataSourceProvider,
                eventTrackerDataSourceProvider,
                debugLoggerDataSourceProvider,
                dispatchersProviderProvider));
    // Creating the store resolves the repository provider. The first getGetAbonementStore call
    // therefore also creates the repository if it does not exist yet.
    this.storeProvider =
        DoubleCheck.provider(
            GetAbonementModule_ProvideGetAbonementStoreFactory.create(
                builder.module,
                dispatchersProviderProvider,
                repositoryProvider,
                myProfileDataSourceProvider));
  }

  @Override
  public DispatchersProvider getDispatchersProvider() {
    // This value is not cached: each call asks dependencies again and throws NullPointerException
    // on null.
    return Preconditions.checkNotNull(
        dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GetAbonementRouter getGetAbonementRouter() {
    // The router is passed through without being stored. A null from dependencies throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        dependencies.getGetAbonementRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GetAbonementStore getGetAbonementStore() {
    // The first call runs createStore through the module factory, and every later call returns
    // that same store.
    return storeProvider.get();
  }

  /**
   * These fields are declared below the methods but are assigned in initialize. The constructor
   * calls initialize before any accessor can run.
   */
  private Provider<DispatchersProvider> dispatchersProviderProvider;

  private Provider<PaymentsApiService> paymentsApiServiceProvider;

  private Provider<BelreviaBilling> belreviaBillingProvider;

  private Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private Provider<EventTrackerDataSource> eventTrackerDataSourceProvider;

  private Provider<DebugLoggerDataSource> debugLoggerDataSourceProvider;

  public static final class Builder {
    private GetAbonementModule module;

    private GetAbonementDependencies dependencies;

    private Builder() {
    }

    public GetAbonementComponent build() {
      // A module left unset is replaced with a default one, so setting it is optional while
      // dependencies remains required.
      if (module == null) {
        this.module = new GetAbonementModule();
      }
      // This throws IllegalStateException when getAbonementDependencies was never called.
      Preconditions.checkBuilderRequirement(dependencies, GetAbonementDependencies.class);
      return new DaggerGetAbonementComponent(this);
    }

    public Builder getAbonementModule(GetAbonementModule module) {
      // A null module is rejected here with NullPointerException, so only an unset module falls
      // back to the default in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder getAbonementDependencies(GetAbonementDependencies dependencies) {
      // A null value throws NullPointerException immediately instead of surviving until build.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  private static class DependencyDebugLoggerDataSource implements Provider<DebugLoggerDataSource> {
    private final GetAbonementDependencies dependencies;

    DependencyDebugLoggerDataSource(GetAbonementDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DebugLoggerDataSource get() {
      // Each adapter reads its value from dependencies on every get(). Reuse comes only from the
      // DoubleCheck wrappers in initialize.
      return Preconditions.checkNotNull(dependencies.getDebugLoggerDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DependencyEventTrackerDataSource implements Provider<EventTrackerDataSource> {
    private final GetAbonementDependencies dependencies;

    DependencyEventTrackerDataSource(GetAbonementDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public EventTrackerDataSource get() {
      return Preconditions.checkNotNull(dependencies.getEventTrackerDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DependencyDispatchersProvider implements Provider<DispatchersProvider> {
    private final GetAbonementDependencies dependencies;

    DependencyDispatchersProvider(GetAbonementDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      // This adapter follows the same pattern, and a null result becomes a NullPointerException
      // carrying the message shown.
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DependencyPaymentsApiService implements Provider<PaymentsApiService> {
    private final GetAbonementDependencies dependencies;

    DependencyPaymentsApiService(GetAbonementDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PaymentsApiService get() {
      return Preconditions.checkNotNull(dependencies.getPaymentsApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DependencyBelreviaBilling implements Provider<BelreviaBilling> {
    private final GetAbonementDependencies dependencies;

    DependencyBelreviaBilling(GetAbonementDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public BelreviaBilling get() {
      return Preconditions.checkNotNull(dependencies.getBelreviaBilling(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DependencyMyProfileDataSource implements Provider<MyProfileDataSource> {
    private final GetAbonementDependencies dependencies;

    DependencyMyProfileDataSource(GetAbonementDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
