/*
 * Produces a TrialTariffRepository by handing Android Resources, an IabOnBoardService and a
 * UserCommand to TrialTariffPopupModule. get() forwards to provideInstance, which resolves each
 * Provider in that order. It then calls proxyProvideTrialTariffRepository, which invokes the
 * module and refuses a null result.
 */
package com.bratevan.net.di.main.popups.trialtariff;

import android.content.res.Resources;

import com.bratevan.net.repositories.inappbilling.IabOnBoardService;
import com.bratevan.net.repositories.main.popups.trialtariff.TrialTariffRepository;
import com.bratevan.net.utils.command.UserCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialTariffPopupModule_ProvideTrialTariffRepositoryFactory implements Factory<TrialTariffRepository> {
  private final TrialTariffPopupModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IabOnBoardService> iabOnBoardServiceProvider;

  private final Provider<UserCommand> userCommandProvider;

  /**
   * The four references are kept as passed, without checks; nothing is resolved until get() is
   * called.
   */
  public TrialTariffPopupModule_ProvideTrialTariffRepositoryFactory(TrialTariffPopupModule module,
      Provider<Resources> resourcesProvider,
      Provider<IabOnBoardService> iabOnBoardServiceProvider,
      Provider<UserCommand> userCommandProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.iabOnBoardServiceProvider = iabOnBoardServiceProvider;
    this.userCommandProvider = userCommandProvider;
  }

  @Override
  public TrialTariffRepository get() {
    // No repository is stored here, so each call goes through the providers and the module method
    // once more.
    return provideInstance(module, resourcesProvider, iabOnBoardServiceProvider, userCommandProvider);
  }

  public static TrialTariffRepository provideInstance(TrialTariffPopupModule module,
      Provider<Resources> resourcesProvider,
      Provider<IabOnBoardService> iabOnBoardServiceProvider,
      Provider<UserCommand> userCommandProvider) {
    // Arguments are resolved left to right: Resources, then IabOnBoardService, then UserCommand.
    // An exception from one provider stops the rest from being called.
    return proxyProvideTrialTariffRepository(module, resourcesProvider.get(), iabOnBoardServiceProvider.get(), userCommandProvider.get());
  }

  public static TrialTariffPopupModule_ProvideTrialTariffRepositoryFactory create(
      TrialTariffPopupModule module, Provider<Resources> resourcesProvider,
      Provider<IabOnBoardService> iabOnBoardServiceProvider,
      Provider<UserCommand> userCommandProvider) {
    return new TrialTariffPopupModule_ProvideTrialTariffRepositoryFactory(module, resourcesProvider, iabOnBoardServiceProvider, userCommandProvider);
  }

  public static TrialTariffRepository proxyProvideTrialTariffRepository(TrialTariffPopupModule instance,
      Resources resources, IabOnBoardService iabOnBoardService, UserCommand userCommand) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // the non-null contract of the binding holds for every caller.
    return Preconditions.checkNotNull(instance.provideTrialTariffRepository(resources, iabOnBoardService, userCommand), "Cannot return null from a non-@Nullable @Provides method");
  }
}
