/*
 * Supplies a NewEventsCounterMapper from AppModule.provideNewEventsCounterMapper. That method
 * takes no arguments, so the factory keeps only the module reference.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.models.mappers.neweventscounter.NewEventsCounterMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNewEventsCounterMapperFactory implements Factory<NewEventsCounterMapper> {
  private final AppModule module;

  public AppModule_ProvideNewEventsCounterMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NewEventsCounterMapper get() {
    return provideInstance(module);
  }

  public static NewEventsCounterMapper provideInstance(AppModule module) {
    return proxyProvideNewEventsCounterMapper(module);
  }

  public static AppModule_ProvideNewEventsCounterMapperFactory create(AppModule module) {
    return new AppModule_ProvideNewEventsCounterMapperFactory(module);
  }

  /**
   * The static proxy lets a caller that holds an AppModule get a checked mapper without building a
   * factory. A null from the module raises a NullPointerException with the given message.
   */
  public static NewEventsCounterMapper proxyProvideNewEventsCounterMapper(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideNewEventsCounterMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
