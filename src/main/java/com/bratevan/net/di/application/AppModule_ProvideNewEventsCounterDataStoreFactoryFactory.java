/*
 * Supplies a NewEventsCounterDataStoreFactory from
 * AppModule.provideNewEventsCounterDataStoreFactory given a Context. get resolves the Context
 * through its provider, the static proxy calls the module, and checkNotNull turns a null result
 * into a NullPointerException.
 */
package com.bratevan.net.di.application;

import android.content.Context;

import com.bratevan.net.data.neweventscounter.NewEventsCounterDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNewEventsCounterDataStoreFactoryFactory implements Factory<NewEventsCounterDataStoreFactory> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideNewEventsCounterDataStoreFactoryFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewEventsCounterDataStoreFactory get() {
    return provideInstance(module, contextProvider);
  }

  public static NewEventsCounterDataStoreFactory provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // Each get asks the Context provider again and calls the module again, so two calls can yield
    // two distinct instances unless the module returns a shared one.
    return proxyProvideNewEventsCounterDataStoreFactory(module, contextProvider.get());
  }

  public static AppModule_ProvideNewEventsCounterDataStoreFactoryFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNewEventsCounterDataStoreFactoryFactory(module, contextProvider);
  }

  public static NewEventsCounterDataStoreFactory proxyProvideNewEventsCounterDataStoreFactory(
      AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideNewEventsCounterDataStoreFactory(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
