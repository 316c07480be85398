/*
 * Builds PortionMessagesMapper objects from ChatModule, feeding it a MessageMapper taken from a
 * Provider. Each get() resolves the MessageMapper first, then calls providePortionMessagesMapper
 * with it and rejects a null result.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.models.mappers.chat.MessageMapper;
import com.bratevan.net.models.mappers.chat.PortionMessagesMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidePortionMessagesMapperFactory implements Factory<PortionMessagesMapper> {
  private final ChatModule module;

  /**
   * Source of the MessageMapper: whatever it yields on a given call is what that call's
   * PortionMessagesMapper receives.
   */
  private final Provider<MessageMapper> messageMapperProvider;

  public ChatModule_ProvidePortionMessagesMapperFactory(ChatModule module,
      Provider<MessageMapper> messageMapperProvider) {
    this.module = module;
    this.messageMapperProvider = messageMapperProvider;
  }

  @Override
  public PortionMessagesMapper get() {
    return provideInstance(module, messageMapperProvider);
  }

  public static PortionMessagesMapper provideInstance(ChatModule module,
      Provider<MessageMapper> messageMapperProvider) {
    // If the Provider fails, the exception passes straight up and the module method is never
    // reached.
    return proxyProvidePortionMessagesMapper(module, messageMapperProvider.get());
  }

  public static ChatModule_ProvidePortionMessagesMapperFactory create(ChatModule module,
      Provider<MessageMapper> messageMapperProvider) {
    return new ChatModule_ProvidePortionMessagesMapperFactory(module, messageMapperProvider);
  }

  public static PortionMessagesMapper proxyProvidePortionMessagesMapper(ChatModule instance,
      MessageMapper messageMapper) {
    // A null from the module ends in a NullPointerException.
    return Preconditions.checkNotNull(instance.providePortionMessagesMapper(messageMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
