/*
 * Supplies a ChatImageUrlFactory by passing a NetworkHostDataStore, taken from its provider, to
 * UserModule.provideChatImageUrlFactory. A graph gets an instance through create and calls get
 * whenever it needs the value. The static provideInstance and provideChatImageUrlFactory reach the
 * same module method for callers that hold a provider or a ready store.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.data.chat.ChatImageUrlFactory;

import belrevia.core.utils.data.hosts.NetworkHostDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideChatImageUrlFactoryFactory implements Factory<ChatImageUrlFactory> {
  private final UserModule module;

  private final Provider<NetworkHostDataStore> hostDataStoreProvider;

  public UserModule_ProvideChatImageUrlFactoryFactory(UserModule module,
      Provider<NetworkHostDataStore> hostDataStoreProvider) {
    this.module = module;
    this.hostDataStoreProvider = hostDataStoreProvider;
  }

  @Override
  public ChatImageUrlFactory get() {
    // Nothing is cached here, so every call asks the provider for a store again and runs the
    // module method again.
    return provideChatImageUrlFactory(module, hostDataStoreProvider.get());
  }

  public static UserModule_ProvideChatImageUrlFactoryFactory create(UserModule module,
      Provider<NetworkHostDataStore> hostDataStoreProvider) {
    return new UserModule_ProvideChatImageUrlFactoryFactory(module, hostDataStoreProvider);
  }

  public static ChatImageUrlFactory provideInstance(UserModule instance,
      Provider<NetworkHostDataStore> hostDataStoreProvider) {
    return provideChatImageUrlFactory(instance, hostDataStoreProvider.get());
  }

  public static ChatImageUrlFactory provideChatImageUrlFactory(UserModule instance,
      NetworkHostDataStore hostDataStore) {
    // If the module method returns null, this throws a NullPointerException with the message
    // below, so the null never reaches code that receives the factory.
    return Preconditions.checkNotNull(instance.provideChatImageUrlFactory(hostDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
