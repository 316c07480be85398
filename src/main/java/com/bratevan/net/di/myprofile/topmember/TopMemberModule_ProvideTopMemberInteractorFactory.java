/*
 * Adapts TopMemberModule's provider method to Dagger's Factory interface so the graph can build
 * TopMemberInteractor on demand. The constructor or create stores the module and two Providers.
 * get() passes them to provideInstance, which resolves each Provider and hands the values to
 * proxyProvideTopMemberInteractor; that method calls the module and rejects a null result. The
 * factory keeps no built instance, so every get() asks both Providers again and runs the module
 * method again.
 */
package com.bratevan.net.di.myprofile.topmember;

import com.bratevan.net.business.myprofile.topmember.TopMemberInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopMemberModule_ProvideTopMemberInteractorFactory implements Factory<TopMemberInteractor> {
  private final TopMemberModule module;

  private final Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public TopMemberModule_ProvideTopMemberInteractorFactory(
      TopMemberModule module,
      Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TopMemberInteractor get() {
    return provideInstance(module, applicationSettingsRepositoryProvider, schedulersProvider);
  }

  public static TopMemberInteractor provideInstance(
      TopMemberModule module,
      Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // The Providers are resolved before the module method runs, settings repository first, so a
    // failure in either stops construction before any interactor exists.
    return proxyProvideTopMemberInteractor(
        module,
        applicationSettingsRepositoryProvider.get(),
        schedulersProvider.get());
  }

  public static TopMemberModule_ProvideTopMemberInteractorFactory create(
      TopMemberModule module,
      Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new TopMemberModule_ProvideTopMemberInteractorFactory(module, applicationSettingsRepositoryProvider, schedulersProvider);
  }

  public static TopMemberInteractor proxyProvideTopMemberInteractor(
      TopMemberModule instance,
      PrivateApplicationSettingsRepository applicationSettingsRepository,
      SchedulersProvider schedulersProvider) {
    // A null from the module method raises a NullPointerException carrying this message, instead
    // of letting null reach injected fields.
    return Preconditions.checkNotNull(instance.provideTopMemberInteractor(applicationSettingsRepository, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
