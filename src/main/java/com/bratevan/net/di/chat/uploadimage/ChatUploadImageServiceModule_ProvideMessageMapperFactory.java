/*
 * Supplies a MessageMapper by resolving a ChatStringResourcesProvider and AboutMyProfileData and
 * passing both to the module's provideMessageMapper method. get() delegates to the static
 * provideInstance, which resolves the providers in declaration order and calls the static proxy.
 * The proxy invokes the module and enforces a non-null result. The mapper produced here is what
 * the send-message mapper factory consumes through its MessageMapper provider.
 */
package com.bratevan.net.di.chat.uploadimage;

import com.bratevan.net.data.chat.ChatStringResourcesProvider;
import com.bratevan.net.data.myprofile.AboutMyProfileData;
import com.bratevan.net.models.mappers.chat.MessageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatUploadImageServiceModule_ProvideMessageMapperFactory
    implements Factory<MessageMapper> {
  private final ChatUploadImageServiceModule module;

  /**
   * Provider of chat string resources; the field name drops the word Provider that the other
   * fields carry, but it still holds a Provider.
   */
  private final Provider<ChatStringResourcesProvider> chatStringResourcesProvider;

  private final Provider<AboutMyProfileData> aboutMyProfileDataProvider;

  public ChatUploadImageServiceModule_ProvideMessageMapperFactory(
      ChatUploadImageServiceModule module,
      Provider<ChatStringResourcesProvider> chatStringResourcesProvider,
      Provider<AboutMyProfileData> aboutMyProfileDataProvider) {
    this.module = module;
    this.chatStringResourcesProvider = chatStringResourcesProvider;
    this.aboutMyProfileDataProvider = aboutMyProfileDataProvider;
  }

  @Override
  public MessageMapper get() {
    // Single construction route shared with the static callers.
    return provideInstance(module, chatStringResourcesProvider, aboutMyProfileDataProvider);
  }

  public static MessageMapper provideInstance(
      ChatUploadImageServiceModule module,
      Provider<ChatStringResourcesProvider> chatStringResourcesProvider,
      Provider<AboutMyProfileData> aboutMyProfileDataProvider) {
    // String resources are resolved first, then the profile data; both are resolved again on every
    // call.
    return proxyProvideMessageMapper(
        module, chatStringResourcesProvider.get(), aboutMyProfileDataProvider.get());
  }

  public static ChatUploadImageServiceModule_ProvideMessageMapperFactory create(
      ChatUploadImageServiceModule module,
      Provider<ChatStringResourcesProvider> chatStringResourcesProvider,
      Provider<AboutMyProfileData> aboutMyProfileDataProvider) {
    // Stores the providers only; nothing is resolved at creation time.
    return new ChatUploadImageServiceModule_ProvideMessageMapperFactory(
        module, chatStringResourcesProvider, aboutMyProfileDataProvider);
  }

  public static MessageMapper proxyProvideMessageMapper(
      ChatUploadImageServiceModule instance,
      ChatStringResourcesProvider chatStringResourcesProvider,
      AboutMyProfileData aboutMyProfileData) {
    // A null mapper from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMessageMapper(chatStringResourcesProvider, aboutMyProfileData),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
