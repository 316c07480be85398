package com.bratevan.net.services.firebase;

import com.bratevan.net.business.pushnotifications.PushNotificationsInteractor;

import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  // Providers are held rather than instances, and get() is called on each injectMembers, so reuse
  // depends on the provider's scope.
  private final Provider<ActivityLifecycleProcessing> activityLifecycleProcessingProvider;

  private final Provider<PushNotificationsInteractor> pushNotificationsInteractorProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<ActivityLifecycleProcessing> activityLifecycleProcessingProvider,
      Provider<PushNotificationsInteractor> pushNotificationsInteractorProvider) {
    this.activityLifecycleProcessingProvider = activityLifecycleProcessingProvider;
    this.pushNotificationsInteractorProvider = pushNotificationsInteractorProvider;
  }

  // Assigns the fields directly, so they must not be private in MyFirebaseMessagingService.
  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectActivityLifecycleProcessing(instance, activityLifecycleProcessingProvider.get());
    injectPushNotificationsInteractor(instance, pushNotificationsInteractorProvider.get());
  }

  // Static so a single field can be injected without building this injector.
  public static void injectActivityLifecycleProcessing(MyFirebaseMessagingService instance,
      ActivityLifecycleProcessing activityLifecycleProcessing) {
    instance.activityLifecycleProcessing = activityLifecycleProcessing;
  }

  public static void injectPushNotificationsInteractor(MyFirebaseMessagingService instance,
      PushNotificationsInteractor pushNotificationsInteractor) {
    instance.pushNotificationsInteractor = pushNotificationsInteractor;
  }
}
