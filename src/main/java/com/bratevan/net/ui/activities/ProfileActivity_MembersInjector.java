/*
 * A Dagger MembersInjector for ProfileActivity. It sets the activity's profileInteractor and
 * schedulersProvider fields from the two providers given at construction. Each injectMembers call
 * gets a fresh value from each provider. Whether that is a new instance depends on each provider's
 * scope.
 */
package com.bratevan.net.ui.activities;

import com.bratevan.net.business.profile.ProfileInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ProfileActivity_MembersInjector(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Static factory that just calls the constructor with the same providers.
    return new ProfileActivity_MembersInjector(profileInteractorProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // The interactor is injected first and the schedulers second. Both are plain field assignments
    // that don't depend on each other.
    injectProfileInteractor(instance, profileInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  public static void injectProfileInteractor(
      ProfileActivity instance, ProfileInteractor profileInteractor) {
    // The static setters let other code assign one field without building a full injector.
    instance.profileInteractor = profileInteractor;
  }

  public static void injectSchedulersProvider(
      ProfileActivity instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
