/*
 * Builds a WheelFortuneBinder by resolving seven dependencies from providers and passing them to
 * the module's provideBinder. get delegates to provideBinderFromProviders, which calls each
 * provider's get in parameter order and then proxyProvideWheelFortuneBinder, which null-checks the
 * result. The factory holds no result, so each get calls all seven providers and provideBinder
 * again. A single shared binder depends on the caller wrapping the factory, as the component does
 * with DoubleCheck. Any provider that throws stops the build before the module is reached.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRepository;
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRouter;
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneBinder;
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneFragment;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WheelFortuneUIModule_WheelFortuneBinderFactory implements Factory<WheelFortuneBinder> {
  private final WheelFortuneUIModule module;

  /**
   * Read once per get; when wired by the component, this is the module's fragment factory.
   */
  private final Provider<WheelFortuneFragment> fragmentProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<FreeCoinsRepository> freeCoinsRepositoryProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  /**
   * When wired by the component, this and the global news provider call the parent component's
   * getters on every read.
   */
  private final Provider<WheelFortuneRepository> wheelFortuneRepositoryProvider;

  private final Provider<WheelFortuneRouter> wheelFortuneRouterProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  /**
   * Only stores the eight arguments and calls no provider, so creating the factory has no effect
   * on the parent component.
   */
  public WheelFortuneUIModule_WheelFortuneBinderFactory(WheelFortuneUIModule module,
      Provider<WheelFortuneFragment> fragmentProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FreeCoinsRepository> freeCoinsRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<WheelFortuneRepository> wheelFortuneRepositoryProvider,
      Provider<WheelFortuneRouter> wheelFortuneRouterProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.freeCoinsRepositoryProvider = freeCoinsRepositoryProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.wheelFortuneRepositoryProvider = wheelFortuneRepositoryProvider;
    this.wheelFortuneRouterProvider = wheelFortuneRouterProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
  }

  /**
   * Static creator that the component uses; its parameter order matches the constructor's and the
   * module's provideBinder arguments after the fragment.
   */
  public static WheelFortuneUIModule_WheelFortuneBinderFactory create(WheelFortuneUIModule module,
      Provider<WheelFortuneFragment> fragmentProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FreeCoinsRepository> freeCoinsRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<WheelFortuneRepository> wheelFortuneRepositoryProvider,
      Provider<WheelFortuneRouter> wheelFortuneRouterProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    return new WheelFortuneUIModule_WheelFortuneBinderFactory(module, fragmentProvider, dispatchersProvider, freeCoinsRepositoryProvider, myProfileDataSourceProvider, wheelFortuneRepositoryProvider, wheelFortuneRouterProvider, globalNewsDataSourceProvider);
  }

  public static WheelFortuneBinder provideBinderFromProviders(WheelFortuneUIModule module,
      Provider<WheelFortuneFragment> fragmentProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FreeCoinsRepository> freeCoinsRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<WheelFortuneRepository> wheelFortuneRepositoryProvider,
      Provider<WheelFortuneRouter> wheelFortuneRouterProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider) {
    // Java evaluates these get calls left to right, so the fragment is fetched first and global
    // news last; if one throws, the later providers are skipped and provideBinder is not called.
    return proxyProvideWheelFortuneBinder(module, fragmentProvider.get(), dispatchersProvider.get(), freeCoinsRepositoryProvider.get(), myProfileDataSourceProvider.get(), wheelFortuneRepositoryProvider.get(), wheelFortuneRouterProvider.get(), globalNewsDataSourceProvider.get());
  }

  public static WheelFortuneBinder proxyProvideWheelFortuneBinder(WheelFortuneUIModule instance,
      WheelFortuneFragment fragment, DispatchersProvider dispatchers,
      FreeCoinsRepository freeCoinsRepository, MyProfileDataSource myProfileDataSource,
      WheelFortuneRepository wheelFortuneRepository, WheelFortuneRouter router,
      GlobalNewsDataSource globalNewsDataSource) {
    // A null binder from the module becomes a NullPointerException with this message instead of
    // reaching the fragment's field.
    return Preconditions.checkNotNull(instance.provideBinder(fragment, dispatchers, freeCoinsRepository, myProfileDataSource, wheelFortuneRepository, router, globalNewsDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WheelFortuneBinder get() {
    // Passes the stored fields in the static method's parameter order; each provider has a
    // distinct type, so a mismatch would not compile.
    return provideBinderFromProviders(module, fragmentProvider, dispatchersProvider, freeCoinsRepositoryProvider, myProfileDataSourceProvider, wheelFortuneRepositoryProvider, wheelFortuneRouterProvider, globalNewsDataSourceProvider);
  }
}
