/*
 * Supplies ChatUploadImageApiServiceOld instances for Dagger: get() pulls the Retrofit from its
 * provider, passes it to the module's provide method, and checks the result for null. The factory
 * keeps no instance, so each get() asks the provider and the module again.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.chat.uploadimage.ChatUploadImageApiServiceOld;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitChatUploadImageModule_ProvideChatUploadImageApiServiceFactory implements Factory<ChatUploadImageApiServiceOld> {
  private final RetrofitChatUploadImageModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitChatUploadImageModule_ProvideChatUploadImageApiServiceFactory(RetrofitChatUploadImageModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatUploadImageApiServiceOld get() {  
    return provideInstance(module, retrofitProvider);
  }

  /**
   * Static path that needs no factory instance and resolves the Retrofit provider at call time.
   */
  public static ChatUploadImageApiServiceOld provideInstance(RetrofitChatUploadImageModule module, Provider<Retrofit> retrofitProvider) {  
    return proxyProvideChatUploadImageApiService(module, retrofitProvider.get());
  }

  public static RetrofitChatUploadImageModule_ProvideChatUploadImageApiServiceFactory create(RetrofitChatUploadImageModule module, Provider<Retrofit> retrofitProvider) {  
    return new RetrofitChatUploadImageModule_ProvideChatUploadImageApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the given message if the module
   * method returns null; otherwise it returns the value unchanged.
   */
  public static ChatUploadImageApiServiceOld proxyProvideChatUploadImageApiService(RetrofitChatUploadImageModule instance, Retrofit retrofit) {  
    return Preconditions.checkNotNull(
        instance.provideChatUploadImageApiService(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
