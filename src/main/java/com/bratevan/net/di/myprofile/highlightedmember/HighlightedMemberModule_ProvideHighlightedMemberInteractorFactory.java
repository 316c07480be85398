/*
 * Produces HighlightedMemberInteractor instances by forwarding to
 * HighlightedMemberModule.provideHighlightedMemberInteractor. get() reads the settings repository
 * and the schedulers from their providers at call time and builds a new interactor through the
 * module, caching nothing. The static create and highlightedMemberInteractor keep construction
 * apart from the call itself, so a caller that already holds both values can use the latter
 * directly.
 */
package com.bratevan.net.di.myprofile.highlightedmember;

import com.bratevan.net.business.myprofile.highlightedmember.HighlightedMemberInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HighlightedMemberModule_ProvideHighlightedMemberInteractorFactory implements Factory<HighlightedMemberInteractor> {
  private final HighlightedMemberModule module;

  private final Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public HighlightedMemberModule_ProvideHighlightedMemberInteractorFactory(HighlightedMemberModule module,
      Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public HighlightedMemberInteractor get() {
    // The providers are read in argument order, repository first, then schedulers.
    return highlightedMemberInteractor(module, applicationSettingsRepositoryProvider.get(), schedulersProvider.get());
  }

  public static HighlightedMemberModule_ProvideHighlightedMemberInteractorFactory create(HighlightedMemberModule module,
      Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new HighlightedMemberModule_ProvideHighlightedMemberInteractorFactory(module, applicationSettingsRepositoryProvider, schedulersProvider);
  }

  public static HighlightedMemberInteractor highlightedMemberInteractor(HighlightedMemberModule instance,
      PrivateApplicationSettingsRepository applicationSettingsRepository,
      SchedulersProvider schedulersProvider) {
    // The null check throws a NullPointerException with the given message if the module returns
    // null, so callers of get() never see null.
    return Preconditions.checkNotNull(instance.provideHighlightedMemberInteractor(applicationSettingsRepository, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
