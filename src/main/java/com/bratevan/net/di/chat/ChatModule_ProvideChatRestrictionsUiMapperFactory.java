/*
 * Supplies ChatRestrictionsUiMapper objects to Dagger by passing a MessageUiMapper and a
 * ChatRestrictionsResourcesProvider to ChatModule.provideChatRestrictionsUiMapper. get() goes
 * through provideInstance, which resolves both providers, then through
 * proxyProvideChatRestrictionsUiMapper, which turns a null result into a NullPointerException. The
 * resources provider is the type produced by the ChatRestrictionsResourcesProvider factory in this
 * package. Nothing is cached here, so every get() resolves both dependencies afresh.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.data.chat.ChatRestrictionsResourcesProvider;
import com.bratevan.net.models.mappers.chat.ChatRestrictionsUiMapper;
import com.bratevan.net.models.mappers.chat.MessageUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatRestrictionsUiMapperFactory implements Factory<ChatRestrictionsUiMapper> {
    private final ChatModule module;

    /**
     * Read only in get(). The MessageUiMapper is not resolved at construction.
     */
    private final Provider<MessageUiMapper> messageUiMapperProvider;

    /**
     * Supplies the ChatRestrictionsResourcesProvider; the name drops the type's prefix, but it
     * holds the same object type the module parameter expects.
     */
    private final Provider<ChatRestrictionsResourcesProvider> resourcesProvider;

    public ChatModule_ProvideChatRestrictionsUiMapperFactory(ChatModule module,
            Provider<MessageUiMapper> messageUiMapperProvider,
            Provider<ChatRestrictionsResourcesProvider> resourcesProvider) {
        this.module = module;
        this.messageUiMapperProvider = messageUiMapperProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public ChatRestrictionsUiMapper get() {
        return provideInstance(module, messageUiMapperProvider, resourcesProvider);
    }

    public static ChatRestrictionsUiMapper provideInstance(ChatModule module,
            Provider<MessageUiMapper> messageUiMapperProvider,
            Provider<ChatRestrictionsResourcesProvider> resourcesProvider) {
        // The message UI mapper is resolved before the resources provider, following Java's left
        // to right evaluation. If the first throws, the second is never requested.
        return proxyProvideChatRestrictionsUiMapper(
                module, messageUiMapperProvider.get(), resourcesProvider.get());
    }

    public static ChatModule_ProvideChatRestrictionsUiMapperFactory create(ChatModule module,
            Provider<MessageUiMapper> messageUiMapperProvider,
            Provider<ChatRestrictionsResourcesProvider> resourcesProvider) {
        // Returns a new factory on every call with the same three arguments; nothing is validated.
        return new ChatModule_ProvideChatRestrictionsUiMapperFactory(module, messageUiMapperProvider,
                resourcesProvider);
    }

    public static ChatRestrictionsUiMapper proxyProvideChatRestrictionsUiMapper(ChatModule instance,
            MessageUiMapper messageUiMapper,
            ChatRestrictionsResourcesProvider resourcesProvider) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null, so get() never yields a null mapper.
        return Preconditions.checkNotNull(instance.provideChatRestrictionsUiMapper(messageUiMapper, resourcesProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
