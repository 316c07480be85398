/*
 * Produces ChatImageCheckExistMapper objects for ChatUploadImageModule by calling its no-argument
 * provideChatImageCheckExistMapper. Only the module is stored. Each get call passes through
 * provideInstance to proxyProvideChatImageCheckExistMapper, which asks the module for a mapper on
 * every call and keeps nothing.
 */
package com.bratevan.net.di.chat.uploadimage;

import com.bratevan.net.models.mappers.chat.images.ChatImageCheckExistMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatUploadImageModule_ProvideChatImageCheckExistMapperFactory implements Factory<ChatImageCheckExistMapper> {
  private final ChatUploadImageModule module;

  public ChatUploadImageModule_ProvideChatImageCheckExistMapperFactory(ChatUploadImageModule module) {
    this.module = module;
  }

  @Override
  public ChatImageCheckExistMapper get() {
    return provideInstance(module);
  }

  public static ChatImageCheckExistMapper provideInstance(ChatUploadImageModule module) {
    return proxyProvideChatImageCheckExistMapper(module);
  }

  public static ChatUploadImageModule_ProvideChatImageCheckExistMapperFactory create(ChatUploadImageModule module) {
    return new ChatUploadImageModule_ProvideChatImageCheckExistMapperFactory(module);
  }

  public static ChatImageCheckExistMapper proxyProvideChatImageCheckExistMapper(ChatUploadImageModule instance) {
    // A null from the module method triggers a NullPointerException with this message, so callers
    // never see a null mapper.
    return Preconditions.checkNotNull(
        instance.provideChatImageCheckExistMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
