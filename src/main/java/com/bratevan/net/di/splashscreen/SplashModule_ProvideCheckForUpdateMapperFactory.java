/*
 * Supplies a CheckForUpdateMapper from SplashModule.provideCheckForUpdateMapper, which takes no
 * arguments, so the factory needs no Provider fields and holds only the module. Each get() calls
 * the module method again.
 */
package com.bratevan.net.di.splashscreen;

import com.bratevan.net.models.mappers.splashscreen.CheckForUpdateMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideCheckForUpdateMapperFactory implements Factory<CheckForUpdateMapper> {
  private final SplashModule module;

  public SplashModule_ProvideCheckForUpdateMapperFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public CheckForUpdateMapper get() {
    return provideInstance(module);
  }

  public static CheckForUpdateMapper provideInstance(SplashModule module) {
    return proxyProvideCheckForUpdateMapper(module);
  }

  public static SplashModule_ProvideCheckForUpdateMapperFactory create(SplashModule module) {
    return new SplashModule_ProvideCheckForUpdateMapperFactory(module);
  }

  public static CheckForUpdateMapper proxyProvideCheckForUpdateMapper(SplashModule instance) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideCheckForUpdateMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
