/*
 * Supplies MessageUiMapper to dagger: get calls provideInstance, which reads DisplayParametersData
 * from the stored provider on every call and builds a new mapper around it. create wraps a
 * provider in a factory, and newMessageUiMapper builds the mapper from a DisplayParametersData
 * already in hand.
 */
package com.bratevan.net.models.mappers.chat;

import com.bratevan.net.data.common.DisplayParametersData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageUiMapper_Factory implements Factory<MessageUiMapper> {
  /**
   * Resolved anew on each get, so every mapper receives whatever the provider returns at that
   * moment.
   */
  private final Provider<DisplayParametersData> displayParametersDataProvider;

  public MessageUiMapper_Factory(Provider<DisplayParametersData> displayParametersDataProvider) {
    this.displayParametersDataProvider = displayParametersDataProvider;
  }

  @Override
  public MessageUiMapper get() {
    return provideInstance(displayParametersDataProvider);
  }

  public static MessageUiMapper provideInstance(
      Provider<DisplayParametersData> displayParametersDataProvider) {
    return new MessageUiMapper(displayParametersDataProvider.get());
  }

  public static MessageUiMapper_Factory create(
      Provider<DisplayParametersData> displayParametersDataProvider) {
    return new MessageUiMapper_Factory(displayParametersDataProvider);
  }

  public static MessageUiMapper newMessageUiMapper(
      DisplayParametersData displayParametersData) {
    return new MessageUiMapper(displayParametersData);
  }
}
