/*
 * Supplies DeleteMessageMapper objects to Dagger by resolving a MessageMapper and passing it to
 * ChatModule.provideDeleteMessageMapper. A null result is rejected with a NullPointerException.
 * Nothing is cached, so each get() resolves the MessageMapper and calls the module again.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.models.mappers.chat.DeleteMessageMapper;
import com.bratevan.net.models.mappers.chat.MessageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideDeleteMessageMapperFactory implements Factory<DeleteMessageMapper> {
    private final ChatModule module;

    /**
     * Read only in get(). The same MessageMapper type also feeds the edit mapper and chat
     * repository factories in this package.
     */
    private final Provider<MessageMapper> messageMapperProvider;

    public ChatModule_ProvideDeleteMessageMapperFactory(ChatModule module,
            Provider<MessageMapper> messageMapperProvider) {
        this.module = module;
        this.messageMapperProvider = messageMapperProvider;
    }

    @Override
    public DeleteMessageMapper get() {
        return provideInstance(module, messageMapperProvider);
    }

    public static DeleteMessageMapper provideInstance(ChatModule module,
            Provider<MessageMapper> messageMapperProvider) {
        // Resolves the MessageMapper first; if that throws, the module method is not called.
        return proxyProvideDeleteMessageMapper(module, messageMapperProvider.get());
    }

    public static ChatModule_ProvideDeleteMessageMapperFactory create(ChatModule module,
            Provider<MessageMapper> messageMapperProvider) {
        return new ChatModule_ProvideDeleteMessageMapperFactory(module, messageMapperProvider);
    }

    public static DeleteMessageMapper proxyProvideDeleteMessageMapper(ChatModule instance,
            MessageMapper messageMapper) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideDeleteMessageMapper(messageMapper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
