/*
 * Supplies FreeCoinsRepositoryImpl objects from a MemberGetCoinsApiService, a
 * NewEventsCounterDataStore and a DispatchersProvider. create() only stores the three providers,
 * and each get() hands them to newInstance, which resolves every one once and builds a fresh
 * repository. Any single shared instance must therefore come from wrapping this factory, as
 * DaggerInAppBillingFeatureComponent does with DoubleCheck.
 */
package belrevia.feature.inapp_billing.impl.data.free_coins;

import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeCoinsRepositoryImpl_Factory implements Factory<FreeCoinsRepositoryImpl> {
  private final Provider<MemberGetCoinsApiService> memberGetCoinsApiServiceProvider;

  private final Provider<NewEventsCounterDataStore> newEventsCounterDataStoreProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * No null checks happen here: a null provider is stored as is and fails with a
   * NullPointerException only when newInstance calls get() on it.
   */
  public FreeCoinsRepositoryImpl_Factory(
      Provider<MemberGetCoinsApiService> memberGetCoinsApiServiceProvider,
      Provider<NewEventsCounterDataStore> newEventsCounterDataStoreProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.memberGetCoinsApiServiceProvider = memberGetCoinsApiServiceProvider;
    this.newEventsCounterDataStoreProvider = newEventsCounterDataStoreProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FreeCoinsRepositoryImpl get() {
    return newInstance(memberGetCoinsApiServiceProvider, newEventsCounterDataStoreProvider, dispatchersProvider);
  }

  public static FreeCoinsRepositoryImpl_Factory create(
      Provider<MemberGetCoinsApiService> memberGetCoinsApiServiceProvider,
      Provider<NewEventsCounterDataStore> newEventsCounterDataStoreProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new FreeCoinsRepositoryImpl_Factory(memberGetCoinsApiServiceProvider, newEventsCounterDataStoreProvider, dispatchersProvider);
  }

  public static FreeCoinsRepositoryImpl newInstance(
      Provider<MemberGetCoinsApiService> memberGetCoinsApiServiceProvider,
      Provider<NewEventsCounterDataStore> newEventsCounterDataStoreProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Providers are resolved left to right: the API service first, then the events counter store,
    // then the dispatchers.
    return new FreeCoinsRepositoryImpl(memberGetCoinsApiServiceProvider.get(), newEventsCounterDataStoreProvider.get(), dispatchersProvider.get());
  }
}
