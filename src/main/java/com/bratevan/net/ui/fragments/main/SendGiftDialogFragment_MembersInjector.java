/*
 * Assigns the three dependencies of SendGiftDialogFragment from Dagger providers. injectMembers
 * fetches one value from each provider and writes it through the static inject methods, which set
 * the package-private fields directly.
 */
package com.bratevan.net.ui.fragments.main;

import com.bratevan.net.business.sendinggift.SendingGiftInteractor;

import belrevia.core.utils.SchedulersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendGiftDialogFragment_MembersInjector implements MembersInjector<SendGiftDialogFragment> {
  private final Provider<SendingGiftInteractor> sendingGiftInteractorProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public SendGiftDialogFragment_MembersInjector(
      Provider<SendingGiftInteractor> sendingGiftInteractorProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.sendingGiftInteractorProvider = sendingGiftInteractorProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Factory that takes the same three providers as the constructor.
   */
  public static MembersInjector<SendGiftDialogFragment> create(
      Provider<SendingGiftInteractor> sendingGiftInteractorProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new SendGiftDialogFragment_MembersInjector(sendingGiftInteractorProvider, globalNewsDataSourceProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(SendGiftDialogFragment instance) {
    // get() is called on every injection, so whether a fragment receives a fresh or shared
    // instance depends on each provider's binding scope.
    injectSendingGiftInteractor(instance, sendingGiftInteractorProvider.get());
    injectGlobalNewsDataSource(instance, globalNewsDataSourceProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * Also usable on its own, to set a single field without the other providers.
   */
  public static void injectSendingGiftInteractor(SendGiftDialogFragment instance,
      SendingGiftInteractor sendingGiftInteractor) {
    instance.sendingGiftInteractor = sendingGiftInteractor;
  }

  public static void injectGlobalNewsDataSource(SendGiftDialogFragment instance,
      GlobalNewsDataSource globalNewsDataSource) {
    instance.globalNewsDataSource = globalNewsDataSource;
  }

  public static void injectSchedulersProvider(SendGiftDialogFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
