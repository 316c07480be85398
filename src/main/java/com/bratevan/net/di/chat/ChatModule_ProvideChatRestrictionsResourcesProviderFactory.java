/*
 * Supplies ChatRestrictionsResourcesProvider objects to Dagger by resolving a UserCommand and
 * passing it to ChatModule.provideChatRestrictionsResourcesProvider. get() goes through
 * provideInstance and proxyProvideChatRestrictionsResourcesProvider, which rejects a null result.
 * Nothing is cached, so each get() resolves the UserCommand and calls the module again.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.data.chat.ChatRestrictionsResourcesProvider;
import com.bratevan.net.utils.command.UserCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatRestrictionsResourcesProviderFactory implements Factory<ChatRestrictionsResourcesProvider> {
    private final ChatModule module;

    /**
     * Read only in get(). The UserCommand is not resolved until a resources provider is requested.
     */
    private final Provider<UserCommand> userCommandProvider;

    public ChatModule_ProvideChatRestrictionsResourcesProviderFactory(ChatModule module,
            Provider<UserCommand> userCommandProvider) {
        this.module = module;
        this.userCommandProvider = userCommandProvider;
    }

    @Override
    public ChatRestrictionsResourcesProvider get() {
        return provideInstance(module, userCommandProvider);
    }

    public static ChatRestrictionsResourcesProvider provideInstance(ChatModule module,
            Provider<UserCommand> userCommandProvider) {
        // Resolves the single dependency and hands it to the module, so a failure in the
        // UserCommand provider stops the module call.
        return proxyProvideChatRestrictionsResourcesProvider(module, userCommandProvider.get());
    }

    public static ChatModule_ProvideChatRestrictionsResourcesProviderFactory create(ChatModule module,
            Provider<UserCommand> userCommandProvider) {
        return new ChatModule_ProvideChatRestrictionsResourcesProviderFactory(module, userCommandProvider);
    }

    public static ChatRestrictionsResourcesProvider proxyProvideChatRestrictionsResourcesProvider(
            ChatModule instance, UserCommand userCommand) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideChatRestrictionsResourcesProvider(userCommand), "Cannot return null from a non-@Nullable @Provides method");
    }
}
