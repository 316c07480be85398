/*
 * Supplies a ChatImageUrlFactory by asking InnerNotificationsModule to build one from a
 * NetworkHostDataStore. The factory keeps only the module and a provider for the store, so
 * creating it resolves nothing. Each get() pulls the store from its provider at that moment and
 * passes it to the module. A null result from the module is turned into a NullPointerException
 * rather than returned.
 */
package com.bratevan.net.di.innernotification;

import com.bratevan.net.data.chat.ChatImageUrlFactory;

import belrevia.core.utils.data.hosts.NetworkHostDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InnerNotificationsModule_ProvideChatImageUrlFactoryFactory implements Factory<ChatImageUrlFactory> {
  private final InnerNotificationsModule module;

  private final Provider<NetworkHostDataStore> hostDataStoreProvider;

  public InnerNotificationsModule_ProvideChatImageUrlFactoryFactory(InnerNotificationsModule module,
      Provider<NetworkHostDataStore> hostDataStoreProvider) {
    this.module = module;
    this.hostDataStoreProvider = hostDataStoreProvider;
  }

  @Override
  public ChatImageUrlFactory get() {
    return provideFromHostDataStoreProvider(module, hostDataStoreProvider);
  }

  public static InnerNotificationsModule_ProvideChatImageUrlFactoryFactory create(
      InnerNotificationsModule module,
      Provider<NetworkHostDataStore> hostDataStoreProvider) {
    return new InnerNotificationsModule_ProvideChatImageUrlFactoryFactory(module, hostDataStoreProvider);
  }

  public static ChatImageUrlFactory provideFromHostDataStoreProvider(
      InnerNotificationsModule module, Provider<NetworkHostDataStore> hostDataStoreProvider) {
    // The data store is fetched only here, once per call, so building this factory never touches
    // the store, and every get() asks both the store provider and the module again.
    return provideChatImageUrlFactoryChecked(module, hostDataStoreProvider.get());
  }

  public static ChatImageUrlFactory provideChatImageUrlFactoryChecked(InnerNotificationsModule instance,
      NetworkHostDataStore hostDataStore) {
    return Preconditions.checkNotNull(instance.provideChatImageUrlFactory(hostDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
