/*
 * Wires the in-app billing feature from one InAppBillingFeatureDependencies object. initialize()
 * wraps each needed dependency method in a small adapter Provider and passes those adapters to the
 * repository and manager factories. The MemberPaymentsRepositoryImpl, FreeCoinsRepositoryImpl and
 * IabOnBoardManager factories are wrapped in DoubleCheck, so each object is built on its first
 * request and then reused for the life of this component. InAppBillingRepository and
 * MemberPaymentsApiService bypass the adapters and are fetched or built anew on every call.
 */
package belrevia.feature.inapp_billing.impl.di;

import android.content.Context;

import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService;
import belrevia.core.network.api.member_payments.PaymentsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService;
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing;
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource;
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource;
import belrevia.feature.inapp_billing.api.domain.IabOnBoardService;
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository;
import belrevia.feature.inapp_billing.api.domain.MemberPaymentsRepository;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling;
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling_Factory;
import belrevia.feature.inapp_billing.impl.data.IabOnBoardManager;
import belrevia.feature.inapp_billing.impl.data.IabOnBoardManager_Factory;
import belrevia.feature.inapp_billing.impl.data.MemberPaymentsRepositoryImpl;
import belrevia.feature.inapp_billing.impl.data.MemberPaymentsRepositoryImpl_Factory;
import belrevia.feature.inapp_billing.impl.data.free_coins.FreeCoinsRepositoryImpl;
import belrevia.feature.inapp_billing.impl.data.free_coins.FreeCoinsRepositoryImpl_Factory;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInAppBillingFeatureComponent extends InAppBillingFeatureComponent {
  /**
   * This is the same object the adapters hold, and it is never null, because Builder.build()
   * checks it first.
   */
  private InAppBillingFeatureDependencies dependencies;

  /**
   * Each field typed by one of the nested adapter classes calls its dependencies method on every
   * get() and caches nothing.
   */
  private belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_paymentsApiService paymentsApiServiceProvider;

  private belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_context contextProvider;

  private belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_activityLifecycleProcessing activityLifecycleProcessingProvider;

  private BelreviaBilling_Factory belreviaBillingFactory;

  private belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_myProfileDataSource myProfileDataSourceProvider;

  private belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_eventTrackerDataSource eventTrackerDataSourceProvider;

  private belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_debugLoggerDataSource debugLoggerDataSourceProvider;

  private belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_dispatchersProvider dispatchersProvider;

  private MemberPaymentsRepositoryImpl_Factory memberPaymentsRepositoryImplFactory;

  /**
   * Only this DoubleCheck wrapper is read by getMemberPaymentsRepository; the raw factory in the
   * field above builds a new repository on every get().
   */
  private Provider<MemberPaymentsRepositoryImpl> memberPaymentsRepositoryImplProvider;

  private belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_memberGetCoinsApiService memberGetCoinsApiServiceProvider;

  private belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_newEventsCounterDataStore newEventsCounterDataStoreProvider;

  private FreeCoinsRepositoryImpl_Factory freeCoinsRepositoryImplFactory;

  private Provider<FreeCoinsRepositoryImpl> freeCoinsRepositoryImplProvider;

  private IabOnBoardManager_Factory iabOnBoardManagerFactory;

  private Provider<IabOnBoardManager> iabOnBoardManagerProvider;

  private DaggerInAppBillingFeatureComponent(Builder builder) {
    // The field and initialize() read the same builder reference, so the adapters and the direct
    // calls in createBelreviaBilling, getInAppBillingRepository and getMemberPaymentsApiService
    // all reach one dependencies object.
    this.dependencies = builder.dependencies;
    initialize(builder);
  }

  private void initialize(final Builder builder) {
    // Each create() below stores the provider objects passed at that moment, so every adapter must
    // be assigned before the create() that uses it. Moving a create() above the line that assigns
    // one of its providers would store null, and the failure would show only on that factory's
    // first get().
    this.paymentsApiServiceProvider = new belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_paymentsApiService(builder.dependencies);
    this.contextProvider = new belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_context(builder.dependencies);
    this.activityLifecycleProcessingProvider = new belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_activityLifecycleProcessing(builder.dependencies);
    // Handed to MemberPaymentsRepositoryImpl without a DoubleCheck wrapper, so each repository it
    // builds gets a new BelreviaBilling. Because the repository is built once, only one is created
    // this way.
    this.belreviaBillingFactory = BelreviaBilling_Factory.create(contextProvider, activityLifecycleProcessingProvider);
    this.myProfileDataSourceProvider = new belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_myProfileDataSource(builder.dependencies);
    this.eventTrackerDataSourceProvider = new belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_eventTrackerDataSource(builder.dependencies);
    this.debugLoggerDataSourceProvider = new belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_debugLoggerDataSource(builder.dependencies);
    this.dispatchersProvider = new belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_dispatchersProvider(builder.dependencies);
    // The myProfileDataSourceProvider and dispatchersProvider adapter objects are also passed to
    // iabOnBoardManagerFactory and freeCoinsRepositoryImplFactory. Because adapters do not cache,
    // this shares only the lookup, not a looked-up instance.
    this.memberPaymentsRepositoryImplFactory = MemberPaymentsRepositoryImpl_Factory.create(paymentsApiServiceProvider, belreviaBillingFactory, myProfileDataSourceProvider, eventTrackerDataSourceProvider, debugLoggerDataSourceProvider, dispatchersProvider);
    // DoubleCheck builds lazily on the first get() and returns that instance afterward. If the
    // first build throws, nothing is stored, and the next get() tries again.
    this.memberPaymentsRepositoryImplProvider = DoubleCheck.provider(memberPaymentsRepositoryImplFactory);
    this.memberGetCoinsApiServiceProvider = new belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_memberGetCoinsApiService(builder.dependencies);
    this.newEventsCounterDataStoreProvider = new belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_newEventsCounterDataStore(builder.dependencies);
    this.freeCoinsRepositoryImplFactory = FreeCoinsRepositoryImpl_Factory.create(memberGetCoinsApiServiceProvider, newEventsCounterDataStoreProvider, dispatchersProvider);
    this.freeCoinsRepositoryImplProvider = DoubleCheck.provider(freeCoinsRepositoryImplFactory);
    this.iabOnBoardManagerFactory = IabOnBoardManager_Factory.create(contextProvider, myProfileDataSourceProvider);
    // IabOnBoardManager is likewise built once per component, on the first getIabOnBoardService
    // call.
    this.iabOnBoardManagerProvider = DoubleCheck.provider(iabOnBoardManagerFactory);
  }

  /**
   * Builds BelreviaBilling directly from dependencies, not through belreviaBillingFactory. The
   * result is a separate object from the one held inside MemberPaymentsRepositoryImpl.
   */
  private BelreviaBilling createBelreviaBilling() {
    // getContext is checked before getActivityLifecycleProcessing, so a null context throws
    // without the lifecycle dependency ever being asked for.
    return new BelreviaBilling(Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getActivityLifecycleProcessing(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The profile source is fetched and checked before createBelreviaBilling runs, so a null
   * MyProfileDataSource throws before any BelreviaBilling is built.
   */
  @Override
  public InAppBillingRepository getInAppBillingRepository() {

    // Unscoped. Every call returns a new InAppBillingRepository with a new BelreviaBilling, so
    // callers that need one shared instance must keep it themselves.
    return new InAppBillingRepository(Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method"), createBelreviaBilling());
  }

  @Override
  public IabOnBoardService getIabOnBoardService() {
    // The first call asks the dependencies object for the Context, then for the
    // MyProfileDataSource, and builds the manager; every later call returns that same manager
    // without calling either method.
    return iabOnBoardManagerProvider.get();
  }

  @Override
  public MemberPaymentsRepository getMemberPaymentsRepository() {
    // The first call resolves, in order, the PaymentsApiService, a BelreviaBilling from
    // belreviaBillingFactory, then the profile source, event tracker, debug logger and
    // dispatchers, and builds the repository. A second call returns the cached object and calls no
    // dependency method.
    return memberPaymentsRepositoryImplProvider.get();
  }

  @Override
  public FreeCoinsRepository getFreeCoinsRepository() {
    // The first call resolves the MemberGetCoinsApiService, the NewEventsCounterDataStore and the
    // dispatchers, in that order; every later call returns the cached repository.
    return freeCoinsRepositoryImplProvider.get();
  }

  @Override
  public MemberPaymentsApiService getMemberPaymentsApiService() {

    // Not cached: each call asks the dependencies object again. This is a separate dependency
    // method from getPaymentsApiService, which feeds the payments repository.
    return Preconditions.checkNotNull(dependencies.getMemberPaymentsApiService(), "Cannot return null from a non-@Nullable component method");
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder for DaggerInAppBillingFeatureComponent
   */
  public static final class Builder {
    private InAppBillingFeatureDependencies dependencies;

    private Builder() {
    }

    public InAppBillingFeatureComponent build() {
      // Throws IllegalStateException when setDependencies was never called, so initialize() never
      // receives a builder without dependencies.
      Preconditions.checkBuilderRequirement(dependencies, InAppBillingFeatureDependencies.class);
      return new DaggerInAppBillingFeatureComponent(this);
    }

    public Builder setDependencies(InAppBillingFeatureDependencies dependencies) {
      // Rejects null at once. A later call replaces the value for the next build() only, because
      // each component keeps its own reference.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  private static class belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_paymentsApiService implements Provider<PaymentsApiService> {
    private final InAppBillingFeatureDependencies dependencies;

    belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_paymentsApiService(InAppBillingFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PaymentsApiService get() {
      // A null result throws a NullPointerException here, inside the first get() of whichever
      // factory asked for it.
      return Preconditions.checkNotNull(dependencies.getPaymentsApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by BelreviaBilling_Factory and IabOnBoardManager_Factory.
   */
  private static class belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_context implements Provider<Context> {
    private final InAppBillingFeatureDependencies dependencies;

    belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_context(InAppBillingFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      // With no caching, the first payments-repository build and the first onboarding-manager
      // build each call getContext separately.
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_activityLifecycleProcessing implements Provider<ActivityLifecycleProcessing> {
    private final InAppBillingFeatureDependencies dependencies;

    belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_activityLifecycleProcessing(InAppBillingFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ActivityLifecycleProcessing get() {
      // This is used only through belreviaBillingFactory; createBelreviaBilling calls the
      // dependencies method directly instead.
      return Preconditions.checkNotNull(dependencies.getActivityLifecycleProcessing(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_myProfileDataSource implements Provider<MyProfileDataSource> {
    private final InAppBillingFeatureDependencies dependencies;

    belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_myProfileDataSource(InAppBillingFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      // This lookup is used by the payments repository and the onboarding manager.
      // getInAppBillingRepository reaches the same dependencies method without going through this
      // adapter.
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_eventTrackerDataSource implements Provider<EventTrackerDataSource> {
    private final InAppBillingFeatureDependencies dependencies;

    belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_eventTrackerDataSource(InAppBillingFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public EventTrackerDataSource get() {
      // This is resolved only when the payments repository is first built.
      return Preconditions.checkNotNull(dependencies.getEventTrackerDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_debugLoggerDataSource implements Provider<DebugLoggerDataSource> {
    private final InAppBillingFeatureDependencies dependencies;

    belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_debugLoggerDataSource(InAppBillingFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DebugLoggerDataSource get() {
      // This is resolved only when the payments repository is first built, after the event
      // tracker.
      return Preconditions.checkNotNull(dependencies.getDebugLoggerDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_dispatchersProvider implements Provider<DispatchersProvider> {
    private final InAppBillingFeatureDependencies dependencies;

    belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_dispatchersProvider(InAppBillingFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      // This is the last argument resolved for the payments repository and the last for the
      // free-coins repository.
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_memberGetCoinsApiService implements Provider<MemberGetCoinsApiService> {
    private final InAppBillingFeatureDependencies dependencies;

    belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_memberGetCoinsApiService(InAppBillingFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemberGetCoinsApiService get() {
      // This is resolved only when the free-coins repository is first built, and it is resolved
      // first there.
      return Preconditions.checkNotNull(dependencies.getMemberGetCoinsApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_newEventsCounterDataStore implements Provider<NewEventsCounterDataStore> {
    private final InAppBillingFeatureDependencies dependencies;

    belrevia_feature_inapp_billing_impl_di_InAppBillingFeatureDependencies_newEventsCounterDataStore(InAppBillingFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public NewEventsCounterDataStore get() {
      // This is resolved second, after the coins API service, when the free-coins repository is
      // first built.
      return Preconditions.checkNotNull(dependencies.getNewEventsCounterDataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
