/*
 * Dagger factory for PushNotificationChannelsDataStore. get() reads a ContextHolder from
 * holderProvider and passes it, through the static proxy, to
 * AppModule.providePushNotificationChannelsDataStore. A null result fails with
 * NullPointerException from checkNotNullFromProvides. The factory caches nothing, so the module
 * method runs on every get().
 */
package com.bratevan.net.di.application;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AppModule_ProvidePushNotificationChannelsDataStoreFactory implements Factory<PushNotificationChannelsDataStore> {
  private AppModule module;

  /**
   * Raw Provider; the typed constructor parameter keeps the ContextHolder cast in get() valid.
   */
  private Provider holderProvider;

  public AppModule_ProvidePushNotificationChannelsDataStoreFactory(AppModule module,
      Provider<ContextHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  public static PushNotificationChannelsDataStore proxyProvidePushNotificationChannelsDataStore(
      AppModule instance, ContextHolder holder) {
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationChannelsDataStore( holder));

  }

  @Override
  public PushNotificationChannelsDataStore get() {
    return proxyProvidePushNotificationChannelsDataStore(module, (ContextHolder)holderProvider.get())

    ;
  }
}
