/*
 * Turns DailyRewardUIModule.provideBinder into a Factory fed by six Providers: the fragment,
 * dispatchers, free-coins repository, global news source, profile source and router. Each get()
 * resolves every Provider in that order, passes the results to the module and rejects a null
 * binder. This class caches nothing, so each get() builds a new binder unless the caller wraps it,
 * as DaggerDailyRewardUIComponent does with DoubleCheck. The static create, provideInstance and
 * proxy methods let a component build the factory or call the module without keeping an instance.
 */
package belrevia.feature.daily_reward.impl.presentation.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.daily_reward.api.domain.DailyRewardRouter;
import belrevia.feature.daily_reward.impl.presentation.DailyRewardBinder;
import belrevia.feature.daily_reward.impl.presentation.DailyRewardFragment;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DailyRewardUIModule_DailyRewardBinderFactory implements Factory<DailyRewardBinder> {
  /**
   * The module instance is shared with the fragment factory in the same component, so
   * provideFragment and provideBinder run on one object.
   */
  private final DailyRewardUIModule module;

  private final Provider<DailyRewardFragment> fragmentProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<FreeCoinsRepository> freeCoinsRepositoryProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<DailyRewardRouter> dailyRewardRouterProvider;

  public DailyRewardUIModule_DailyRewardBinderFactory(DailyRewardUIModule module,
      Provider<DailyRewardFragment> fragmentProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FreeCoinsRepository> freeCoinsRepositoryProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<DailyRewardRouter> dailyRewardRouterProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.freeCoinsRepositoryProvider = freeCoinsRepositoryProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.dailyRewardRouterProvider = dailyRewardRouterProvider;
  }

  /**
   * No caching: every call repeats all six lookups and calls provideBinder again.
   */
  @Override
  public DailyRewardBinder get() {
    return provideInstance(module, fragmentProvider, dispatchersProvider, freeCoinsRepositoryProvider, globalNewsDataSourceProvider, myProfileDataSourceProvider, dailyRewardRouterProvider);
  }

  public static DailyRewardUIModule_DailyRewardBinderFactory create(DailyRewardUIModule module,
      Provider<DailyRewardFragment> fragmentProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FreeCoinsRepository> freeCoinsRepositoryProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<DailyRewardRouter> dailyRewardRouterProvider) {
    return new DailyRewardUIModule_DailyRewardBinderFactory(module, fragmentProvider, dispatchersProvider, freeCoinsRepositoryProvider, globalNewsDataSourceProvider, myProfileDataSourceProvider, dailyRewardRouterProvider);
  }

  public static DailyRewardBinder provideInstance(DailyRewardUIModule module,
      Provider<DailyRewardFragment> fragmentProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FreeCoinsRepository> freeCoinsRepositoryProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<DailyRewardRouter> dailyRewardRouterProvider) {
    // Arguments are evaluated left to right, so the fragment provider runs first and the router
    // provider last. If any get() throws, the later providers and provideBinder are not reached.
    return proxyProvideDailyRewardBinder(module, fragmentProvider.get(), dispatchersProvider.get(), freeCoinsRepositoryProvider.get(), globalNewsDataSourceProvider.get(), myProfileDataSourceProvider.get(), dailyRewardRouterProvider.get());
  }

  public static DailyRewardBinder proxyProvideDailyRewardBinder(DailyRewardUIModule instance,
      DailyRewardFragment fragment, DispatchersProvider dispatchersProvider,
      FreeCoinsRepository freeCoinsRepository, GlobalNewsDataSource globalNewsDataSource,
      MyProfileDataSource myProfileDataSource, DailyRewardRouter dailyRewardRouter) {
    // A null binder from the module throws NullPointerException with this message instead of
    // returning null.
    return Preconditions.checkNotNull(instance.provideBinder(fragment, dispatchersProvider, freeCoinsRepository, globalNewsDataSource, myProfileDataSource, dailyRewardRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
