/*
 * Supplies ChatUploadImageApiService objects by resolving a Retrofit instance and passing it to
 * ChatUploadImageServiceModule's provideChatUploadImageApiService. get calls the static
 * provideInstance, which reads retrofitProvider and forwards the value to
 * proxyProvideChatUploadImageApiService for the module call and the null check. No service is
 * stored, so the module method runs on every get.
 */
package com.bratevan.net.di.chat.uploadimage;

import com.bratevan.net.data.chat.uploadimage.ChatUploadImageApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChatUploadImageServiceModule_ProvideChatUploadImageApiServiceFactory implements Factory<ChatUploadImageApiService> {
  private final ChatUploadImageServiceModule module;

  /**
   * The Retrofit instance is not held directly. It is read from this provider each time a service
   * is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ChatUploadImageServiceModule_ProvideChatUploadImageApiServiceFactory(
      ChatUploadImageServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatUploadImageApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ChatUploadImageApiService provideInstance(
      ChatUploadImageServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideChatUploadImageApiService(module, retrofitProvider.get());
  }

  public static ChatUploadImageServiceModule_ProvideChatUploadImageApiServiceFactory create(
      ChatUploadImageServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ChatUploadImageServiceModule_ProvideChatUploadImageApiServiceFactory(module, retrofitProvider);
  }

  public static ChatUploadImageApiService proxyProvideChatUploadImageApiService(
      ChatUploadImageServiceModule instance,
      Retrofit retrofit) {
    // A null service from the module method causes a NullPointerException with this message, so
    // injection sites never get a null API service.
    return Preconditions.checkNotNull(
        instance.provideChatUploadImageApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
