/*
 * Supplies ChatImageUrlFactory for injection by passing the NetworkHostDataStore from
 * hostDataStoreProvider to ChatModule.provideChatImageUrlFactory, which wraps it in
 * ChatImageUrlFactoryImpl. get() and the static provideInstance share that path, and
 * proxyProvideChatImageUrlFactory rejects a null result.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.data.chat.ChatImageUrlFactory;

import belrevia.core.utils.data.hosts.NetworkHostDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatImageUrlFactoryFactory implements Factory<ChatImageUrlFactory> {
  private final ChatModule module;

  private final Provider<NetworkHostDataStore> hostDataStoreProvider;

  public ChatModule_ProvideChatImageUrlFactoryFactory(ChatModule module,
      Provider<NetworkHostDataStore> hostDataStoreProvider) {
    this.module = module;
    this.hostDataStoreProvider = hostDataStoreProvider;
  }

  @Override
  public ChatImageUrlFactory get() {
    return provideInstance(module, hostDataStoreProvider);
  }

  public static ChatImageUrlFactory provideInstance(ChatModule module,
      Provider<NetworkHostDataStore> hostDataStoreProvider) {
    // The host store is resolved on each call, not stored, so creating the factory does not yet
    // require a NetworkHostDataStore instance.
    return proxyProvideChatImageUrlFactory(module, hostDataStoreProvider.get());
  }

  public static ChatModule_ProvideChatImageUrlFactoryFactory create(ChatModule module,
      Provider<NetworkHostDataStore> hostDataStoreProvider) {
    return new ChatModule_ProvideChatImageUrlFactoryFactory(module, hostDataStoreProvider);
  }

  public static ChatImageUrlFactory proxyProvideChatImageUrlFactory(ChatModule instance,
      NetworkHostDataStore hostDataStore) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideChatImageUrlFactory(hostDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
