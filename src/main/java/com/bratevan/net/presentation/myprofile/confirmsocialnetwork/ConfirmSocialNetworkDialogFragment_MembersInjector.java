package com.bratevan.net.presentation.myprofile.confirmsocialnetwork;

import com.bratevan.net.business.myprofile.confirmsocialnetwork.ConfirmSocialNetworkInteractor;

import belrevia.core.utils.SchedulersProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Sets the fragment's interactor and schedulers fields directly. This must run before the fragment
 * uses either field.
 */
@QualifierMetadata
@DaggerGenerated
public final class ConfirmSocialNetworkDialogFragment_MembersInjector implements MembersInjector<ConfirmSocialNetworkDialogFragment> {
  public static void injectInteractor(ConfirmSocialNetworkDialogFragment instance,
      ConfirmSocialNetworkInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectSchedulers(ConfirmSocialNetworkDialogFragment instance,
      SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
