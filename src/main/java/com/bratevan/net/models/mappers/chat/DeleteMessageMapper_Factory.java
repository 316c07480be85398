/*
 * Supplies DeleteMessageMapper to dagger: get calls provideInstance, which takes a MessageMapper
 * from the stored provider on every call and builds a new mapper. create wraps a provider in a
 * factory, and newDeleteMessageMapper builds directly from a MessageMapper already in hand.
 */
package com.bratevan.net.models.mappers.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMessageMapper_Factory implements Factory<DeleteMessageMapper> {
  private final Provider<MessageMapper> messageMapperProvider;

  public DeleteMessageMapper_Factory(Provider<MessageMapper> messageMapperProvider) {
    this.messageMapperProvider = messageMapperProvider;
  }

  @Override
  public DeleteMessageMapper get() {
    return provideInstance(messageMapperProvider);
  }

  public static DeleteMessageMapper provideInstance(
      Provider<MessageMapper> messageMapperProvider) {
    return new DeleteMessageMapper(messageMapperProvider.get());
  }

  public static DeleteMessageMapper_Factory create(
      Provider<MessageMapper> messageMapperProvider) {
    return new DeleteMessageMapper_Factory(messageMapperProvider);
  }

  public static DeleteMessageMapper newDeleteMessageMapper(MessageMapper messageMapper) {
    return new DeleteMessageMapper(messageMapper);
  }
}
