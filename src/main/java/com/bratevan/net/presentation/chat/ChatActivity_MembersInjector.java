/*
 * Dagger members injector that fills five dependency fields of a ChatActivity from providers. It
 * is built with one provider per dependency, through the constructor or create(). Each
 * injectMembers call asks every provider for a value and assigns it directly to the activity's
 * field. Whether a value is a new object or a shared one depends on how each provider is bound.
 */
package com.bratevan.net.presentation.chat;

import com.bratevan.net.business.chat.ChatInteractor;
import com.bratevan.net.data.chat.ChatStringResourcesProvider;
import com.bratevan.net.models.mappers.chat.ChatRestrictionsUiMapper;
import com.bratevan.net.models.mappers.chat.MessageUiMapper;
import com.bratevan.net.presentation.common.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The fields it writes are assigned directly, so in ChatActivity they must stay visible to this
 * package.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ChatRestrictionsUiMapper> chatRestrictionsUiMapperProvider;

  private final Provider<MessageUiMapper> messageUiMapperProvider;

  private final Provider<ChatStringResourcesProvider> chatStringResourcesProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ChatActivity_MembersInjector(
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ChatRestrictionsUiMapper> chatRestrictionsUiMapperProvider,
      Provider<MessageUiMapper> messageUiMapperProvider,
      Provider<ChatStringResourcesProvider> chatStringResourcesProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.chatInteractorProvider = chatInteractorProvider;
    this.chatRestrictionsUiMapperProvider = chatRestrictionsUiMapperProvider;
    this.messageUiMapperProvider = messageUiMapperProvider;
    this.chatStringResourcesProvider = chatStringResourcesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ChatRestrictionsUiMapper> chatRestrictionsUiMapperProvider,
      Provider<MessageUiMapper> messageUiMapperProvider,
      Provider<ChatStringResourcesProvider> chatStringResourcesProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ChatActivity_MembersInjector(
        chatInteractorProvider,
        chatRestrictionsUiMapperProvider,
        messageUiMapperProvider,
        chatStringResourcesProvider,
        schedulersProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    injectChatInteractor(instance, chatInteractorProvider.get());
    injectChatRestrictionsUiMapper(instance, chatRestrictionsUiMapperProvider.get());
    injectMessageUiMapper(instance, messageUiMapperProvider.get());
    injectChatStringResourcesProvider(instance, chatStringResourcesProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * Static setters let other injection code set a single field without a full injector instance.
   */
  public static void injectChatInteractor(ChatActivity instance, ChatInteractor chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }

  public static void injectChatRestrictionsUiMapper(
      ChatActivity instance, ChatRestrictionsUiMapper chatRestrictionsUiMapper) {
    instance.chatRestrictionsUiMapper = chatRestrictionsUiMapper;
  }

  public static void injectMessageUiMapper(
      ChatActivity instance, MessageUiMapper messageUiMapper) {
    instance.messageUiMapper = messageUiMapper;
  }

  public static void injectChatStringResourcesProvider(
      ChatActivity instance, ChatStringResourcesProvider chatStringResourcesProvider) {
    instance.chatStringResourcesProvider = chatStringResourcesProvider;
  }

  public static void injectSchedulersProvider(
      ChatActivity instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
