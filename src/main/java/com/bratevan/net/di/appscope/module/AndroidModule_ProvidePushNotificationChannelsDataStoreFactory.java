/*
 * Supplies PushNotificationChannelsDataStore objects built from a ContextHolder: get() pulls the
 * holder from its provider and hands it, with the held AndroidModule, to the static helper, which
 * calls the module and rejects a null result. Instances can come from the public constructor or
 * from create, which just calls it.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidModule_ProvidePushNotificationChannelsDataStoreFactory implements Factory<PushNotificationChannelsDataStore> {
  private AndroidModule module;

  private Provider<ContextHolder> contextProvider;

  public AndroidModule_ProvidePushNotificationChannelsDataStoreFactory(AndroidModule module,
      Provider<ContextHolder> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationChannelsDataStore get() {
    // The holder provider is read on every call; this factory stores no data store.
    return providePushNotificationChannelsDataStore(module, contextProvider.get());
  }

  public static AndroidModule_ProvidePushNotificationChannelsDataStoreFactory create(
      AndroidModule module, Provider<ContextHolder> contextProvider) {
    return new AndroidModule_ProvidePushNotificationChannelsDataStoreFactory(module, contextProvider);
  }

  public static PushNotificationChannelsDataStore providePushNotificationChannelsDataStore(
      AndroidModule instance, ContextHolder context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationChannelsDataStore(context));
  }
}
