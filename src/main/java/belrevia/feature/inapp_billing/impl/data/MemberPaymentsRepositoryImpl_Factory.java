/*
 * Supplies MemberPaymentsRepositoryImpl objects from six providers: a PaymentsApiService, a
 * BelreviaBilling, a MyProfileDataSource, an EventTrackerDataSource, a DebugLoggerDataSource and a
 * DispatchersProvider. create() and the constructor only store the providers, and nothing is
 * resolved until get(), which forwards them to newInstance. newInstance calls get() once on every
 * provider for each repository it builds and passes the results to the constructor in parameter
 * order.
 */
package belrevia.feature.inapp_billing.impl.data;

import belrevia.core.network.api.member_payments.PaymentsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource;
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource;
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped. Every get() builds a new MemberPaymentsRepositoryImpl. In
 * DaggerInAppBillingFeatureComponent the billing provider passed in is BelreviaBilling_Factory
 * with no DoubleCheck wrapper, so each repository built here gets its own BelreviaBilling. The
 * component keeps only one repository by wrapping this factory in DoubleCheck.
 */
public final class MemberPaymentsRepositoryImpl_Factory implements Factory<MemberPaymentsRepositoryImpl> {
  private final Provider<PaymentsApiService> paymentsApiServiceProvider;

  private final Provider<BelreviaBilling> belreviaBillingProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<EventTrackerDataSource> eventTrackerDataSourceProvider;

  private final Provider<DebugLoggerDataSource> debugLoggerDataSourceProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Providers are kept exactly as given, with no null check, so a null provider fails only when
   * newInstance calls get() on it.
   */
  public MemberPaymentsRepositoryImpl_Factory(
      Provider<PaymentsApiService> paymentsApiServiceProvider,
      Provider<BelreviaBilling> belreviaBillingProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<EventTrackerDataSource> eventTrackerDataSourceProvider,
      Provider<DebugLoggerDataSource> debugLoggerDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.paymentsApiServiceProvider = paymentsApiServiceProvider;
    this.belreviaBillingProvider = belreviaBillingProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.eventTrackerDataSourceProvider = eventTrackerDataSourceProvider;
    this.debugLoggerDataSourceProvider = debugLoggerDataSourceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MemberPaymentsRepositoryImpl get() {
    // All resolution goes through newInstance, so a second get() resolves all six providers again
    // and returns a different repository.
    return newInstance(paymentsApiServiceProvider, belreviaBillingProvider, myProfileDataSourceProvider, eventTrackerDataSourceProvider, debugLoggerDataSourceProvider, dispatchersProvider);
  }

  public static MemberPaymentsRepositoryImpl_Factory create(
      Provider<PaymentsApiService> paymentsApiServiceProvider,
      Provider<BelreviaBilling> belreviaBillingProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<EventTrackerDataSource> eventTrackerDataSourceProvider,
      Provider<DebugLoggerDataSource> debugLoggerDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MemberPaymentsRepositoryImpl_Factory(paymentsApiServiceProvider, belreviaBillingProvider, myProfileDataSourceProvider, eventTrackerDataSourceProvider, debugLoggerDataSourceProvider, dispatchersProvider);
  }

  public static MemberPaymentsRepositoryImpl newInstance(
      Provider<PaymentsApiService> paymentsApiServiceProvider,
      Provider<BelreviaBilling> belreviaBillingProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<EventTrackerDataSource> eventTrackerDataSourceProvider,
      Provider<DebugLoggerDataSource> debugLoggerDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Arguments are evaluated left to right, so with the component's adapters a null
    // PaymentsApiService throws before any BelreviaBilling is requested. A null
    // DispatchersProvider, which comes last, throws only after a BelreviaBilling has already been
    // built, and that object is then left unreferenced.
    return new MemberPaymentsRepositoryImpl(paymentsApiServiceProvider.get(), belreviaBillingProvider.get(), myProfileDataSourceProvider.get(), eventTrackerDataSourceProvider.get(), debugLoggerDataSourceProvider.get(), dispatchersProvider.get());
  }
}
