/*
 * Produces ChatImageCheckExistMapper objects for ChatUploadImageServiceModule by calling its
 * no-argument provideChatImageCheckExistMapper. It mirrors the ChatUploadImageModule factory for
 * the same type but is bound to the other module. Each get call passes through provideInstance to
 * proxyProvideChatImageCheckExistMapper and asks the module every time.
 */
package com.bratevan.net.di.chat.uploadimage;

import com.bratevan.net.models.mappers.chat.images.ChatImageCheckExistMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatUploadImageServiceModule_ProvideChatImageCheckExistMapperFactory implements Factory<ChatImageCheckExistMapper> {
  private final ChatUploadImageServiceModule module;

  public ChatUploadImageServiceModule_ProvideChatImageCheckExistMapperFactory(ChatUploadImageServiceModule module) {
    this.module = module;
  }

  @Override
  public ChatImageCheckExistMapper get() {
    return provideInstance(module);
  }

  public static ChatImageCheckExistMapper provideInstance(ChatUploadImageServiceModule module) {
    return proxyProvideChatImageCheckExistMapper(module);
  }

  public static ChatUploadImageServiceModule_ProvideChatImageCheckExistMapperFactory create(ChatUploadImageServiceModule module) {
    return new ChatUploadImageServiceModule_ProvideChatImageCheckExistMapperFactory(module);
  }

  public static ChatImageCheckExistMapper proxyProvideChatImageCheckExistMapper(ChatUploadImageServiceModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        instance.provideChatImageCheckExistMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
