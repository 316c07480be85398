/*
 * Supplies ChatRestrictionsUiMapper instances to dagger through the Factory interface. get
 * delegates to provideInstance, which pulls a MessageUiMapper and a
 * ChatRestrictionsResourcesProvider from the stored providers on every call and passes them to the
 * mapper's constructor, so each get builds a new mapper. create wraps two providers in a factory,
 * and newChatRestrictionsUiMapper skips the providers for callers that already hold both
 * dependencies.
 */
package com.bratevan.net.models.mappers.chat;

import com.bratevan.net.data.chat.ChatRestrictionsResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRestrictionsUiMapper_Factory implements Factory<ChatRestrictionsUiMapper> {
  /**
   * The held providers are resolved only when an instance is requested, not at construction.
   */
  private final Provider<MessageUiMapper> messageUiMapperProvider;

  private final Provider<ChatRestrictionsResourcesProvider> resourcesProvider;

  public ChatRestrictionsUiMapper_Factory(Provider<MessageUiMapper> messageUiMapperProvider,
      Provider<ChatRestrictionsResourcesProvider> resourcesProvider) {
    this.messageUiMapperProvider = messageUiMapperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ChatRestrictionsUiMapper get() {
    return provideInstance(messageUiMapperProvider, resourcesProvider);
  }

  public static ChatRestrictionsUiMapper provideInstance(
      Provider<MessageUiMapper> messageUiMapperProvider,
      Provider<ChatRestrictionsResourcesProvider> resourcesProvider) {
    return new ChatRestrictionsUiMapper(
        messageUiMapperProvider.get(), resourcesProvider.get());
  }

  public static ChatRestrictionsUiMapper_Factory create(
      Provider<MessageUiMapper> messageUiMapperProvider,
      Provider<ChatRestrictionsResourcesProvider> resourcesProvider) {
    return new ChatRestrictionsUiMapper_Factory(messageUiMapperProvider, resourcesProvider);
  }

  public static ChatRestrictionsUiMapper newChatRestrictionsUiMapper(
      MessageUiMapper messageUiMapper, ChatRestrictionsResourcesProvider resourcesProvider) {
    return new ChatRestrictionsUiMapper(messageUiMapper, resourcesProvider);
  }
}
