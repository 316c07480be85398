/*
 * Builds MessageMapper objects from ChatModule using two dependencies, a
 * ChatStringResourcesProvider and an AboutMyProfileData, each held as a Provider. On every get()
 * the factory first pulls one value from each Provider. It then passes both to the module's
 * provideMessageMapper and checks that the result is non-null. No instance is kept between calls.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.data.chat.ChatStringResourcesProvider;
import com.bratevan.net.data.myprofile.AboutMyProfileData;
import com.bratevan.net.models.mappers.chat.MessageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideMessageMapperFactory implements Factory<MessageMapper> {
  private final ChatModule module;

  /**
   * Providers are stored instead of values, so each dependency is fetched lazily when get() runs
   * rather than when the factory is built.
   */
  private final Provider<ChatStringResourcesProvider> chatStringResourcesProvider;

  private final Provider<AboutMyProfileData> aboutMyProfileDataProvider;

  public ChatModule_ProvideMessageMapperFactory(ChatModule module,
      Provider<ChatStringResourcesProvider> chatStringResourcesProvider,
      Provider<AboutMyProfileData> aboutMyProfileDataProvider) {
    this.module = module;
    this.chatStringResourcesProvider = chatStringResourcesProvider;
    this.aboutMyProfileDataProvider = aboutMyProfileDataProvider;
  }

  @Override
  public MessageMapper get() {
    return provideInstance(module, chatStringResourcesProvider, aboutMyProfileDataProvider);
  }

  public static MessageMapper provideInstance(ChatModule module,
      Provider<ChatStringResourcesProvider> chatStringResourcesProvider,
      Provider<AboutMyProfileData> aboutMyProfileDataProvider) {
    // Java evaluates arguments left to right, so the string resources are fetched before the
    // profile data, and each Provider's get() runs once per call.
    return proxyProvideMessageMapper(module, chatStringResourcesProvider.get(), aboutMyProfileDataProvider.get());
  }

  public static ChatModule_ProvideMessageMapperFactory create(ChatModule module,
      Provider<ChatStringResourcesProvider> chatStringResourcesProvider,
      Provider<AboutMyProfileData> aboutMyProfileDataProvider) {
    return new ChatModule_ProvideMessageMapperFactory(module, chatStringResourcesProvider, aboutMyProfileDataProvider);
  }

  public static MessageMapper proxyProvideMessageMapper(ChatModule instance,
      ChatStringResourcesProvider chatStringResourcesProvider,
      AboutMyProfileData aboutMyProfileData) {
    // A null from the module becomes a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideMessageMapper(chatStringResourcesProvider, aboutMyProfileData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
