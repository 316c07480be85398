/*
 * Supplies ChatImageCheckExistMapper for injection through
 * ChatModule.provideChatImageCheckExistMapper, which takes no arguments, so only the module is
 * stored. get(), provideInstance and proxyProvideChatImageCheckExistMapper form a single call
 * chain.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.models.mappers.chat.images.ChatImageCheckExistMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideChatImageCheckExistMapperFactory implements Factory<ChatImageCheckExistMapper> {
  private final ChatModule module;

  public ChatModule_ProvideChatImageCheckExistMapperFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatImageCheckExistMapper get() {
    return provideInstance(module);
  }

  public static ChatImageCheckExistMapper provideInstance(ChatModule module) {
    // No mapper is kept between calls; every get() invokes the module method.
    return proxyProvideChatImageCheckExistMapper(module);
  }

  public static ChatModule_ProvideChatImageCheckExistMapperFactory create(ChatModule module) {
    return new ChatModule_ProvideChatImageCheckExistMapperFactory(module);
  }

  public static ChatImageCheckExistMapper proxyProvideChatImageCheckExistMapper(
      ChatModule instance) {
    // A null mapper from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideChatImageCheckExistMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
