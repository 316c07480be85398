package com.bratevan.net.di.chat;

import com.bratevan.net.data.chat.ChatImageUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ChatImageUrlFactory from ChatModule. get() builds a new one through the module each
 * time, and nothing is cached in this class.
 */
public final class ChatModule_ProvideChatImageUrlFactoryFactory implements Factory<ChatImageUrlFactory> {
  private final ChatModule module;

  public ChatModule_ProvideChatImageUrlFactoryFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatImageUrlFactory get() {
    return provideInstance(module);
  }

  public static ChatImageUrlFactory provideInstance(ChatModule module) {
    return proxyProvideChatImageUrlFactory(module);
  }

  public static ChatModule_ProvideChatImageUrlFactoryFactory create(ChatModule module) {
    return new ChatModule_ProvideChatImageUrlFactoryFactory(module);
  }

  public static ChatImageUrlFactory proxyProvideChatImageUrlFactory(ChatModule instance) {
    // A null return from provideChatImageUrlFactory throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideChatImageUrlFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
