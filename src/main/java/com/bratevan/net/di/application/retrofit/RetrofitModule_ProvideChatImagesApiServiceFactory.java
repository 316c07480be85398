/*
 * Supplies a ChatImagesApiService for Dagger: get() resolves a Retrofit from its provider, hands
 * it to the module's provideChatImagesApiService, and throws NullPointerException if the module
 * returns null. No result is kept, so repeated get() calls reach the provider and the module each
 * time.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.chat.ChatImagesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideChatImagesApiServiceFactory implements Factory<ChatImagesApiService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideChatImagesApiServiceFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatImagesApiService get() {  
    return provideInstance(module, retrofitProvider);
  }

  /**
   * Static path usable without constructing the factory; the Retrofit is resolved from the
   * provider on each call.
   */
  public static ChatImagesApiService provideInstance(RetrofitModule module, Provider<Retrofit> retrofitProvider) {  
    return proxyProvideChatImagesApiService(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideChatImagesApiServiceFactory create(RetrofitModule module, Provider<Retrofit> retrofitProvider) {  
    return new RetrofitModule_ProvideChatImagesApiServiceFactory(module, retrofitProvider);
  }

  /**
   * A null service from the module is turned into a NullPointerException carrying the given
   * message.
   */
  public static ChatImagesApiService proxyProvideChatImagesApiService(RetrofitModule instance, Retrofit retrofit) {  
    return Preconditions.checkNotNull(
        instance.provideChatImagesApiService(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
