/*
 * Supplies a SendingGiftInteractor by pulling a PrivateApplicationSettingsRepository and a
 * GlobalNewsDataSource from their providers and handing them to SendingGiftModule's
 * provideSendingGiftInteractor. get() delegates to the static provideSendingGiftInteractor, which
 * reads each provider once, repository first. That method then calls checkedSendingGiftInteractor,
 * which throws NullPointerException if the module returns null. Nothing is cached here, so each
 * get() yields a fresh interactor from the module.
 */
package com.bratevan.net.di.sendinggift;

import com.bratevan.net.business.sendinggift.SendingGiftInteractor;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SendingGiftModule_ProvideSendingGiftInteractorFactory implements Factory<SendingGiftInteractor> {
  private final SendingGiftModule module;

  private final Provider<PrivateApplicationSettingsRepository> repositoryProvider;

  private final Provider<GlobalNewsDataSource> sourceProvider;

  public SendingGiftModule_ProvideSendingGiftInteractorFactory(SendingGiftModule module,
      Provider<PrivateApplicationSettingsRepository> repositoryProvider,
      Provider<GlobalNewsDataSource> sourceProvider) {
    this.module = module;

    this.repositoryProvider = repositoryProvider;

    this.sourceProvider = sourceProvider;
  }

  @Override
  public SendingGiftInteractor get() {
    return provideSendingGiftInteractor(module, repositoryProvider, sourceProvider);
  }

  public static SendingGiftModule_ProvideSendingGiftInteractorFactory create(SendingGiftModule module,
      Provider<PrivateApplicationSettingsRepository> repositoryProvider,
      Provider<GlobalNewsDataSource> sourceProvider) {
    return new SendingGiftModule_ProvideSendingGiftInteractorFactory(module, repositoryProvider, sourceProvider);
  }

  public static SendingGiftInteractor provideSendingGiftInteractor(SendingGiftModule instance,
      Provider<PrivateApplicationSettingsRepository> repositoryProvider,
      Provider<GlobalNewsDataSource> sourceProvider) {
    // Both providers are read before the module is called, so a failure in either stops
    // construction before the module runs.
    return checkedSendingGiftInteractor(instance, repositoryProvider.get(), sourceProvider.get());
  }

  public static SendingGiftInteractor checkedSendingGiftInteractor(SendingGiftModule instance,
      PrivateApplicationSettingsRepository applicationSettingRepository,
      GlobalNewsDataSource globalNewsDataSource) {
    // Argument order must match the module's signature: repository first, data source second.
    return Preconditions.checkNotNull(instance.provideSendingGiftInteractor(applicationSettingRepository, globalNewsDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
