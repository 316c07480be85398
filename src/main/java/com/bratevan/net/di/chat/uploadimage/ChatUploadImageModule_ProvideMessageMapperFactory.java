/*
 * Produces MessageMapper objects for ChatUploadImageModule from a ChatStringResourcesProvider and
 * AboutMyProfileData, both supplied by providers. get calls the static provideInstance, which
 * resolves the two providers and hands the values to proxyProvideMessageMapper. That method
 * invokes the module and rejects a null result. The factory stores only the module and the two
 * providers, so each call asks the module again.
 */
package com.bratevan.net.di.chat.uploadimage;

import com.bratevan.net.data.chat.ChatStringResourcesProvider;
import com.bratevan.net.data.myprofile.AboutMyProfileData;
import com.bratevan.net.models.mappers.chat.MessageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatUploadImageModule_ProvideMessageMapperFactory implements Factory<MessageMapper> {
  private final ChatUploadImageModule module;

  /**
   * Despite its name, this field is a Provider of the string-resources object, not the resources
   * themselves. Its value is read only inside provideInstance.
   */
  private final Provider<ChatStringResourcesProvider> chatStringResourcesProvider;

  private final Provider<AboutMyProfileData> aboutMyProfileDataProvider;

  public ChatUploadImageModule_ProvideMessageMapperFactory(
      ChatUploadImageModule module,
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

  public static MessageMapper provideInstance(
      ChatUploadImageModule module,
      Provider<ChatStringResourcesProvider> chatStringResourcesProvider,
      Provider<AboutMyProfileData> aboutMyProfileDataProvider) {
    // String resources are resolved before AboutMyProfileData, and both are fetched anew for each
    // mapper request.
    return proxyProvideMessageMapper(module, chatStringResourcesProvider.get(), aboutMyProfileDataProvider.get());
  }

  public static ChatUploadImageModule_ProvideMessageMapperFactory create(
      ChatUploadImageModule module,
      Provider<ChatStringResourcesProvider> chatStringResourcesProvider,
      Provider<AboutMyProfileData> aboutMyProfileDataProvider) {
    return new ChatUploadImageModule_ProvideMessageMapperFactory(
        module, chatStringResourcesProvider, aboutMyProfileDataProvider);
  }

  public static MessageMapper proxyProvideMessageMapper(
      ChatUploadImageModule instance,
      ChatStringResourcesProvider stringResources,
      AboutMyProfileData aboutMyProfileData) {
    // The module method receives the resolved objects directly. A null return makes checkNotNull
    // throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMessageMapper(stringResources, aboutMyProfileData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
