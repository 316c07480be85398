/*
 * Wraps provideGson: get() calls the module through the static gson method, which turns a null
 * result into a NullPointerException via checkNotNullFromProvides. No other dependency is
 * involved, so the factory holds only the module.
 */
package com.bratevan.net.di.innernotification.retrofit;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


/**
 * Supplies the Gson of the long poll's Retrofit; each call makes a new one.
 */
public final class LongPollingRetrofitModule_ProvideGsonFactory implements Factory<Gson> {
  private final LongPollingRetrofitModule module;

  public LongPollingRetrofitModule_ProvideGsonFactory(LongPollingRetrofitModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return gson(module);
  }

  public static LongPollingRetrofitModule_ProvideGsonFactory create(LongPollingRetrofitModule module) {
    return new LongPollingRetrofitModule_ProvideGsonFactory(module);
  }

  public static Gson gson(LongPollingRetrofitModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
