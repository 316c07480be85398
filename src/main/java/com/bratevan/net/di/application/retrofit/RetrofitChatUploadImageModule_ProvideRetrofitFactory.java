/*
 * Supplies the upload Retrofit for Dagger by resolving an OkHttpClient and a Gson from their
 * providers and handing both to the module's provideRetrofit, rejecting a null result. Nothing is
 * cached here, so each get() resolves both providers and builds again through the module.
 */
package com.bratevan.net.di.application.retrofit;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitChatUploadImageModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitChatUploadImageModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitChatUploadImageModule_ProvideRetrofitFactory(RetrofitChatUploadImageModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {  
    return provideInstance(module, clientProvider, gsonProvider);
  }

  public static Retrofit provideInstance(RetrofitChatUploadImageModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {  
    // Both providers are resolved on every call, the client first, following Java's left-to-right
    // argument evaluation.
    return proxyProvideRetrofit(module, clientProvider.get(), gsonProvider.get());
  }

  public static RetrofitChatUploadImageModule_ProvideRetrofitFactory create(RetrofitChatUploadImageModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {  
    return new RetrofitChatUploadImageModule_ProvideRetrofitFactory(module, clientProvider, gsonProvider);
  }

  /**
   * checkNotNull turns a null from provideRetrofit into a NullPointerException that carries the
   * given message.
   */
  public static Retrofit proxyProvideRetrofit(RetrofitChatUploadImageModule instance, OkHttpClient client, Gson gson) {  
    return Preconditions.checkNotNull(
        instance.provideRetrofit(client, gson), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
