package com.bratevan.net.broadcastreceivers;

import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallReferrerReceiver_MembersInjector implements MembersInjector<InstallReferrerReceiver> {
  private final Provider<PushNotificationChannelsDataStore> pushNotificationChannelsDataStoreProvider;

  public InstallReferrerReceiver_MembersInjector(
      Provider<PushNotificationChannelsDataStore> pushNotificationChannelsDataStoreProvider) {
    this.pushNotificationChannelsDataStoreProvider = pushNotificationChannelsDataStoreProvider;
  }

  public static MembersInjector<InstallReferrerReceiver> create(
      Provider<PushNotificationChannelsDataStore> pushNotificationChannelsDataStoreProvider) {
    return new InstallReferrerReceiver_MembersInjector(pushNotificationChannelsDataStoreProvider);
  }

  @Override
  public void injectMembers(InstallReferrerReceiver instance) {
    injectPushNotificationChannelsDataStore(instance, pushNotificationChannelsDataStoreProvider.get());
  }

  public static void injectPushNotificationChannelsDataStore(InstallReferrerReceiver instance,
      PushNotificationChannelsDataStore pushNotificationChannelsDataStore) {
    instance.pushNotificationChannelsDataStore = pushNotificationChannelsDataStore;
  }
}
