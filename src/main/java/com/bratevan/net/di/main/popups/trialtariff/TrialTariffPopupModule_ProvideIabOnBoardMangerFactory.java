/*
 * Supplies an IabOnBoardService by calling TrialTariffPopupModule.provideIabOnBoardManger with a
 * Context and a UserCommand. The constructor and create only store the module and the providers.
 * get() resolves both providers through provideInstance and passes them to the proxy method, which
 * calls the module and checks the result for null. The result type matches what the
 * IabOnBoardRepository factory in this package consumes.
 */
package com.bratevan.net.di.main.popups.trialtariff;

import android.content.Context;

import com.bratevan.net.repositories.inappbilling.IabOnBoardService;
import com.bratevan.net.utils.command.UserCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialTariffPopupModule_ProvideIabOnBoardMangerFactory implements Factory<IabOnBoardService> {
  private final TrialTariffPopupModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserCommand> userCommandProvider;

  public TrialTariffPopupModule_ProvideIabOnBoardMangerFactory(TrialTariffPopupModule module,
      Provider<Context> contextProvider,
      Provider<UserCommand> userCommandProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userCommandProvider = userCommandProvider;
  }

  @Override
  public IabOnBoardService get() {
    return provideInstance(module, contextProvider, userCommandProvider);
  }

  public static IabOnBoardService provideInstance(TrialTariffPopupModule module,
      Provider<Context> contextProvider, Provider<UserCommand> userCommandProvider) {
    // The Context is fetched before the UserCommand. If either provider throws, the module method
    // is not called.
    return proxyProvideIabOnBoardManger(module, contextProvider.get(), userCommandProvider.get());
  }

  public static TrialTariffPopupModule_ProvideIabOnBoardMangerFactory create(
      TrialTariffPopupModule module, Provider<Context> contextProvider,
      Provider<UserCommand> userCommandProvider) {
    return new TrialTariffPopupModule_ProvideIabOnBoardMangerFactory(module, contextProvider, userCommandProvider);
  }

  public static IabOnBoardService proxyProvideIabOnBoardManger(TrialTariffPopupModule instance,
      Context context, UserCommand userCommand) {
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideIabOnBoardManger(context, userCommand), "Cannot return null from a non-@Nullable @Provides method");
  }
}
