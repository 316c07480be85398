/*
 * Fills an InnerNotificationService's four dependencies: the injector holds one Provider per
 * dependency, and injectMembers asks each for its value and stores it through the matching static
 * inject method. The static methods can also be called one at a time, which sets just that field
 * and touches no provider.
 */
package com.bratevan.net.presentation.innernotifications;

import com.bratevan.net.business.innernotifications.InnerNotificationsInteractor;

import belrevia.core.utils.SchedulersProvider;
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes InnerNotificationService's dependencies straight into its fields, so those fields must
 * stay visible to this package.
 */
public final class InnerNotificationService_MembersInjector implements MembersInjector<InnerNotificationService> {
  /**
   * One provider per field; whether get() hands back a shared or a new instance is up to the
   * provider, not to this class.
   */
  private final Provider<InnerNotificationsInteractor> interactorProvider;

  private final Provider<GlobalNewsDataSource> newsDataSourceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ActivityLifecycleProcessing> activityLifecycleProvider;

  public InnerNotificationService_MembersInjector(
      Provider<InnerNotificationsInteractor> interactorProvider,
      Provider<GlobalNewsDataSource> newsDataSourceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ActivityLifecycleProcessing> activityLifecycleProvider) {
    this.interactorProvider = interactorProvider;
    this.newsDataSourceProvider = newsDataSourceProvider;
    this.schedulersProvider = schedulersProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
  }

  /**
   * Only wraps the four providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<InnerNotificationService> create(
      Provider<InnerNotificationsInteractor> interactorProvider,
      Provider<GlobalNewsDataSource> newsDataSourceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ActivityLifecycleProcessing> activityLifecycleProvider) {
    return new InnerNotificationService_MembersInjector(
        interactorProvider, newsDataSourceProvider, schedulersProvider, activityLifecycleProvider);
  }

  @Override
  public void injectMembers(InnerNotificationService instance) {
    // Each injectMembers call asks every provider again, so injecting the same service twice
    // replaces all four fields with whatever the providers return then. No field here depends on
    // another, so the order only sets which provider is asked first.
    injectInteractor(instance, interactorProvider.get());
    injectNewsDataSource(instance, newsDataSourceProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectActivityLifecycleProcessing(instance, activityLifecycleProvider.get());
  }

  /**
   * A plain field write with no check of the value, so whatever the provider returned, null
   * included, is what the service gets.
   */
  public static void injectInteractor(InnerNotificationService instance,
      InnerNotificationsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectNewsDataSource(InnerNotificationService instance,
      GlobalNewsDataSource newsDataSource) {
    instance.newsDataSource = newsDataSource;
  }

  public static void injectSchedulersProvider(InnerNotificationService instance,
      SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectActivityLifecycleProcessing(InnerNotificationService instance,
      ActivityLifecycleProcessing activityLifecycle) {
    instance.activityLifecycle = activityLifecycle;
  }
}
