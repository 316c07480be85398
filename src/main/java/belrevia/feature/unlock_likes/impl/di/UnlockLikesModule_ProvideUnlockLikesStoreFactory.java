/*
 * Produces UnlockLikesStore objects by handing five upstream services to
 * UnlockLikesModule.createStore. An instance holds the module and five providers. Its get() passes
 * them to provideInstance, which resolves each provider and calls proxyProvideUnlockLikesStore,
 * which in turn invokes the module and rejects a null store. Nothing is cached here, so each get()
 * creates a new store; DaggerUnlockLikesComponent wraps this factory in DoubleCheck to keep a
 * single instance.
 */
package belrevia.feature.unlock_likes.impl.di;

import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.unlock_likes.api.domain.UnlockLikesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnlockLikesModule_ProvideUnlockLikesStoreFactory implements Factory<UnlockLikesStore> {
  /**
   * Used only when get() runs, so a null module surfaces there as a NullPointerException rather
   * than at construction.
   */
  private final UnlockLikesModule module;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<UnlockLikesDao> daoProvider;

  private final Provider<MemberSpendCoinsApiService> serviceProvider;

  /**
   * Supplies the MyProfileDataSource that is passed as createStore's fourth argument.
   */
  private final Provider<MyProfileDataSource> logicProvider;

  /**
   * Supplies the GlobalNewsDataSource that is passed as createStore's last argument.
   */
  private final Provider<GlobalNewsDataSource> globalNewsLogicProvider;

  public UnlockLikesModule_ProvideUnlockLikesStoreFactory(UnlockLikesModule module,
      Provider<DispatchersProvider> dispatchersProvider, Provider<UnlockLikesDao> daoProvider,
      Provider<MemberSpendCoinsApiService> serviceProvider,
      Provider<MyProfileDataSource> logicProvider,
      Provider<GlobalNewsDataSource> globalNewsLogicProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.daoProvider = daoProvider;
    this.serviceProvider = serviceProvider;
    this.logicProvider = logicProvider;
    this.globalNewsLogicProvider = globalNewsLogicProvider;
  }

  /**
   * Each call repeats the whole resolution and asks the module for a new store.
   */
  @Override
  public UnlockLikesStore get() {
    return provideInstance(module, dispatchersProvider, daoProvider, serviceProvider, logicProvider, globalNewsLogicProvider);
  }

  /**
   * The static entry point DaggerUnlockLikesComponent uses. It only wraps its arguments and
   * resolves nothing yet.
   */
  public static UnlockLikesModule_ProvideUnlockLikesStoreFactory create(UnlockLikesModule module,
      Provider<DispatchersProvider> dispatchersProvider, Provider<UnlockLikesDao> daoProvider,
      Provider<MemberSpendCoinsApiService> serviceProvider,
      Provider<MyProfileDataSource> logicProvider,
      Provider<GlobalNewsDataSource> globalNewsLogicProvider) {
    return new UnlockLikesModule_ProvideUnlockLikesStoreFactory(module, dispatchersProvider, daoProvider, serviceProvider, logicProvider, globalNewsLogicProvider);
  }

  /**
   * Resolves the five providers from left to right. A provider that throws stops the call before
   * createStore runs, and any providers after it are never asked.
   */
  public static UnlockLikesStore provideInstance(UnlockLikesModule module,
      Provider<DispatchersProvider> dispatchersProvider, Provider<UnlockLikesDao> daoProvider,
      Provider<MemberSpendCoinsApiService> serviceProvider,
      Provider<MyProfileDataSource> logicProvider,
      Provider<GlobalNewsDataSource> globalNewsLogicProvider) {
    return proxyProvideUnlockLikesStore(module, dispatchersProvider.get(), daoProvider.get(), serviceProvider.get(), logicProvider.get(), globalNewsLogicProvider.get());
  }

  public static UnlockLikesStore proxyProvideUnlockLikesStore(UnlockLikesModule instance,
      DispatchersProvider dispatchersProvider, UnlockLikesDao dao,
      MemberSpendCoinsApiService service, MyProfileDataSource logic,
      GlobalNewsDataSource globalNewsLogic) {
    return Preconditions.checkNotNull(instance.createStore(dispatchersProvider, dao, service, logic, globalNewsLogic), "Cannot return null from a non-@Nullable @Provides method");
  }
}
