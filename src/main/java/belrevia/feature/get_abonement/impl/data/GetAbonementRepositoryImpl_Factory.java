/*
 * Builds GetAbonementRepositoryImpl instances from six providers: the payments API, billing,
 * profile, event tracking, debug logging and dispatchers. The constructor stores the providers,
 * and get() forwards them to newInstance, which resolves each one once and calls the
 * GetAbonementRepositoryImpl constructor. Nothing is cached here, so every get() produces a new
 * repository.
 */
package belrevia.feature.get_abonement.impl.data;

import belrevia.core.network.api.member_payments.PaymentsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource;
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource;
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAbonementRepositoryImpl_Factory implements Factory<GetAbonementRepositoryImpl> {
  /**
   * The provider is stored unresolved, so none of the six dependencies is requested until get()
   * runs.
   */
  private Provider<PaymentsApiService> paymentsApiServiceProvider;

  private Provider<BelreviaBilling> belreviaBillingProvider;

  private Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private Provider<EventTrackerDataSource> eventTrackerDataSourceProvider;

  private Provider<DebugLoggerDataSource> debugLoggerDataSourceProvider;

  private Provider<DispatchersProvider> dispatchersProvider;

  public GetAbonementRepositoryImpl_Factory(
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
  public GetAbonementRepositoryImpl get() {
    // Each call repeats the full resolution. With unscoped providers, two calls give two
    // repositories that hold separate dependency instances.
    return newInstance(paymentsApiServiceProvider, belreviaBillingProvider, myProfileDataSourceProvider, eventTrackerDataSourceProvider, debugLoggerDataSourceProvider, dispatchersProvider);
  }

  public static GetAbonementRepositoryImpl newInstance(
      Provider<PaymentsApiService> paymentsApiServiceProvider,
      Provider<BelreviaBilling> belreviaBillingProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<EventTrackerDataSource> eventTrackerDataSourceProvider,
      Provider<DebugLoggerDataSource> debugLoggerDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Arguments are evaluated left to right, so the payments service is requested first and the
    // dispatchers last. If one provider throws, the ones after it are never called and no
    // repository is built.
    return new GetAbonementRepositoryImpl(paymentsApiServiceProvider.get(), belreviaBillingProvider.get(), myProfileDataSourceProvider.get(), eventTrackerDataSourceProvider.get(), debugLoggerDataSourceProvider.get(), dispatchersProvider.get());
  }
}
