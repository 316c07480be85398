/*
 * Dependency injector that writes an interactor and a schedulers provider into the fragment's
 * package-private fields. Each call to injectMembers calls get once on each stored Provider. The
 * static inject methods each set a single field and can be used on their own, and create is the
 * factory that builds the injector from the two providers.
 */
package com.bratevan.net.ui.fragments.main;

import com.bratevan.net.business.myprofile.topmember.TopMemberInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TopMemberDialogFragment_MembersInjector implements MembersInjector<TopMemberDialogFragment> {
  private final Provider<TopMemberInteractor> topMemberInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Stores providers instead of instances, so values are resolved when injection runs rather than
   * when the injector is built.
   */
  public TopMemberDialogFragment_MembersInjector(
      Provider<TopMemberInteractor> topMemberInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.topMemberInteractorProvider = topMemberInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<TopMemberDialogFragment> create(
      Provider<TopMemberInteractor> topMemberInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new TopMemberDialogFragment_MembersInjector(topMemberInteractorProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(TopMemberDialogFragment instance) {
    // The two fields are independent, so the order of these assignments does not change the
    // result.
    injectTopMemberInteractor(instance, topMemberInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  public static void injectTopMemberInteractor(TopMemberDialogFragment instance,
      TopMemberInteractor topMemberInteractor) {
    instance.topMemberInteractor = topMemberInteractor;
  }

  public static void injectSchedulersProvider(TopMemberDialogFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
