/*
 * Supplies a ChatApiService for Dagger by resolving a Retrofit from its provider and passing it to
 * the module's provideChatApiService, then rejecting a null result with NullPointerException. The
 * factory stores only the module and the provider, so each get() repeats the module call.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.chat.ChatApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideChatApiServiceFactory implements Factory<ChatApiService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideChatApiServiceFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatApiService get() {  
    return provideInstance(module, retrofitProvider);
  }

  /**
   * Static path that takes the module and the provider directly and resolves the Retrofit at call
   * time.
   */
  public static ChatApiService provideInstance(RetrofitModule module, Provider<Retrofit> retrofitProvider) {  
    return proxyProvideChatApiService(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideChatApiServiceFactory create(RetrofitModule module, Provider<Retrofit> retrofitProvider) {  
    return new RetrofitModule_ProvideChatApiServiceFactory(module, retrofitProvider);
  }

  /**
   * checkNotNull returns the module's value unchanged, or throws with the given message when it is
   * null.
   */
  public static ChatApiService proxyProvideChatApiService(RetrofitModule instance, Retrofit retrofit) {  
    return Preconditions.checkNotNull(
        instance.provideChatApiService(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
