/*
 * Dagger module that wires a singleton chain for image uploads: an OkHttpClient carrying
 * ChatUploadImageInterceptor, a Retrofit built on that client, and a ChatUploadImageApiServiceOld
 * created from that Retrofit. The "chat_upload_image_retrofit" qualifier links each step, so the
 * parameter annotations must keep matching the provider annotations, or Dagger will look for
 * differently qualified bindings.
 */
package com.bratevan.net.di.application.retrofit;

import android.util.Log;

import com.google.gson.Gson;
import com.bratevan.net.data.chat.uploadimage.ChatUploadImageApiServiceOld;

import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class RetrofitChatUploadImageModule {

    private static final String LOG_TAG = RetrofitModule.class.getSimpleName();

    //--------- BASE URLS ------------
    public static final String BASE_URL_PRODUCTION = "https://prod.backend.example/";
    public static final String BASE_URL_DEVELOPER = "https://dev.backend.example/";

    /**
     * This value is in seconds and applies alike to the write, read and connect timeouts.
     */
    public static final int TIMEOUT = 120;

    @Provides
    @Singleton
    @Named("chat_upload_image_retrofit")
    OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new ChatUploadImageInterceptor());
        builder.writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        return builder.build();
    }

    @Provides
    @Singleton
    @Named("chat_upload_image_retrofit")
    Retrofit provideRetrofit(@Named("chat_upload_image_retrofit") OkHttpClient client, Gson gson) {
        // The base URL is always the production constant; the interceptor then swaps its host part
        // according to the production flag. Calls are adapted to RxJava2 types that subscribe on
        // the io scheduler, and bodies are converted with the injected Gson.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL_PRODUCTION)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    private static void logError(String e) {
        Log.e(LOG_TAG, e);
    }

    @Provides
    @Singleton
    ChatUploadImageApiServiceOld provideChatUploadImageApiService(@Named("chat_upload_image_retrofit") Retrofit retrofit) {
        return retrofit.create(ChatUploadImageApiServiceOld.class);
    }

}
