/*
 * Builds a SplashInteractor by resolving a SplashRepository and a SchedulersProvider and passing
 * them to SplashModule.provideInteractor. get() delegates to the static provideInstance, which
 * unwraps both providers, and proxyProvideInteractor then calls the module and rejects a null
 * result. The providers are resolved on every get() call, so each call can receive new dependency
 * instances unless the providers themselves reuse one.
 */
package com.bratevan.net.di.splashscreen;

import com.bratevan.net.business.splashscreen.SplashInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.splashscreen.SplashRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideInteractorFactory implements Factory<SplashInteractor> {
  private final SplashModule module;

  private final Provider<SplashRepository> splashRepositoryProvider;

  /**
   * Despite its name this field is a Provider<SchedulersProvider>; calling get() on it yields the
   * SchedulersProvider that the interactor receives.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public SplashModule_ProvideInteractorFactory(SplashModule module,
      Provider<SplashRepository> splashRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.splashRepositoryProvider = splashRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SplashInteractor get() {
    return provideInstance(module, splashRepositoryProvider, schedulersProvider);
  }

  public static SplashInteractor provideInstance(SplashModule module,
      Provider<SplashRepository> splashRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // The repository is resolved before the schedulers; if either provider throws, the module is
    // not called.
    return proxyProvideInteractor(module, splashRepositoryProvider.get(), schedulersProvider.get());
  }

  public static SplashModule_ProvideInteractorFactory create(SplashModule module,
      Provider<SplashRepository> splashRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new SplashModule_ProvideInteractorFactory(module, splashRepositoryProvider, schedulersProvider);
  }

  public static SplashInteractor proxyProvideInteractor(SplashModule instance,
      SplashRepository splashRepository, SchedulersProvider schedulersProvider) {
    // Preconditions.checkNotNull turns a null module result into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideInteractor(splashRepository, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
