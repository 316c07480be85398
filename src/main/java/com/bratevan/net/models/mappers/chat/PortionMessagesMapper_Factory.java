/*
 * Dagger Factory that builds PortionMessagesMapper from a Provider of MessageMapper. Each get()
 * call goes through provideInstance, asks the provider for a MessageMapper and constructs a new
 * mapper. The static create and newPortionMessagesMapper methods let wiring code start from either
 * a provider or an existing MessageMapper instance.
 */
package com.bratevan.net.models.mappers.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortionMessagesMapper_Factory implements Factory<PortionMessagesMapper> {
  private final Provider<MessageMapper> messageMapperProvider;

  public PortionMessagesMapper_Factory(Provider<MessageMapper> messageMapperProvider) {
    this.messageMapperProvider = messageMapperProvider;
  }

  @Override
  public PortionMessagesMapper get() {
    return provideInstance(messageMapperProvider);
  }

  public static PortionMessagesMapper provideInstance(Provider<MessageMapper> messageMapperProvider) {
    return new PortionMessagesMapper(messageMapperProvider.get());
  }

  public static PortionMessagesMapper_Factory create(Provider<MessageMapper> messageMapperProvider) {
    return new PortionMessagesMapper_Factory(messageMapperProvider);
  }

  public static PortionMessagesMapper newPortionMessagesMapper(MessageMapper messageMapper) {
    return new PortionMessagesMapper(messageMapper);
  }
}
