/*
 * Fills the two @Inject fields of BoldMemberDialogFragment for Dagger. The injector holds one
 * provider per dependency. injectMembers takes a fresh value from each provider and assigns it
 * through the static inject methods. The fragment triggers this through its component before it
 * constructs its presenter, so both fields must be set first.
 */
package com.bratevan.net.ui.fragments.main.boldmemberdialog;

import com.bratevan.net.business.myprofile.highlightedmember.HighlightedMemberInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoldMemberDialogFragment_MembersInjector implements MembersInjector<BoldMemberDialogFragment> {
  private final Provider<HighlightedMemberInteractor> highlightedMemberInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public BoldMemberDialogFragment_MembersInjector(
      Provider<HighlightedMemberInteractor> highlightedMemberInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.highlightedMemberInteractorProvider = highlightedMemberInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<BoldMemberDialogFragment> create(
      Provider<HighlightedMemberInteractor> highlightedMemberInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new BoldMemberDialogFragment_MembersInjector(highlightedMemberInteractorProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(BoldMemberDialogFragment instance) {
    // Asks each provider for a value once per injection; whether that value is shared or new
    // depends on the provider's binding.
    injectHighlightedMemberInteractor(instance, highlightedMemberInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  public static void injectHighlightedMemberInteractor(BoldMemberDialogFragment instance,
      HighlightedMemberInteractor highlightedMemberInteractor) {
    // Assigns the package-visible field directly, which is why this class shares the fragment's
    // package.
    instance.highlightedMemberInteractor = highlightedMemberInteractor;
  }

  public static void injectSchedulersProvider(BoldMemberDialogFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
