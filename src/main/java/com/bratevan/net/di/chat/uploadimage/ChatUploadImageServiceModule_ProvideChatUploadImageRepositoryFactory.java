/*
 * Builds a ChatUploadImageServiceRepository for the dependency graph by delegating to the module's
 * provideChatUploadImageRepository method. The instance holds only the module and three providers.
 * Each get() resolves the API service, the image-exists mapper and the send-message mapper from
 * those providers, then hands them to the static proxy, which calls the module and rejects a null
 * result. Nothing is cached here, so every get() asks the providers again and calls the module
 * method again.
 */
package com.bratevan.net.di.chat.uploadimage;

import com.bratevan.net.data.chat.uploadimage.ChatUploadImageApiService;
import com.bratevan.net.models.mappers.chat.SendMessageMapper;
import com.bratevan.net.models.mappers.chat.images.ChatImageCheckExistMapper;
import com.bratevan.net.repositories.chat.uploadimage.ChatUploadImageServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatUploadImageServiceModule_ProvideChatUploadImageRepositoryFactory
    implements Factory<ChatUploadImageServiceRepository> {
  /**
   * Module whose provide method builds the repository; it is kept by reference and used on every
   * get().
   */
  private final ChatUploadImageServiceModule module;

  private final Provider<ChatUploadImageApiService> chatUploadImageApiServiceProvider;

  private final Provider<ChatImageCheckExistMapper> chatImageCheckExistMapperProvider;

  private final Provider<SendMessageMapper> sendMessageMapperProvider;

  public ChatUploadImageServiceModule_ProvideChatUploadImageRepositoryFactory(
      ChatUploadImageServiceModule module,
      Provider<ChatUploadImageApiService> chatUploadImageApiServiceProvider,
      Provider<ChatImageCheckExistMapper> chatImageCheckExistMapperProvider,
      Provider<SendMessageMapper> sendMessageMapperProvider) {
    this.module = module;
    this.chatUploadImageApiServiceProvider = chatUploadImageApiServiceProvider;
    this.chatImageCheckExistMapperProvider = chatImageCheckExistMapperProvider;
    this.sendMessageMapperProvider = sendMessageMapperProvider;
  }

  /**
   * Routes through the static path so the instance entry point and the static entry points share
   * one construction route.
   */
  @Override
  public ChatUploadImageServiceRepository get() {
    return provideInstance(
        module,
        chatUploadImageApiServiceProvider,
        chatImageCheckExistMapperProvider,
        sendMessageMapperProvider);
  }

  /**
   * Resolves the providers in argument order: API service, image-exists mapper, then send-message
   * mapper. If any provider throws, the module method is never called.
   */
  public static ChatUploadImageServiceRepository provideInstance(
      ChatUploadImageServiceModule module,
      Provider<ChatUploadImageApiService> chatUploadImageApiServiceProvider,
      Provider<ChatImageCheckExistMapper> chatImageCheckExistMapperProvider,
      Provider<SendMessageMapper> sendMessageMapperProvider) {
    return proxyProvideChatUploadImageRepository(
        module,
        chatUploadImageApiServiceProvider.get(),
        chatImageCheckExistMapperProvider.get(),
        sendMessageMapperProvider.get());
  }

  /**
   * Only stores its arguments, like the constructor; no provider is resolved until get() is
   * called.
   */
  public static ChatUploadImageServiceModule_ProvideChatUploadImageRepositoryFactory create(
      ChatUploadImageServiceModule module,
      Provider<ChatUploadImageApiService> chatUploadImageApiServiceProvider,
      Provider<ChatImageCheckExistMapper> chatImageCheckExistMapperProvider,
      Provider<SendMessageMapper> sendMessageMapperProvider) {
    return new ChatUploadImageServiceModule_ProvideChatUploadImageRepositoryFactory(
        module,
        chatUploadImageApiServiceProvider,
        chatImageCheckExistMapperProvider,
        sendMessageMapperProvider);
  }

  /**
   * Entry point for callers that already hold resolved instances rather than providers; it calls
   * the module directly.
   */
  public static ChatUploadImageServiceRepository proxyProvideChatUploadImageRepository(
      ChatUploadImageServiceModule instance,
      ChatUploadImageApiService chatUploadImageApiService,
      ChatImageCheckExistMapper chatImageCheckExistMapper,
      SendMessageMapper sendMessageMapper) {
    // A null from the module becomes a NullPointerException with this message, so null never
    // enters the graph.
    return Preconditions.checkNotNull(
        instance.provideChatUploadImageRepository(
            chatUploadImageApiService, chatImageCheckExistMapper, sendMessageMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
