/*
 * Creates a GetCoinsBinder from a GetCoinsUIModule and seven dependency providers. The constructor
 * and create only store the providers, and nothing is resolved until get. get passes through
 * provideGetCoinsController, which asks each provider once, and then
 * proxyProvideGetCoinsController hands the resolved values to the module's provideBinder. The
 * factory keeps no result, so each get builds a new binder. DaggerGetCoinsUIComponent wraps the
 * factory in DoubleCheck so that one binder is shared per component.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.inapp_billing.api.domain.MemberPaymentsRepository;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsBinder;
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsFragment;
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsRouter;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.popups.api.domain.PopupsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetCoinsUIModule_GetCoinsControllerFactory implements Factory<GetCoinsBinder> {
  private final GetCoinsUIModule module;

  /**
   * Providers are held unresolved, so a missing or failing dependency shows up only when get runs,
   * not when the factory is built.
   */
  private final Provider<GetCoinsFragment> fragmentProvider;

  private final Provider<MemberPaymentsRepository> memberPaymentsRepositoryProvider;

  private final Provider<FreeCoinsRepository> freeCoinsRepositoryProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<PopupsRepository> popupsRepositoryProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<GetCoinsRouter> getCoinsRouterProvider;

  /**
   * Each provider parameter has its own type, so swapping two of them fails to compile rather than
   * wiring the wrong dependency.
   */
  public GetCoinsUIModule_GetCoinsControllerFactory(GetCoinsUIModule module,
      Provider<GetCoinsFragment> fragmentProvider,
      Provider<MemberPaymentsRepository> memberPaymentsRepositoryProvider,
      Provider<FreeCoinsRepository> freeCoinsRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<PopupsRepository> popupsRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<GetCoinsRouter> getCoinsRouterProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.memberPaymentsRepositoryProvider = memberPaymentsRepositoryProvider;
    this.freeCoinsRepositoryProvider = freeCoinsRepositoryProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.popupsRepositoryProvider = popupsRepositoryProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.getCoinsRouterProvider = getCoinsRouterProvider;
  }

  @Override
  public GetCoinsBinder get() {
    // Forwards the stored module and providers; a new binder is built on each call.
    return provideGetCoinsController(module, fragmentProvider, memberPaymentsRepositoryProvider, freeCoinsRepositoryProvider, myProfileDataSourceProvider, popupsRepositoryProvider, dispatchersProviderProvider, getCoinsRouterProvider);
  }

  /**
   * Used by DaggerGetCoinsUIComponent.initialize; behaves exactly like the constructor.
   */
  public static GetCoinsUIModule_GetCoinsControllerFactory create(GetCoinsUIModule module,
      Provider<GetCoinsFragment> fragmentProvider,
      Provider<MemberPaymentsRepository> memberPaymentsRepositoryProvider,
      Provider<FreeCoinsRepository> freeCoinsRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<PopupsRepository> popupsRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<GetCoinsRouter> getCoinsRouterProvider) {
    return new GetCoinsUIModule_GetCoinsControllerFactory(module, fragmentProvider, memberPaymentsRepositoryProvider, freeCoinsRepositoryProvider, myProfileDataSourceProvider, popupsRepositoryProvider, dispatchersProviderProvider, getCoinsRouterProvider);
  }

  public static GetCoinsBinder provideGetCoinsController(GetCoinsUIModule instance,
      Provider<GetCoinsFragment> fragmentProvider,
      Provider<MemberPaymentsRepository> memberPaymentsRepositoryProvider,
      Provider<FreeCoinsRepository> freeCoinsRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<PopupsRepository> popupsRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<GetCoinsRouter> getCoinsRouterProvider) {
    // Providers are asked in parameter order, fragment first and router last. If one throws, the
    // later ones are not asked and no binder is built. With the component's forwarding providers,
    // a null from any parent getter throws at this point.
    return proxyProvideGetCoinsController(instance, fragmentProvider.get(), memberPaymentsRepositoryProvider.get(), freeCoinsRepositoryProvider.get(), myProfileDataSourceProvider.get(), popupsRepositoryProvider.get(), dispatchersProviderProvider.get(), getCoinsRouterProvider.get());
  }

  /**
   * Takes values that are already resolved, so a caller holding them can build a binder without
   * providers.
   */
  public static GetCoinsBinder proxyProvideGetCoinsController(GetCoinsUIModule instance,
      GetCoinsFragment fragment, MemberPaymentsRepository memberPaymentsRepository,
      FreeCoinsRepository freeCoinsRepository, MyProfileDataSource myProfileDataSource,
      PopupsRepository popupsRepository, DispatchersProvider dispatchersProvider,
      GetCoinsRouter getCoinsRouter) {
    // A null from provideBinder throws NullPointerException with the message below rather than
    // reaching the fragment's binder field.
    return Preconditions.checkNotNull(instance.provideBinder(fragment, memberPaymentsRepository, freeCoinsRepository, myProfileDataSource, popupsRepository, dispatchersProvider, getCoinsRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
