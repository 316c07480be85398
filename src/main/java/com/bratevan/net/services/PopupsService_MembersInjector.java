/*
 * Fills PopupsService's popupsInteractor and schedulersProvider fields from two providers through
 * Dagger's MembersInjector. injectMembers calls get() on each provider every time it runs, then
 * assigns through the static helpers. The static helpers can also be called directly to set one
 * field with a given value.
 */
package com.bratevan.net.services;

import com.bratevan.net.business.main.popups.PopupsInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupsService_MembersInjector implements MembersInjector<PopupsService> {
  private final Provider<PopupsInteractor> popupsInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public PopupsService_MembersInjector(
      Provider<PopupsInteractor> popupsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.popupsInteractorProvider = popupsInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<PopupsService> create(
      Provider<PopupsInteractor> popupsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new PopupsService_MembersInjector(popupsInteractorProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(PopupsService instance) {
    // Each get() asks the provider again, so whether the instance is new or shared depends on the
    // provider's binding scope.
    injectPopupsInteractor(instance, popupsInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  public static void injectPopupsInteractor(
      PopupsService instance, PopupsInteractor popupsInteractor) {
    instance.popupsInteractor = popupsInteractor;
  }

  public static void injectSchedulersProvider(
      PopupsService instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
