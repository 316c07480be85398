/*
 * Adapts GetAbonementModule.createRepository to a Factory, so the component can obtain a
 * GetAbonementRepository on demand. create builds the factory from the module and six providers.
 * get calls provideInstance, which resolves the six providers in order and passes the results to
 * provideGetAbonementRepository, which calls the module and rejects a null result. The factory
 * caches nothing itself; DaggerGetAbonementComponent wraps it in DoubleCheck, so the module method
 * runs at most once per component.
 */
package belrevia.feature.get_abonement.impl.di;

import belrevia.core.network.api.member_payments.PaymentsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource;
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource;
import belrevia.feature.get_abonement.api.domain.GetAbonementRepository;
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetAbonementModule_ProvideGetAbonementRepositoryFactory implements Factory<GetAbonementRepository> {
  /**
   * This module's createRepository decides which repository is built. It is supplied by the
   * component's Builder, or defaulted there when unset.
   */
  private final GetAbonementModule module;

  private final Provider<PaymentsApiService> paymentsApiServiceProvider;

  private final Provider<BelreviaBilling> belreviaBillingProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<EventTrackerDataSource> eventTrackerDataSourceProvider;

  private final Provider<DebugLoggerDataSource> debugLoggerDataSourceProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public GetAbonementModule_ProvideGetAbonementRepositoryFactory(GetAbonementModule module,
      Provider<PaymentsApiService> paymentsApiServiceProvider,
      Provider<BelreviaBilling> belreviaBillingProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<EventTrackerDataSource> eventTrackerDataSourceProvider,
      Provider<DebugLoggerDataSource> debugLoggerDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.paymentsApiServiceProvider = paymentsApiServiceProvider;
    this.belreviaBillingProvider = belreviaBillingProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.eventTrackerDataSourceProvider = eventTrackerDataSourceProvider;
    this.debugLoggerDataSourceProvider = debugLoggerDataSourceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetAbonementRepository get() {
    // Every call runs the full chain and so calls createRepository again. Reuse depends entirely
    // on an outer wrapper.
    return provideInstance(module, paymentsApiServiceProvider, belreviaBillingProvider, myProfileDataSourceProvider, eventTrackerDataSourceProvider, debugLoggerDataSourceProvider, dispatchersProvider);
  }

  /**
   * This static creator only stores its arguments, and no provider is resolved until get().
   */
  public static GetAbonementModule_ProvideGetAbonementRepositoryFactory create(
      GetAbonementModule module, Provider<PaymentsApiService> paymentsApiServiceProvider,
      Provider<BelreviaBilling> belreviaBillingProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<EventTrackerDataSource> eventTrackerDataSourceProvider,
      Provider<DebugLoggerDataSource> debugLoggerDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new GetAbonementModule_ProvideGetAbonementRepositoryFactory(module, paymentsApiServiceProvider, belreviaBillingProvider, myProfileDataSourceProvider, eventTrackerDataSourceProvider, debugLoggerDataSourceProvider, dispatchersProvider);
  }

  public static GetAbonementRepository provideInstance(GetAbonementModule module,
      Provider<PaymentsApiService> paymentsApiServiceProvider,
      Provider<BelreviaBilling> belreviaBillingProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<EventTrackerDataSource> eventTrackerDataSourceProvider,
      Provider<DebugLoggerDataSource> debugLoggerDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // All values are resolved, left to right, before the module is called. A failing provider
    // therefore prevents createRepository from running at all.
    return provideGetAbonementRepository(module, paymentsApiServiceProvider.get(), belreviaBillingProvider.get(), myProfileDataSourceProvider.get(), eventTrackerDataSourceProvider.get(), debugLoggerDataSourceProvider.get(), dispatchersProvider.get());
  }

  /**
   * This method takes already-resolved values, so it can be called without any providers.
   */
  public static GetAbonementRepository provideGetAbonementRepository(GetAbonementModule instance,
      PaymentsApiService paymentsApiService, BelreviaBilling belreviaBilling,
      MyProfileDataSource myProfileDataSource, EventTrackerDataSource eventTrackerDataSource,
      DebugLoggerDataSource debugLoggerDataSource, DispatchersProvider dispatchersProvider) {
    // A null from createRepository throws NullPointerException with this message rather than being
    // returned, so the module method must return a non-null repository.
    return Preconditions.checkNotNull(instance.createRepository(paymentsApiService, belreviaBilling, myProfileDataSource, eventTrackerDataSource, debugLoggerDataSource, dispatchersProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
