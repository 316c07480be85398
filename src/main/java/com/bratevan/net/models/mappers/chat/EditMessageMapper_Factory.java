/*
 * Supplies EditMessageMapper to dagger: get calls provideInstance, which takes a MessageMapper
 * from the stored provider on every call and builds a new mapper. create wraps a provider in a
 * factory, and newEditMessageMapper builds directly from a MessageMapper already in hand.
 */
package com.bratevan.net.models.mappers.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditMessageMapper_Factory implements Factory<EditMessageMapper> {
  private final Provider<MessageMapper> messageMapperProvider;

  public EditMessageMapper_Factory(Provider<MessageMapper> messageMapperProvider) {
    this.messageMapperProvider = messageMapperProvider;
  }

  @Override
  public EditMessageMapper get() {
    return provideInstance(messageMapperProvider);
  }

  public static EditMessageMapper provideInstance(
      Provider<MessageMapper> messageMapperProvider) {
    return new EditMessageMapper(messageMapperProvider.get());
  }

  public static EditMessageMapper_Factory create(
      Provider<MessageMapper> messageMapperProvider) {
    return new EditMessageMapper_Factory(messageMapperProvider);
  }

  public static EditMessageMapper newEditMessageMapper(MessageMapper messageMapper) {
    return new EditMessageMapper(messageMapper);
  }
}
