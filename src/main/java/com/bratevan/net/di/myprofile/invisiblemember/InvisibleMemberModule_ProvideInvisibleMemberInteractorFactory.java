/*
 * Produces InvisibleMemberInteractor instances through
 * InvisibleMemberModule.provideInvisibleMemberInteractor. On each get() the repository and the
 * schedulers are read from their providers, and the module builds a new interactor from them; the
 * factory keeps no instance of its own. The static create wires the factory, and the static
 * invisibleMemberInteractor performs the module call for a caller that already has both
 * dependencies.
 */
package com.bratevan.net.di.myprofile.invisiblemember;

import com.bratevan.net.business.myprofile.invisiblemember.InvisibleMemberInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvisibleMemberModule_ProvideInvisibleMemberInteractorFactory implements Factory<InvisibleMemberInteractor> {
  private final InvisibleMemberModule module;

  private final Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public InvisibleMemberModule_ProvideInvisibleMemberInteractorFactory(InvisibleMemberModule module,
      Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public InvisibleMemberInteractor get() {
    // Arguments are evaluated left to right, so the repository provider is asked before the
    // schedulers provider.
    return invisibleMemberInteractor(module, applicationSettingsRepositoryProvider.get(), schedulersProvider.get());
  }

  public static InvisibleMemberModule_ProvideInvisibleMemberInteractorFactory create(InvisibleMemberModule module,
      Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new InvisibleMemberModule_ProvideInvisibleMemberInteractorFactory(module, applicationSettingsRepositoryProvider, schedulersProvider);
  }

  public static InvisibleMemberInteractor invisibleMemberInteractor(InvisibleMemberModule instance,
      PrivateApplicationSettingsRepository applicationSettingsRepository,
      SchedulersProvider schedulersProvider) {
    // A null from the module raises a NullPointerException carrying the given message, so get()
    // never returns null.
    return Preconditions.checkNotNull(instance.provideInvisibleMemberInteractor(applicationSettingsRepository, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
