/*
 * Assembles the InAppBillingInteractor from six dependencies by resolving a provider for each and
 * passing the results to the module's provideInteractor method. get() forwards the module and all
 * six providers to the static provideInstance. That method resolves them in a fixed order: Play
 * Market repository, member payments repository, onboarding repository, event tracker, application
 * settings, then schedulers. It then calls the static proxy, which invokes the module and rejects
 * a null interactor. The factory itself caches nothing; reuse of the interactor depends on the
 * scope that the module's provide method declares and on whatever wraps this factory in the
 * component.
 */
package com.bratevan.net.di.inappbilling;

import com.bratevan.net.business.inappbilling.InAppBillingInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;
import com.bratevan.net.repositories.eventtracker.EventTrackerRepository;
import com.bratevan.net.repositories.inappbilling.IabOnBoardRepository;
import com.bratevan.net.repositories.inappbilling.MemberPaymentsRepository;
import com.bratevan.net.repositories.inappbilling.PlayMarketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppBillingModule_ProvideInteractorFactory
    implements Factory<InAppBillingInteractor> {
  /**
   * Module whose provideInteractor builds the interactor; it is kept by reference for every get().
   */
  private final InAppBillingModule module;

  /**
   * Resolves to the repository built over the shared billing service.
   */
  private final Provider<PlayMarketRepository> playMarketRepositoryProvider;

  /**
   * Resolves to the payments repository, which combines the payments API with the subscription
   * prices store.
   */
  private final Provider<MemberPaymentsRepository> memberPaymentsRepositoryProvider;

  /**
   * Resolves to the onboarding repository that wraps the onboarding manager.
   */
  private final Provider<IabOnBoardRepository> iabOnBoardRepositoryProvider;

  private final Provider<EventTrackerRepository> eventTrackerRepositoryProvider;

  /**
   * Supplies the private application settings repository; within the module it is passed under the
   * shorter name applicationSettingsRepository.
   */
  private final Provider<PrivateApplicationSettingsRepository>
      applicationSettingsRepositoryProvider;

  /**
   * Supplies the schedulers the interactor receives.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Only stores the module and providers, in the same order that the static methods take them; no
   * dependency is resolved during construction.
   */
  public InAppBillingModule_ProvideInteractorFactory(
      InAppBillingModule module,
      Provider<PlayMarketRepository> playMarketRepositoryProvider,
      Provider<MemberPaymentsRepository> memberPaymentsRepositoryProvider,
      Provider<IabOnBoardRepository> iabOnBoardRepositoryProvider,
      Provider<EventTrackerRepository> eventTrackerRepositoryProvider,
      Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.playMarketRepositoryProvider = playMarketRepositoryProvider;
    this.memberPaymentsRepositoryProvider = memberPaymentsRepositoryProvider;
    this.iabOnBoardRepositoryProvider = iabOnBoardRepositoryProvider;
    this.eventTrackerRepositoryProvider = eventTrackerRepositoryProvider;
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Passes the stored providers through unchanged, so instance and static callers share one
   * resolution order.
   */
  @Override
  public InAppBillingInteractor get() {
    return provideInstance(
        module,
        playMarketRepositoryProvider,
        memberPaymentsRepositoryProvider,
        iabOnBoardRepositoryProvider,
        eventTrackerRepositoryProvider,
        applicationSettingsRepositoryProvider,
        schedulersProvider);
  }

  /**
   * Resolves the providers one by one, left to right. If one throws, the providers after it are
   * never requested and the module is not called. Each call resolves all six again.
   */
  public static InAppBillingInteractor provideInstance(
      InAppBillingModule module,
      Provider<PlayMarketRepository> playMarketRepositoryProvider,
      Provider<MemberPaymentsRepository> memberPaymentsRepositoryProvider,
      Provider<IabOnBoardRepository> iabOnBoardRepositoryProvider,
      Provider<EventTrackerRepository> eventTrackerRepositoryProvider,
      Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Argument positions must line up with proxyProvideInteractor and the module's
    // provideInteractor; all three use the same order, so a reorder in one requires the same
    // reorder in the others.
    return proxyProvideInteractor(
        module,
        playMarketRepositoryProvider.get(),
        memberPaymentsRepositoryProvider.get(),
        iabOnBoardRepositoryProvider.get(),
        eventTrackerRepositoryProvider.get(),
        applicationSettingsRepositoryProvider.get(),
        schedulersProvider.get());
  }

  /**
   * Static counterpart of the constructor: it stores the seven arguments without resolving
   * anything.
   */
  public static InAppBillingModule_ProvideInteractorFactory create(
      InAppBillingModule module,
      Provider<PlayMarketRepository> playMarketRepositoryProvider,
      Provider<MemberPaymentsRepository> memberPaymentsRepositoryProvider,
      Provider<IabOnBoardRepository> iabOnBoardRepositoryProvider,
      Provider<EventTrackerRepository> eventTrackerRepositoryProvider,
      Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new InAppBillingModule_ProvideInteractorFactory(
        module,
        playMarketRepositoryProvider,
        memberPaymentsRepositoryProvider,
        iabOnBoardRepositoryProvider,
        eventTrackerRepositoryProvider,
        applicationSettingsRepositoryProvider,
        schedulersProvider);
  }

  /**
   * Entry point for callers that already hold the six resolved dependencies; it bypasses the
   * providers and calls the module directly.
   */
  public static InAppBillingInteractor proxyProvideInteractor(
      InAppBillingModule instance,
      PlayMarketRepository playMarketRepository,
      MemberPaymentsRepository memberPaymentsRepository,
      IabOnBoardRepository iabOnBoardRepository,
      EventTrackerRepository eventTrackerRepository,
      PrivateApplicationSettingsRepository applicationSettingsRepository,
      SchedulersProvider schedulersProvider) {
    // The module must return a non-null interactor; otherwise a NullPointerException with this
    // message is thrown, so no null interactor enters the graph.
    return Preconditions.checkNotNull(
        instance.provideInteractor(
            playMarketRepository,
            memberPaymentsRepository,
            iabOnBoardRepository,
            eventTrackerRepository,
            applicationSettingsRepository,
            schedulersProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
