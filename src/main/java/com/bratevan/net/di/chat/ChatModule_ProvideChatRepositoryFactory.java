/*
 * Supplies ChatRepository objects to Dagger by calling ChatModule.provideChatRepository with
 * twelve dependencies. These are two API services, an image URL factory, an UnsetMessagesDataStore
 * and eight mappers. The constructor, or the static create method, stores the module and the
 * twelve providers. get() passes them to provideInstance, which resolves each provider once, in
 * declaration order, then calls proxyProvideChatRepository. That method invokes the module and
 * turns a null result into a NullPointerException. No repository is kept here, so every get() call
 * resolves all twelve providers again and calls the module again.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.data.chat.ChatApiService;
import com.bratevan.net.data.chat.ChatImageUrlFactory;
import com.bratevan.net.data.chat.ChatImagesApiService;
import com.bratevan.net.data.chat.unsetmessages.UnsetMessagesDataStore;
import com.bratevan.net.models.mappers.OnlyStatusResultMapper;
import com.bratevan.net.models.mappers.chat.DeleteMessageMapper;
import com.bratevan.net.models.mappers.chat.EditMessageMapper;
import com.bratevan.net.models.mappers.chat.MarkAllMessagesAsReadResultMapper;
import com.bratevan.net.models.mappers.chat.MessageMapper;
import com.bratevan.net.models.mappers.chat.PortionMessagesMapper;
import com.bratevan.net.models.mappers.chat.SendMessageMapper;
import com.bratevan.net.models.mappers.chat.images.ImageMessagesAccessStatusMapper;
import com.bratevan.net.repositories.chat.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatRepositoryFactory implements Factory<ChatRepository> {
    /**
     * Module whose provideChatRepository method builds the repository. It is dereferenced only
     * inside proxyProvideChatRepository, so a null module goes unnoticed until the first get().
     */
    private final ChatModule module;

    /**
     * The provider fields are read only in get(). None of them is called at construction, so a
     * dependency that fails to build only fails when a repository is requested.
     */
    private final Provider<ChatApiService> chatApiServiceProvider;

    private final Provider<ChatImagesApiService> chatImagesApiServiceProvider;

    private final Provider<ChatImageUrlFactory> chatImageUrlFactoryProvider;

    private final Provider<UnsetMessagesDataStore> unsetMessagesDataStoreProvider;

    /**
     * First of the eight mapper providers. Each mapper is resolved separately, and the module
     * receives them as individual arguments in this field order.
     */
    private final Provider<PortionMessagesMapper> portionMessagesMapperProvider;

    /**
     * MessageMapper is also the only input of the DeleteMessageMapper and EditMessageMapper
     * factories in this package. A change to how it is provided reaches all three.
     */
    private final Provider<MessageMapper> messageMapperProvider;

    private final Provider<ImageMessagesAccessStatusMapper> imageMessagesAccessStatusMapperProvider;

    /**
     * SendMessageMapper is also an input of the ChatUploadImageRepository factory in this package,
     * so both repositories depend on its provision.
     */
    private final Provider<SendMessageMapper> sendMessageMapperProvider;

    private final Provider<EditMessageMapper> editMessageMapperProvider;

    private final Provider<DeleteMessageMapper> deleteMessageMapperProvider;

    private final Provider<MarkAllMessagesAsReadResultMapper> markAllMessagesAsReadResultMapperProvider;

    private final Provider<OnlyStatusResultMapper> onlyStatusResultMapperProvider;

    /**
     * Assigns all thirteen references without checks. A null provider surfaces only as a
     * NullPointerException when get() calls it.
     */
    public ChatModule_ProvideChatRepositoryFactory(ChatModule module,
            Provider<ChatApiService> chatApiServiceProvider,
            Provider<ChatImagesApiService> chatImagesApiServiceProvider,
            Provider<ChatImageUrlFactory> chatImageUrlFactoryProvider,
            Provider<UnsetMessagesDataStore> unsetMessagesDataStoreProvider,
            Provider<PortionMessagesMapper> portionMessagesMapperProvider,
            Provider<MessageMapper> messageMapperProvider,
            Provider<ImageMessagesAccessStatusMapper> imageMessagesAccessStatusMapperProvider,
            Provider<SendMessageMapper> sendMessageMapperProvider,
            Provider<EditMessageMapper> editMessageMapperProvider,
            Provider<DeleteMessageMapper> deleteMessageMapperProvider,
            Provider<MarkAllMessagesAsReadResultMapper> markAllMessagesAsReadResultMapperProvider,
            Provider<OnlyStatusResultMapper> onlyStatusResultMapperProvider) {
        this.module = module;
        this.chatApiServiceProvider = chatApiServiceProvider;
        this.chatImagesApiServiceProvider = chatImagesApiServiceProvider;
        this.chatImageUrlFactoryProvider = chatImageUrlFactoryProvider;
        this.unsetMessagesDataStoreProvider = unsetMessagesDataStoreProvider;
        this.portionMessagesMapperProvider = portionMessagesMapperProvider;
        this.messageMapperProvider = messageMapperProvider;
        this.imageMessagesAccessStatusMapperProvider = imageMessagesAccessStatusMapperProvider;
        this.sendMessageMapperProvider = sendMessageMapperProvider;
        this.editMessageMapperProvider = editMessageMapperProvider;
        this.deleteMessageMapperProvider = deleteMessageMapperProvider;
        this.markAllMessagesAsReadResultMapperProvider = markAllMessagesAsReadResultMapperProvider;
        this.onlyStatusResultMapperProvider = onlyStatusResultMapperProvider;
    }

    /**
     * Delegates to the static provideInstance with this object's fields, keeping one code path for
     * Dagger and for static callers.
     */
    @Override
    public ChatRepository get() {
        return provideInstance(
                module,
                chatApiServiceProvider,
                chatImagesApiServiceProvider,
                chatImageUrlFactoryProvider,
                unsetMessagesDataStoreProvider,
                portionMessagesMapperProvider,
                messageMapperProvider,
                imageMessagesAccessStatusMapperProvider,
                sendMessageMapperProvider,
                editMessageMapperProvider,
                deleteMessageMapperProvider,
                markAllMessagesAsReadResultMapperProvider,
                onlyStatusResultMapperProvider);
    }

    /**
     * Java evaluates the twelve get() calls left to right, so chatApiService is resolved first and
     * onlyStatusResultMapper last. If any provider throws, the ones after it are not asked and the
     * module is not called. Two get() calls on this method produce two full rounds of resolution.
     */
    public static ChatRepository provideInstance(ChatModule module,
            Provider<ChatApiService> chatApiServiceProvider,
            Provider<ChatImagesApiService> chatImagesApiServiceProvider,
            Provider<ChatImageUrlFactory> chatImageUrlFactoryProvider,
            Provider<UnsetMessagesDataStore> unsetMessagesDataStoreProvider,
            Provider<PortionMessagesMapper> portionMessagesMapperProvider,
            Provider<MessageMapper> messageMapperProvider,
            Provider<ImageMessagesAccessStatusMapper> imageMessagesAccessStatusMapperProvider,
            Provider<SendMessageMapper> sendMessageMapperProvider,
            Provider<EditMessageMapper> editMessageMapperProvider,
            Provider<DeleteMessageMapper> deleteMessageMapperProvider,
            Provider<MarkAllMessagesAsReadResultMapper> markAllMessagesAsReadResultMapperProvider,
            Provider<OnlyStatusResultMapper> onlyStatusResultMapperProvider) {
        // The argument order here must match proxyProvideChatRepository's parameter list exactly.
        // Several of these types could be swapped only if they shared a type, and none do, so a
        // mismatch would fail to compile.
        return proxyProvideChatRepository(
                module,
                chatApiServiceProvider.get(),
                chatImagesApiServiceProvider.get(),
                chatImageUrlFactoryProvider.get(),
                unsetMessagesDataStoreProvider.get(),
                portionMessagesMapperProvider.get(),
                messageMapperProvider.get(),
                imageMessagesAccessStatusMapperProvider.get(),
                sendMessageMapperProvider.get(),
                editMessageMapperProvider.get(),
                deleteMessageMapperProvider.get(),
                markAllMessagesAsReadResultMapperProvider.get(),
                onlyStatusResultMapperProvider.get());
    }

    /**
     * Static alternative to the constructor with the same thirteen parameters in the same order.
     * It returns a new factory and does no validation or caching.
     */
    public static ChatModule_ProvideChatRepositoryFactory create(ChatModule module,
            Provider<ChatApiService> chatApiServiceProvider,
            Provider<ChatImagesApiService> chatImagesApiServiceProvider,
            Provider<ChatImageUrlFactory> chatImageUrlFactoryProvider,
            Provider<UnsetMessagesDataStore> unsetMessagesDataStoreProvider,
            Provider<PortionMessagesMapper> portionMessagesMapperProvider,
            Provider<MessageMapper> messageMapperProvider,
            Provider<ImageMessagesAccessStatusMapper> imageMessagesAccessStatusMapperProvider,
            Provider<SendMessageMapper> sendMessageMapperProvider,
            Provider<EditMessageMapper> editMessageMapperProvider,
            Provider<DeleteMessageMapper> deleteMessageMapperProvider,
            Provider<MarkAllMessagesAsReadResultMapper> markAllMessagesAsReadResultMapperProvider,
            Provider<OnlyStatusResultMapper> onlyStatusResultMapperProvider) {
        return new ChatModule_ProvideChatRepositoryFactory(module,
                chatApiServiceProvider,
                chatImagesApiServiceProvider,
                chatImageUrlFactoryProvider,
                unsetMessagesDataStoreProvider,
                portionMessagesMapperProvider,
                messageMapperProvider,
                imageMessagesAccessStatusMapperProvider,
                sendMessageMapperProvider,
                editMessageMapperProvider,
                deleteMessageMapperProvider,
                markAllMessagesAsReadResultMapperProvider,
                onlyStatusResultMapperProvider);
    }

    /**
     * Works on resolved objects rather than providers, so it can build a repository from
     * dependencies obtained elsewhere. It forwards them to the module unchanged and in the order
     * received.
     */
    public static ChatRepository proxyProvideChatRepository(ChatModule instance,
            ChatApiService chatApiService,
            ChatImagesApiService chatImagesApiService,
            ChatImageUrlFactory chatImageUrlFactory,
            UnsetMessagesDataStore unsetMessagesDataStore,
            PortionMessagesMapper portionMessagesMapper,
            MessageMapper messageMapper,
            ImageMessagesAccessStatusMapper imageMessagesAccessStatusMapper,
            SendMessageMapper sendMessageMapper,
            EditMessageMapper editMessageMapper,
            DeleteMessageMapper deleteMessageMapper,
            MarkAllMessagesAsReadResultMapper markAllMessagesAsReadResultMapper,
            OnlyStatusResultMapper onlyStatusResultMapper) {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module returns null, so a null ChatRepository never leaves this factory.
        return Preconditions.checkNotNull(instance.provideChatRepository(
                chatApiService,
                chatImagesApiService,
                chatImageUrlFactory,
                unsetMessagesDataStore,
                portionMessagesMapper,
                messageMapper,
                imageMessagesAccessStatusMapper,
                sendMessageMapper,
                editMessageMapper,
                deleteMessageMapper,
                markAllMessagesAsReadResultMapper,
                onlyStatusResultMapper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
