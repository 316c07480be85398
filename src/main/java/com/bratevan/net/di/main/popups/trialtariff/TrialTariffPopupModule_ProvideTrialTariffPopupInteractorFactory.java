/*
 * Supplies a TrialTariffPopupInteractor by passing four repositories to
 * TrialTariffPopupModule.provideTrialTariffPopupInteractor: a trial tariff repository, a member
 * payments repository, a user repository and an IabOnBoardRepository. Two of these types are
 * produced by other factories in this package, the member payments repository and the IabOnBoard
 * repository. Those in turn depend on billing, store and on-board service factories, so one get()
 * here can set off a chain of further provider calls. The constructor and create only store the
 * providers. get() resolves all four through provideInstance, and the proxy method calls the
 * module and rejects a null result.
 */
package com.bratevan.net.di.main.popups.trialtariff;

import com.bratevan.net.business.main.popups.trialtariff.TrialTariffPopupInteractor;
import com.bratevan.net.repositories.inappbilling.IabOnBoardRepository;
import com.bratevan.net.repositories.inappbilling.MemberPaymentsRepository;
import com.bratevan.net.repositories.main.popups.trialtariff.TrialTariffRepository;
import com.bratevan.net.repositories.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialTariffPopupModule_ProvideTrialTariffPopupInteractorFactory implements Factory<TrialTariffPopupInteractor> {
  private final TrialTariffPopupModule module;

  /**
   * The four providers are kept in the same order as the module method's parameters, and
   * provideInstance passes them on in that order.
   */
  private final Provider<TrialTariffRepository> trialTariffRepositoryProvider;

  private final Provider<MemberPaymentsRepository> memberPaymentsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IabOnBoardRepository> iabOnBoardRepositoryProvider;

  public TrialTariffPopupModule_ProvideTrialTariffPopupInteractorFactory(
      TrialTariffPopupModule module,
      Provider<TrialTariffRepository> trialTariffRepositoryProvider,
      Provider<MemberPaymentsRepository> memberPaymentsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IabOnBoardRepository> iabOnBoardRepositoryProvider) {
    this.module = module;
    this.trialTariffRepositoryProvider = trialTariffRepositoryProvider;
    this.memberPaymentsRepositoryProvider = memberPaymentsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.iabOnBoardRepositoryProvider = iabOnBoardRepositoryProvider;
  }

  @Override
  public TrialTariffPopupInteractor get() {
    return provideInstance(module, trialTariffRepositoryProvider, memberPaymentsRepositoryProvider, userRepositoryProvider, iabOnBoardRepositoryProvider);
  }

  public static TrialTariffPopupInteractor provideInstance(TrialTariffPopupModule module,
      Provider<TrialTariffRepository> trialTariffRepositoryProvider,
      Provider<MemberPaymentsRepository> memberPaymentsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IabOnBoardRepository> iabOnBoardRepositoryProvider) {
    // The providers are resolved left to right: trial tariff, member payments, user, then
    // IabOnBoard repository. An exception from any of them, including one thrown deeper in its own
    // dependency chain, aborts the call before the interactor is built.
    return proxyProvideTrialTariffPopupInteractor(module, trialTariffRepositoryProvider.get(), memberPaymentsRepositoryProvider.get(), userRepositoryProvider.get(), iabOnBoardRepositoryProvider.get());
  }

  public static TrialTariffPopupModule_ProvideTrialTariffPopupInteractorFactory create(
      TrialTariffPopupModule module,
      Provider<TrialTariffRepository> trialTariffRepositoryProvider,
      Provider<MemberPaymentsRepository> memberPaymentsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IabOnBoardRepository> iabOnBoardRepositoryProvider) {
    return new TrialTariffPopupModule_ProvideTrialTariffPopupInteractorFactory(module, trialTariffRepositoryProvider, memberPaymentsRepositoryProvider, userRepositoryProvider, iabOnBoardRepositoryProvider);
  }

  public static TrialTariffPopupInteractor proxyProvideTrialTariffPopupInteractor(
      TrialTariffPopupModule instance, TrialTariffRepository trialTariffRepository,
      MemberPaymentsRepository memberPaymentsRepository, UserRepository userRepository,
      IabOnBoardRepository iabOnBoardRepository) {
    // Throws a NullPointerException with this message if the module returns null, so a caller
    // never receives a null interactor.
    return Preconditions.checkNotNull(instance.provideTrialTariffPopupInteractor(trialTariffRepository, memberPaymentsRepository, userRepository, iabOnBoardRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
