/*
 * Supplies an EventTrackerRepository for Dagger by resolving an EventTrackerService from its
 * provider and passing it to the module's provideEventTrackerRepository, throwing
 * NullPointerException if that returns null. The factory holds only the module and the provider,
 * so each get() resolves the service and calls the module again.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.repositories.eventtracker.EventTrackerRepository;
import com.bratevan.net.repositories.eventtracker.EventTrackerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideEventTrackerRepositoryFactory implements Factory<EventTrackerRepository> {
  private final RetrofitModule module;

  private final Provider<EventTrackerService> eventTrackerServiceProvider;

  public RetrofitModule_ProvideEventTrackerRepositoryFactory(RetrofitModule module, Provider<EventTrackerService> eventTrackerServiceProvider) {
    this.module = module;
    this.eventTrackerServiceProvider = eventTrackerServiceProvider;
  }

  @Override
  public EventTrackerRepository get() {  
    return provideInstance(module, eventTrackerServiceProvider);
  }

  /**
   * The service is resolved at call time, so the provider decides whether a shared or a new
   * instance is passed in.
   */
  public static EventTrackerRepository provideInstance(RetrofitModule module, Provider<EventTrackerService> eventTrackerServiceProvider) {  
    return proxyProvideEventTrackerRepository(module, eventTrackerServiceProvider.get());
  }

  public static RetrofitModule_ProvideEventTrackerRepositoryFactory create(RetrofitModule module, Provider<EventTrackerService> eventTrackerServiceProvider) {  
    return new RetrofitModule_ProvideEventTrackerRepositoryFactory(module, eventTrackerServiceProvider);
  }

  /**
   * checkNotNull rejects a null repository with the given message and returns any other value as
   * it is.
   */
  public static EventTrackerRepository proxyProvideEventTrackerRepository(RetrofitModule instance, EventTrackerService eventTrackerService) {  
    return Preconditions.checkNotNull(
        instance.provideEventTrackerRepository(eventTrackerService), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
