/*
 * Builds ChatUploadImageRepository objects by drawing an API service, an image-existence mapper
 * and a SendMessageMapper from three providers and passing them to the module's
 * provideChatUploadImageRepository. The path is get, then provideInstance, then
 * proxyProvideChatUploadImageRepository. The last two are static and take every input as an
 * argument. No repository is stored, so each get call produces whatever the module method returns
 * at that moment.
 */
package com.bratevan.net.di.chat.uploadimage;

import com.bratevan.net.data.chat.uploadimage.ChatUploadImageApiServiceOld;
import com.bratevan.net.models.mappers.chat.SendMessageMapper;
import com.bratevan.net.models.mappers.chat.images.ChatImageCheckExistMapper;
import com.bratevan.net.repositories.chat.uploadimage.ChatUploadImageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatUploadImageModule_ProvideChatUploadImageRepositoryFactory implements Factory<ChatUploadImageRepository> {
  private final ChatUploadImageModule module;

  /**
   * The field is named for ChatUploadImageApiService, but it holds a provider of
   * ChatUploadImageApiServiceOld, the type the module method actually accepts.
   */
  private final Provider<ChatUploadImageApiServiceOld> chatUploadImageApiServiceProvider;

  private final Provider<ChatImageCheckExistMapper> chatImageCheckExistMapperProvider;

  /**
   * Resolving this provider may in turn resolve the MessageMapper, because the module builds
   * SendMessageMapper from one.
   */
  private final Provider<SendMessageMapper> sendMessageMapperProvider;

  public ChatUploadImageModule_ProvideChatUploadImageRepositoryFactory(
      ChatUploadImageModule module,
      Provider<ChatUploadImageApiServiceOld> chatUploadImageApiServiceProvider,
      Provider<ChatImageCheckExistMapper> chatImageCheckExistMapperProvider,
      Provider<SendMessageMapper> sendMessageMapperProvider) {
    this.module = module;
    this.chatUploadImageApiServiceProvider = chatUploadImageApiServiceProvider;
    this.chatImageCheckExistMapperProvider = chatImageCheckExistMapperProvider;
    this.sendMessageMapperProvider = sendMessageMapperProvider;
  }

  @Override
  public ChatUploadImageRepository get() {
    return provideInstance(
        module, chatUploadImageApiServiceProvider, chatImageCheckExistMapperProvider, sendMessageMapperProvider);
  }

  public static ChatUploadImageRepository provideInstance(
      ChatUploadImageModule module,
      Provider<ChatUploadImageApiServiceOld> chatUploadImageApiServiceProvider,
      Provider<ChatImageCheckExistMapper> chatImageCheckExistMapperProvider,
      Provider<SendMessageMapper> sendMessageMapperProvider) {
    // The providers are resolved in argument order: API service, then existence mapper, then
    // send-message mapper. An exception from any of them stops the build before the module method
    // is called.
    return proxyProvideChatUploadImageRepository(
        module,
        chatUploadImageApiServiceProvider.get(),
        chatImageCheckExistMapperProvider.get(),
        sendMessageMapperProvider.get());
  }

  public static ChatUploadImageModule_ProvideChatUploadImageRepositoryFactory create(
      ChatUploadImageModule module,
      Provider<ChatUploadImageApiServiceOld> chatUploadImageApiServiceProvider,
      Provider<ChatImageCheckExistMapper> chatImageCheckExistMapperProvider,
      Provider<SendMessageMapper> sendMessageMapperProvider) {
    return new ChatUploadImageModule_ProvideChatUploadImageRepositoryFactory(
        module,
        chatUploadImageApiServiceProvider,
        chatImageCheckExistMapperProvider,
        sendMessageMapperProvider);
  }

  public static ChatUploadImageRepository proxyProvideChatUploadImageRepository(
      ChatUploadImageModule instance,
      ChatUploadImageApiServiceOld chatUploadImageApiService,
      ChatImageCheckExistMapper chatImageCheckExistMapper,
      SendMessageMapper sendMessageMapper) {
    // checkNotNull turns a null repository from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideChatUploadImageRepository(chatUploadImageApiService, chatImageCheckExistMapper, sendMessageMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
