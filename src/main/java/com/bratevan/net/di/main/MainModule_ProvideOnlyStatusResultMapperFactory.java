/*
 * Supplies an OnlyStatusResultMapper by calling MainModule.provideOnlyStatusResultMapper, which
 * takes no arguments. get() goes through provideInstance to the null-checking proxy. Each call
 * reaches the module again, because no instance is kept here.
 */
package com.bratevan.net.di.main;

import com.bratevan.net.models.mappers.OnlyStatusResultMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideOnlyStatusResultMapperFactory implements Factory<OnlyStatusResultMapper> {
  private final MainModule module;

  public MainModule_ProvideOnlyStatusResultMapperFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public OnlyStatusResultMapper get() {
    return provideInstance(module);
  }

  public static OnlyStatusResultMapper provideInstance(MainModule module) {
    // There are no dependencies to resolve, so the module is the only input.
    return proxyProvideOnlyStatusResultMapper(module);
  }

  public static MainModule_ProvideOnlyStatusResultMapperFactory create(MainModule module) {
    return new MainModule_ProvideOnlyStatusResultMapperFactory(module);
  }

  /** Proxies {@link MainModule#provideOnlyStatusResultMapper()}. */
  public static OnlyStatusResultMapper proxyProvideOnlyStatusResultMapper(MainModule instance) {
    // A null mapper from the module becomes a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        instance.provideOnlyStatusResultMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
