/*
 * Dagger members injector for ConfirmSocialNetworkDialogFragment. It keeps providers for the
 * interactor and the schedulers provider, and injectMembers pulls one value from each and assigns
 * it to the fragment's fields. The static inject methods perform the single assignments and can
 * also be called on their own.
 */
package com.bratevan.net.presentation.myprofile.confirmsocialnetwork;

import com.bratevan.net.business.myprofile.confirmsocialnetwork.ConfirmSocialNetworkInteractor;

import belrevia.core.utils.SchedulersProvider;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ConfirmSocialNetworkDialogFragment_MembersInjector implements MembersInjector<ConfirmSocialNetworkDialogFragment> {
  /**
   * get() is called on each injectMembers call. Whether a fragment receives a shared or a new
   * instance therefore depends on how the provider is bound.
   */
  private final Provider<ConfirmSocialNetworkInteractor> interactorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ConfirmSocialNetworkDialogFragment_MembersInjector(
      Provider<ConfirmSocialNetworkInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ConfirmSocialNetworkDialogFragment> create(
      Provider<ConfirmSocialNetworkInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ConfirmSocialNetworkDialogFragment_MembersInjector(interactorProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(ConfirmSocialNetworkDialogFragment instance) {
    // The interactor is assigned first, then the schedulers. Neither setter checks for null, so a
    // null provided value is stored as-is.
    injectInteractor(instance, interactorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  public static void injectInteractor(ConfirmSocialNetworkDialogFragment instance,
      ConfirmSocialNetworkInteractor interactor) {
    // Direct field write, which requires the field to be accessible from this package.
    instance.confirmSocialNetworkInteractor = interactor;
  }

  public static void injectSchedulersProvider(ConfirmSocialNetworkDialogFragment instance,
      SchedulersProvider schedulers) {
    instance.schedulersProvider = schedulers;
  }
}
