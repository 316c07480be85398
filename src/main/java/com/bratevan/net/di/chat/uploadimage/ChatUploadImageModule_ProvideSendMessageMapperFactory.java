/*
 * Produces SendMessageMapper objects by resolving a MessageMapper from its provider and passing it
 * to the module's provideSendMessageMapper. get forwards to the static provideInstance, which
 * calls proxyProvideSendMessageMapper for the module call and null check. Nothing is cached, so
 * the MessageMapper provider is consulted again on every get.
 */
package com.bratevan.net.di.chat.uploadimage;

import com.bratevan.net.models.mappers.chat.MessageMapper;
import com.bratevan.net.models.mappers.chat.SendMessageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatUploadImageModule_ProvideSendMessageMapperFactory implements Factory<SendMessageMapper> {
  private final ChatUploadImageModule module;

  /**
   * Resolving this provider may build a MessageMapper, and with it string resources and
   * AboutMyProfileData, through ChatUploadImageModule_ProvideMessageMapperFactory when that
   * factory backs it.
   */
  private final Provider<MessageMapper> messageMapperProvider;

  public ChatUploadImageModule_ProvideSendMessageMapperFactory(
      ChatUploadImageModule module,
      Provider<MessageMapper> messageMapperProvider) {
    this.module = module;
    this.messageMapperProvider = messageMapperProvider;
  }

  @Override
  public SendMessageMapper get() {
    return provideInstance(module, messageMapperProvider);
  }

  public static SendMessageMapper provideInstance(
      ChatUploadImageModule module,
      Provider<MessageMapper> messageMapperProvider) {
    return proxyProvideSendMessageMapper(module, messageMapperProvider.get());
  }

  public static ChatUploadImageModule_ProvideSendMessageMapperFactory create(
      ChatUploadImageModule module,
      Provider<MessageMapper> messageMapperProvider) {
    return new ChatUploadImageModule_ProvideSendMessageMapperFactory(module, messageMapperProvider);
  }

  public static SendMessageMapper proxyProvideSendMessageMapper(
      ChatUploadImageModule instance,
      MessageMapper messageMapper) {
    // A null SendMessageMapper from the module is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideSendMessageMapper(messageMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
