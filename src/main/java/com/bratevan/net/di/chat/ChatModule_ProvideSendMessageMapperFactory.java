/*
 * Produces SendMessageMapper objects from ChatModule, which takes a MessageMapper as input. get()
 * fetches a MessageMapper from its Provider, passes it to provideSendMessageMapper and returns the
 * non-null result.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.models.mappers.chat.MessageMapper;
import com.bratevan.net.models.mappers.chat.SendMessageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideSendMessageMapperFactory implements Factory<SendMessageMapper> {
  private final ChatModule module;

  /**
   * Holds the same MessageMapper type that the portion-messages factory also consumes; each get()
   * pulls one value from it.
   */
  private final Provider<MessageMapper> messageMapperProvider;

  public ChatModule_ProvideSendMessageMapperFactory(ChatModule module,
      Provider<MessageMapper> messageMapperProvider) {
    this.module = module;
    this.messageMapperProvider = messageMapperProvider;
  }

  @Override
  public SendMessageMapper get() {
    return provideInstance(module, messageMapperProvider);
  }

  public static SendMessageMapper provideInstance(ChatModule module,
      Provider<MessageMapper> messageMapperProvider) {
    // The Provider is consulted on every call, so this factory reuses nothing between calls.
    return proxyProvideSendMessageMapper(module, messageMapperProvider.get());
  }

  public static ChatModule_ProvideSendMessageMapperFactory create(ChatModule module,
      Provider<MessageMapper> messageMapperProvider) {
    return new ChatModule_ProvideSendMessageMapperFactory(module, messageMapperProvider);
  }

  public static SendMessageMapper proxyProvideSendMessageMapper(ChatModule instance,
      MessageMapper messageMapper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideSendMessageMapper(messageMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
