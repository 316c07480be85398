/*
 * Supplies EditMessageMapper objects to Dagger by resolving a MessageMapper and handing it to
 * ChatModule.provideEditMessageMapper. A null result is rejected with a NullPointerException.
 * Nothing is cached, so every get() resolves the MessageMapper and calls the module again.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.models.mappers.chat.EditMessageMapper;
import com.bratevan.net.models.mappers.chat.MessageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideEditMessageMapperFactory implements Factory<EditMessageMapper> {
    private final ChatModule module;

    /**
     * Read only in get(). The delete mapper and chat repository factories here take the same
     * MessageMapper type.
     */
    private final Provider<MessageMapper> messageMapperProvider;

    public ChatModule_ProvideEditMessageMapperFactory(ChatModule module,
            Provider<MessageMapper> messageMapperProvider) {
        this.module = module;
        this.messageMapperProvider = messageMapperProvider;
    }

    @Override
    public EditMessageMapper get() {
        return provideInstance(module, messageMapperProvider);
    }

    public static EditMessageMapper provideInstance(ChatModule module,
            Provider<MessageMapper> messageMapperProvider) {
        // The MessageMapper is resolved before the module is called; a failure there means no
        // module call.
        return proxyProvideEditMessageMapper(module, messageMapperProvider.get());
    }

    public static ChatModule_ProvideEditMessageMapperFactory create(ChatModule module,
            Provider<MessageMapper> messageMapperProvider) {
        return new ChatModule_ProvideEditMessageMapperFactory(module, messageMapperProvider);
    }

    public static EditMessageMapper proxyProvideEditMessageMapper(ChatModule instance,
            MessageMapper messageMapper) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null.
        return Preconditions.checkNotNull(instance.provideEditMessageMapper(messageMapper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
