/*
 * Produces a SplashRepository by resolving a SplashApiService and a CheckForUpdateMapper and
 * passing them to SplashModule.provideSplashRepository. Those two input types are the types that
 * the splash module's api-service and mapper factories produce, and Dagger's Factory is a
 * Provider, so those factories fit these fields by type. Each get() call resolves both inputs
 * again and calls the module again.
 */
package com.bratevan.net.di.splashscreen;

import com.bratevan.net.data.splashscreen.SplashApiService;
import com.bratevan.net.models.mappers.splashscreen.CheckForUpdateMapper;
import com.bratevan.net.repositories.splashscreen.SplashRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashRepositoryFactory implements Factory<SplashRepository> {
  private final SplashModule module;

  private final Provider<SplashApiService> splashApiServiceProvider;

  /**
   * Resolved only inside provideInstance, never in the constructor, so building the factory costs
   * nothing.
   */
  private final Provider<CheckForUpdateMapper> checkForUpdateMapperProvider;

  public SplashModule_ProvideSplashRepositoryFactory(SplashModule module,
      Provider<SplashApiService> splashApiServiceProvider,
      Provider<CheckForUpdateMapper> checkForUpdateMapperProvider) {
    this.module = module;
    this.splashApiServiceProvider = splashApiServiceProvider;
    this.checkForUpdateMapperProvider = checkForUpdateMapperProvider;
  }

  @Override
  public SplashRepository get() {
    return provideInstance(module, splashApiServiceProvider, checkForUpdateMapperProvider);
  }

  public static SplashRepository provideInstance(SplashModule module,
      Provider<SplashApiService> splashApiServiceProvider,
      Provider<CheckForUpdateMapper> checkForUpdateMapperProvider) {
    // The api service is resolved before the mapper; a throw from either provider stops the call
    // before the module is reached.
    return proxyProvideSplashRepository(module, splashApiServiceProvider.get(), checkForUpdateMapperProvider.get());
  }

  public static SplashModule_ProvideSplashRepositoryFactory create(SplashModule module,
      Provider<SplashApiService> splashApiServiceProvider,
      Provider<CheckForUpdateMapper> checkForUpdateMapperProvider) {
    return new SplashModule_ProvideSplashRepositoryFactory(module, splashApiServiceProvider, checkForUpdateMapperProvider);
  }

  public static SplashRepository proxyProvideSplashRepository(SplashModule instance,
      SplashApiService splashApiService, CheckForUpdateMapper checkForUpdateMapper) {
    // Preconditions.checkNotNull converts a null module result into a NullPointerException with
    // this message, so callers never get null.
    return Preconditions.checkNotNull(instance.provideSplashRepository(splashApiService, checkForUpdateMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
