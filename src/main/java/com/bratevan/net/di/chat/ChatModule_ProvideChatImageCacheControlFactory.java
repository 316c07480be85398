/*
 * Supplies ChatImageCacheControl for injection by calling ChatModule.provideChatImageCacheControl.
 * That method needs no dependencies, so the factory holds only the module. get() goes through
 * provideInstance to proxyProvideChatImageCacheControl.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.data.chat.ChatImageCacheControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideChatImageCacheControlFactory implements Factory<ChatImageCacheControl> {
  private final ChatModule module;

  public ChatModule_ProvideChatImageCacheControlFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatImageCacheControl get() {
    return provideInstance(module);
  }

  public static ChatImageCacheControl provideInstance(ChatModule module) {
    // This class does no caching of its own: each call reaches the module method again.
    return proxyProvideChatImageCacheControl(module);
  }

  public static ChatModule_ProvideChatImageCacheControlFactory create(ChatModule module) {
    return new ChatModule_ProvideChatImageCacheControlFactory(module);
  }

  public static ChatImageCacheControl proxyProvideChatImageCacheControl(ChatModule instance) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideChatImageCacheControl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
