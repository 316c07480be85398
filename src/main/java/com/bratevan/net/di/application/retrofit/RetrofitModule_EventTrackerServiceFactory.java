/*
 * Supplies an EventTrackerService for Dagger: each get() resolves a Context from its provider and
 * passes it to the module's eventTrackerService method, throwing NullPointerException if that
 * returns null. No instance is held, so every get() returns whatever a fresh module call yields.
 */
package com.bratevan.net.di.application.retrofit;

import android.content.Context;

import com.bratevan.net.repositories.eventtracker.EventTrackerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_EventTrackerServiceFactory implements Factory<EventTrackerService> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  public RetrofitModule_EventTrackerServiceFactory(RetrofitModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventTrackerService get() {  
    return provideInstance(module, contextProvider);
  }

  /**
   * Static entry that works without a factory instance, given the module and the Context provider.
   */
  public static EventTrackerService provideInstance(RetrofitModule module, Provider<Context> contextProvider) {  
    return proxyEventTrackerService(module, contextProvider.get());
  }

  public static RetrofitModule_EventTrackerServiceFactory create(RetrofitModule module, Provider<Context> contextProvider) {  
    return new RetrofitModule_EventTrackerServiceFactory(module, contextProvider);
  }

  /**
   * A null from eventTrackerService is rejected here with the given message.
   */
  public static EventTrackerService proxyEventTrackerService(RetrofitModule instance, Context context) {  
    return Preconditions.checkNotNull(
        instance.eventTrackerService(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
