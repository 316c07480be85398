/*
 * Hands out OnlineStatusMapper objects by asking ChatModule's provideOnlineStatusMapper, which
 * takes no arguments. get() and provideInstance both end in the static proxy, so the module is
 * called from one place only.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.models.mappers.profile.onlinestatus.OnlineStatusMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideOnlineStatusMapperFactory implements Factory<OnlineStatusMapper> {
  private final ChatModule module;

  public ChatModule_ProvideOnlineStatusMapperFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public OnlineStatusMapper get() {
    return provideInstance(module);
  }

  public static OnlineStatusMapper provideInstance(ChatModule module) {
    return proxyProvideOnlineStatusMapper(module);
  }

  public static ChatModule_ProvideOnlineStatusMapperFactory create(ChatModule module) {
    return new ChatModule_ProvideOnlineStatusMapperFactory(module);
  }

  public static OnlineStatusMapper proxyProvideOnlineStatusMapper(ChatModule instance) {
    // Fails with NullPointerException and the given message when the module returns null.
    return Preconditions.checkNotNull(instance.provideOnlineStatusMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
