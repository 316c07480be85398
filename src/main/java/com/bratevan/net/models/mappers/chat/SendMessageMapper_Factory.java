/*
 * Dagger Factory that builds SendMessageMapper from a Provider of MessageMapper. Each get() call
 * goes through provideInstance, asks the provider for a MessageMapper and constructs a new
 * instance. The static create and newSendMessageMapper methods let wiring code start from either a
 * provider or an existing MessageMapper.
 */
package com.bratevan.net.models.mappers.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessageMapper_Factory implements Factory<SendMessageMapper> {
  private final Provider<MessageMapper> messageMapperProvider;

  public SendMessageMapper_Factory(Provider<MessageMapper> messageMapperProvider) {
    this.messageMapperProvider = messageMapperProvider;
  }

  @Override
  public SendMessageMapper get() {
    return provideInstance(messageMapperProvider);
  }

  public static SendMessageMapper provideInstance(Provider<MessageMapper> messageMapperProvider) {
    return new SendMessageMapper(messageMapperProvider.get());
  }

  public static SendMessageMapper_Factory create(Provider<MessageMapper> messageMapperProvider) {
    return new SendMessageMapper_Factory(messageMapperProvider);
  }

  public static SendMessageMapper newSendMessageMapper(MessageMapper messageMapper) {
    return new SendMessageMapper(messageMapper);
  }
}
