/*
 * Supplies an IabOnBoardRepository by passing one IabOnBoardService to
 * TrialTariffPopupModule.provideIabOnBoardRepository. Its single dependency has the same type that
 * the provideIabOnBoardManger factory produces. get() runs provideInstance, which resolves that
 * service and hands it to the proxy method for the module call and a null check. Each get()
 * repeats the whole chain.
 */
package com.bratevan.net.di.main.popups.trialtariff;

import com.bratevan.net.repositories.inappbilling.IabOnBoardRepository;
import com.bratevan.net.repositories.inappbilling.IabOnBoardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialTariffPopupModule_ProvideIabOnBoardRepositoryFactory implements Factory<IabOnBoardRepository> {
  private final TrialTariffPopupModule module;

  /**
   * Resolved once per get() call, never at construction.
   */
  private final Provider<IabOnBoardService> iabOnBoardServiceProvider;

  public TrialTariffPopupModule_ProvideIabOnBoardRepositoryFactory(TrialTariffPopupModule module,
      Provider<IabOnBoardService> iabOnBoardServiceProvider) {
    this.module = module;
    this.iabOnBoardServiceProvider = iabOnBoardServiceProvider;
  }

  @Override
  public IabOnBoardRepository get() {
    return provideInstance(module, iabOnBoardServiceProvider);
  }

  public static IabOnBoardRepository provideInstance(TrialTariffPopupModule module,
      Provider<IabOnBoardService> iabOnBoardServiceProvider) {
    // Fetching the service first means that any failure in building it surfaces here, before the
    // repository is created.
    return proxyProvideIabOnBoardRepository(module, iabOnBoardServiceProvider.get());
  }

  public static TrialTariffPopupModule_ProvideIabOnBoardRepositoryFactory create(
      TrialTariffPopupModule module, Provider<IabOnBoardService> iabOnBoardServiceProvider) {
    return new TrialTariffPopupModule_ProvideIabOnBoardRepositoryFactory(module, iabOnBoardServiceProvider);
  }

  public static IabOnBoardRepository proxyProvideIabOnBoardRepository(
      TrialTariffPopupModule instance, IabOnBoardService iabOnBoardService) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideIabOnBoardRepository(iabOnBoardService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
