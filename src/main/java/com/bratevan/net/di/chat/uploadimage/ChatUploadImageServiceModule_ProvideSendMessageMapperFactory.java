/*
 * Supplies a SendMessageMapper by resolving a MessageMapper and passing it to the module's
 * provideSendMessageMapper method. get() goes through the static provideInstance, which resolves
 * the single provider and calls the static proxy, and the proxy rejects a null result. Each get()
 * resolves the MessageMapper again, so without scoping a new inner mapper may be built per call.
 */
package com.bratevan.net.di.chat.uploadimage;

import com.bratevan.net.models.mappers.chat.MessageMapper;
import com.bratevan.net.models.mappers.chat.SendMessageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatUploadImageServiceModule_ProvideSendMessageMapperFactory
    implements Factory<SendMessageMapper> {
  private final ChatUploadImageServiceModule module;

  /**
   * Source of the MessageMapper, which in turn depends on string resources and profile data.
   */
  private final Provider<MessageMapper> messageMapperProvider;

  public ChatUploadImageServiceModule_ProvideSendMessageMapperFactory(
      ChatUploadImageServiceModule module, Provider<MessageMapper> messageMapperProvider) {
    this.module = module;
    this.messageMapperProvider = messageMapperProvider;
  }

  @Override
  public SendMessageMapper get() {
    return provideInstance(module, messageMapperProvider);
  }

  public static SendMessageMapper provideInstance(
      ChatUploadImageServiceModule module, Provider<MessageMapper> messageMapperProvider) {
    // Resolves the MessageMapper before calling the module; a failure there aborts the call.
    return proxyProvideSendMessageMapper(module, messageMapperProvider.get());
  }

  public static ChatUploadImageServiceModule_ProvideSendMessageMapperFactory create(
      ChatUploadImageServiceModule module, Provider<MessageMapper> messageMapperProvider) {
    // Stores its arguments without resolving anything.
    return new ChatUploadImageServiceModule_ProvideSendMessageMapperFactory(
        module, messageMapperProvider);
  }

  public static SendMessageMapper proxyProvideSendMessageMapper(
      ChatUploadImageServiceModule instance, MessageMapper messageMapper) {
    // Null from the module fails fast with this message.
    return Preconditions.checkNotNull(
        instance.provideSendMessageMapper(messageMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
