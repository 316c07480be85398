/*
 * Supplies ChatUploadImageRepository objects to Dagger by passing three dependencies to
 * ChatModule.provideChatUploadImageRepository. These are a ChatUploadImageApiServiceOld, a
 * ChatImageCheckExistMapper and a SendMessageMapper. get() goes through provideInstance, which
 * resolves each provider once in order, then through proxyProvideChatUploadImageRepository, which
 * rejects a null result. The repository produced here is one of the dependencies of the
 * ChatInteractor factory in this package. Nothing is cached, so each get() resolves all three
 * dependencies and calls the module again.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.data.chat.uploadimage.ChatUploadImageApiServiceOld;
import com.bratevan.net.models.mappers.chat.SendMessageMapper;
import com.bratevan.net.models.mappers.chat.images.ChatImageCheckExistMapper;
import com.bratevan.net.repositories.chat.uploadimage.ChatUploadImageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatUploadImageRepositoryFactory implements Factory<ChatUploadImageRepository> {
    private final ChatModule module;

    /**
     * Holds a Provider of ChatUploadImageApiServiceOld; the field name leaves off the Old suffix,
     * but no other API service type is involved.
     */
    private final Provider<ChatUploadImageApiServiceOld> chatUploadImageApiServiceProvider;

    private final Provider<ChatImageCheckExistMapper> chatImageCheckExistMapperProvider;

    /**
     * The same SendMessageMapper type is also required by the ChatRepository factory, so both
     * repositories depend on how it is provided.
     */
    private final Provider<SendMessageMapper> sendMessageMapperProvider;

    /**
     * Stores the four references unchecked. A null provider surfaces only when get() calls it.
     */
    public ChatModule_ProvideChatUploadImageRepositoryFactory(ChatModule module,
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

    public static ChatUploadImageRepository provideInstance(ChatModule module,
            Provider<ChatUploadImageApiServiceOld> chatUploadImageApiServiceProvider,
            Provider<ChatImageCheckExistMapper> chatImageCheckExistMapperProvider,
            Provider<SendMessageMapper> sendMessageMapperProvider) {
        // Dependencies resolve left to right: API service, then existence-check mapper, then send
        // mapper. An exception in one skips the rest and the module call.
        return proxyProvideChatUploadImageRepository(
                module,
                chatUploadImageApiServiceProvider.get(),
                chatImageCheckExistMapperProvider.get(),
                sendMessageMapperProvider.get());
    }

    /**
     * Static alternative to the constructor with identical parameters. It returns a new factory
     * each time.
     */
    public static ChatModule_ProvideChatUploadImageRepositoryFactory create(ChatModule module,
            Provider<ChatUploadImageApiServiceOld> chatUploadImageApiServiceProvider,
            Provider<ChatImageCheckExistMapper> chatImageCheckExistMapperProvider,
            Provider<SendMessageMapper> sendMessageMapperProvider) {
        return new ChatModule_ProvideChatUploadImageRepositoryFactory(module,
                chatUploadImageApiServiceProvider,
                chatImageCheckExistMapperProvider,
                sendMessageMapperProvider);
    }

    public static ChatUploadImageRepository proxyProvideChatUploadImageRepository(ChatModule instance,
            ChatUploadImageApiServiceOld chatUploadImageApiService,
            ChatImageCheckExistMapper chatImageCheckExistMapper,
            SendMessageMapper sendMessageMapper) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                instance.provideChatUploadImageRepository(
                        chatUploadImageApiService, chatImageCheckExistMapper, sendMessageMapper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
