/*
 * Supplies ChatInteractor objects to Dagger by calling ChatModule.provideChatInteractor with eight
 * dependencies taken from injected providers. The constructor, or the static create method, stores
 * the module and the providers. get() hands them to provideInstance, which resolves each provider
 * once, in parameter order, and passes the results to proxyProvideChatInteractor. That last step
 * calls the module method and rejects a null result with a NullPointerException. Nothing is kept
 * between calls, so each get() resolves all eight providers again and asks the module for a new
 * result.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.business.chat.ChatInteractor;
import com.bratevan.net.data.chat.ChatImageCacheControl;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.chat.ChatRepository;
import com.bratevan.net.repositories.chat.uploadimage.ChatUploadImageRepository;
import com.bratevan.net.repositories.myprofile.MyProfileRepository;
import com.bratevan.net.repositories.neweventscounter.NewEventsCounterRepository;
import com.bratevan.net.repositories.profile.ProfileRepository;
import com.bratevan.net.repositories.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatInteractorFactory implements Factory<ChatInteractor> {
    /**
     * Module whose provideChatInteractor method builds the result. It only reaches the module as
     * the instance argument of proxyProvideChatInteractor, so a null module fails when get() runs,
     * not at construction.
     */
    private final ChatModule module;

    /**
     * Each provider field is read only inside get(), never in the constructor. Dependencies are
     * therefore resolved when an interactor is requested, not when this factory is wired.
     */
    private final Provider<ChatRepository> chatRepositoryProvider;

    private final Provider<MyProfileRepository> myProfileRepositoryProvider;

    private final Provider<ProfileRepository> profileRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<ChatUploadImageRepository> chatUploadImageRepositoryProvider;

    private final Provider<NewEventsCounterRepository> newEventsCounterRepositoryProvider;

    private final Provider<ChatImageCacheControl> chatImageCacheControlProvider;

    /**
     * This is a Provider of SchedulersProvider despite the short name; provideInstance unwraps it
     * with get() before the module sees it.
     */
    private final Provider<SchedulersProvider> schedulersProvider;

    /**
     * Stores the references without checking them. A null provider only shows up as a
     * NullPointerException when get() calls it.
     */
    public ChatModule_ProvideChatInteractorFactory(ChatModule module,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<MyProfileRepository> myProfileRepositoryProvider,
            Provider<ProfileRepository> profileRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ChatUploadImageRepository> chatUploadImageRepositoryProvider,
            Provider<NewEventsCounterRepository> newEventsCounterRepositoryProvider,
            Provider<ChatImageCacheControl> chatImageCacheControlProvider,
            Provider<SchedulersProvider> schedulersProvider) {
        this.module = module;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.myProfileRepositoryProvider = myProfileRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.chatUploadImageRepositoryProvider = chatUploadImageRepositoryProvider;
        this.newEventsCounterRepositoryProvider = newEventsCounterRepositoryProvider;
        this.chatImageCacheControlProvider = chatImageCacheControlProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Delegates to the static provideInstance with this object's fields, so Dagger's get() path
     * and direct static callers run the same code.
     */
    @Override
    public ChatInteractor get() {
        return provideInstance(
                module,
                chatRepositoryProvider,
                myProfileRepositoryProvider,
                profileRepositoryProvider,
                userRepositoryProvider,
                chatUploadImageRepositoryProvider,
                newEventsCounterRepositoryProvider,
                chatImageCacheControlProvider,
                schedulersProvider);
    }

    /**
     * Java evaluates the eight get() calls left to right, so dependencies resolve in parameter
     * order: chat repository first, schedulers last. If one throws, the later providers are not
     * asked and the module method is never called.
     */
    public static ChatInteractor provideInstance(ChatModule module,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<MyProfileRepository> myProfileRepositoryProvider,
            Provider<ProfileRepository> profileRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ChatUploadImageRepository> chatUploadImageRepositoryProvider,
            Provider<NewEventsCounterRepository> newEventsCounterRepositoryProvider,
            Provider<ChatImageCacheControl> chatImageCacheControlProvider,
            Provider<SchedulersProvider> schedulersProvider) {
        return proxyProvideChatInteractor(
                module,
                chatRepositoryProvider.get(),
                myProfileRepositoryProvider.get(),
                profileRepositoryProvider.get(),
                userRepositoryProvider.get(),
                chatUploadImageRepositoryProvider.get(),
                newEventsCounterRepositoryProvider.get(),
                chatImageCacheControlProvider.get(),
                schedulersProvider.get());
    }

    /**
     * Static alternative to the constructor. It takes the same nine arguments in the same order
     * and returns a new factory without validating or caching anything.
     */
    public static ChatModule_ProvideChatInteractorFactory create(ChatModule module,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<MyProfileRepository> myProfileRepositoryProvider,
            Provider<ProfileRepository> profileRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ChatUploadImageRepository> chatUploadImageRepositoryProvider,
            Provider<NewEventsCounterRepository> newEventsCounterRepositoryProvider,
            Provider<ChatImageCacheControl> chatImageCacheControlProvider,
            Provider<SchedulersProvider> schedulersProvider) {
        return new ChatModule_ProvideChatInteractorFactory(module,
                chatRepositoryProvider,
                myProfileRepositoryProvider,
                profileRepositoryProvider,
                userRepositoryProvider,
                chatUploadImageRepositoryProvider,
                newEventsCounterRepositoryProvider,
                chatImageCacheControlProvider,
                schedulersProvider);
    }

    /**
     * Takes already resolved dependencies, so it can be called without Provider wrappers. It
     * forwards them to the module in the order received.
     */
    public static ChatInteractor proxyProvideChatInteractor(ChatModule instance,
            ChatRepository chatRepository,
            MyProfileRepository myProfileRepository,
            ProfileRepository profileRepository,
            UserRepository userRepository,
            ChatUploadImageRepository chatUploadImageRepository,
            NewEventsCounterRepository newEventsCounterRepository,
            ChatImageCacheControl chatImageCacheControl,
            SchedulersProvider schedulersProvider) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so get() never hands out a null ChatInteractor.
        return Preconditions.checkNotNull(instance.provideChatInteractor(
                chatRepository,
                myProfileRepository,
                profileRepository,
                userRepository,
                chatUploadImageRepository,
                newEventsCounterRepository,
                chatImageCacheControl,
                schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
