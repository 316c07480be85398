/*
 * Supplies a LikeMatchInteractor by calling LikeMatchModule.provideLikeMatchInteractor with a
 * PrivateApplicationSettingsRepository taken from the stored provider. get() goes through
 * provideInstance and the proxy. The proxy null-checks what the module returns. This class keeps
 * no instance, so the once-per-component behaviour requested by LikeMatchScope must come from
 * whatever wraps this factory.
 */
package com.bratevan.net.di.likematch;

import com.bratevan.net.business.likematch.LikeMatchInteractor;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikeMatchModule_ProvideLikeMatchInteractorFactory implements Factory<LikeMatchInteractor> {
  private final LikeMatchModule module;

  private final Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public LikeMatchModule_ProvideLikeMatchInteractorFactory(LikeMatchModule module,
      Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.module = module;
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public LikeMatchInteractor get() {
    return provideInstance(module, applicationSettingsRepositoryProvider);
  }

  public static LikeMatchInteractor provideInstance(LikeMatchModule module,
      Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    // The settings repository is resolved on each call, so this factory always passes whatever the
    // provider currently supplies.
    return proxyProvideLikeMatchInteractor(module, applicationSettingsRepositoryProvider.get());
  }

  public static LikeMatchModule_ProvideLikeMatchInteractorFactory create(LikeMatchModule module,
      Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new LikeMatchModule_ProvideLikeMatchInteractorFactory(module, applicationSettingsRepositoryProvider);
  }

  /** Proxies {@link LikeMatchModule#provideLikeMatchInteractor(PrivateApplicationSettingsRepository)}. */
  public static LikeMatchInteractor proxyProvideLikeMatchInteractor(LikeMatchModule instance, PrivateApplicationSettingsRepository applicationSettingsRepository) {
    // A null interactor from the module raises a NullPointerException with the quoted message. Any
    // other value is returned as is.
    return Preconditions.checkNotNull(
        instance.provideLikeMatchInteractor(applicationSettingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
