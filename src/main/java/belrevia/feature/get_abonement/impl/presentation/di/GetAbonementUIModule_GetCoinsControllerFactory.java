/*
 * Creates the abonement binder by calling the module's provideBinder with a fragment, dispatchers,
 * router and store. The factory holds raw providers for those four inputs; get resolves each one
 * at call time through proxyProvideCoinsController, casts it to its type, and hands the values to
 * provideCoinsController, which rejects a null binder with a NullPointerException. Nothing is
 * cached here, so each get builds a new binder; DaggerGetAbonementUIComponent wraps this factory
 * in DoubleCheck to keep one.
 */
package belrevia.feature.get_abonement.impl.presentation.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.get_abonement.api.domain.GetAbonementStore;
import belrevia.feature.get_abonement.impl.presentation.GetAbonementBinder;
import belrevia.feature.get_abonement.impl.presentation.GetAbonementFragment;
import belrevia.feature.get_abonement.impl.presentation.GetAbonementRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class GetAbonementUIModule_GetCoinsControllerFactory implements Factory<GetAbonementBinder> {
  private final GetAbonementUIModule module;

  private final Provider fragmentProvider;

  private final Provider dispatchersProvider;

  private final Provider coinsRouterProvider;

  private final Provider storeProvider;

  public GetAbonementUIModule_GetCoinsControllerFactory(GetAbonementUIModule module,
      Provider fragmentProvider, Provider dispatchersProvider, Provider coinsRouterProvider,
      Provider storeProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.coinsRouterProvider = coinsRouterProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public GetAbonementBinder get() {
    return proxyProvideCoinsController(module, fragmentProvider, dispatchersProvider, coinsRouterProvider, storeProvider);
  }

  public static GetAbonementUIModule_GetCoinsControllerFactory create(GetAbonementUIModule module,
      Provider fragmentProvider, Provider dispatchersProvider, Provider coinsRouterProvider,
      Provider storeProvider) {
    return new GetAbonementUIModule_GetCoinsControllerFactory(module, fragmentProvider, dispatchersProvider, coinsRouterProvider, storeProvider);
  }

  public static GetAbonementBinder proxyProvideCoinsController(GetAbonementUIModule instance,
      Provider fragmentProvider, Provider dispatchersProvider, Provider coinsRouterProvider,
      Provider storeProvider) {
    // Providers are called in argument order: fragment, dispatchers, router, then store; because
    // the fields are raw, a provider of the wrong type shows up here as a ClassCastException.
    return provideCoinsController(instance, (GetAbonementFragment) fragmentProvider.get(), (DispatchersProvider) dispatchersProvider.get(), (GetAbonementRouter) coinsRouterProvider.get(), (GetAbonementStore) storeProvider.get());
  }

  // Takes already resolved values, so a caller holding the four objects can build a binder without
  // any providers.
  public static GetAbonementBinder provideCoinsController(GetAbonementUIModule instance,
      GetAbonementFragment fragment, DispatchersProvider dispatchersProvider,
      GetAbonementRouter coinsRouter, GetAbonementStore store) {
    return Preconditions.checkNotNull(instance.provideBinder(fragment, dispatchersProvider, coinsRouter, store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
