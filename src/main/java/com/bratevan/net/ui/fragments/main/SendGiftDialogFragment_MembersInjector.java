package com.bratevan.net.ui.fragments.main;

import com.bratevan.net.business.sendinggift.SendingGiftInteractor;

import belrevia.core.utils.SchedulersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.MembersInjector;

/**
 * Dagger member-injection setters that fill the three fields createSendGiftPresenter reads after
 * inject.
 */
public final class SendGiftDialogFragment_MembersInjector implements MembersInjector<SendGiftDialogFragment> {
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
