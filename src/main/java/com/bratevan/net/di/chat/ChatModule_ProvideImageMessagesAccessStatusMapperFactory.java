/*
 * Supplies ImageMessagesAccessStatusMapper objects to Dagger by calling
 * ChatModule.provideImageMessagesAccessStatusMapper, which takes no dependencies. A null result is
 * rejected with a NullPointerException. Nothing is cached, so each get() calls the module again.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.models.mappers.chat.images.ImageMessagesAccessStatusMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideImageMessagesAccessStatusMapperFactory implements Factory<ImageMessagesAccessStatusMapper> {
    private final ChatModule module;

    /**
     * Only the module is stored, since the provide method has no parameters to resolve.
     */
    public ChatModule_ProvideImageMessagesAccessStatusMapperFactory(ChatModule module) {
        this.module = module;
    }

    @Override
    public ImageMessagesAccessStatusMapper get() {
        return provideInstance(module);
    }

    public static ImageMessagesAccessStatusMapper provideInstance(ChatModule module) {
        return proxyProvideImageMessagesAccessStatusMapper(module);
    }

    public static ChatModule_ProvideImageMessagesAccessStatusMapperFactory create(ChatModule module) {
        return new ChatModule_ProvideImageMessagesAccessStatusMapperFactory(module);
    }

    public static ImageMessagesAccessStatusMapper proxyProvideImageMessagesAccessStatusMapper(
            ChatModule instance) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        // A null module fails here too, when the method is called on it.
        return Preconditions.checkNotNull(
                instance.provideImageMessagesAccessStatusMapper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
