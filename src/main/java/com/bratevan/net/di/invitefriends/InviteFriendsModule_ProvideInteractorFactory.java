/*
 * Dagger factory for InviteFriendsInteractor that feeds an InviteFriendsRepository and a
 * SchedulersProvider into the module's createInteractor. get() fetches both from their providers
 * on every call, so the repository's own factory runs again each time unless its binding is
 * scoped.
 */
package com.bratevan.net.di.invitefriends;

import com.bratevan.net.business.invitefriends.InviteFriendsInteractor;
import com.bratevan.net.repositories.invitefriends.InviteFriendsRepository;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory that yields the invite-friends interactor through the module's create method.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteFriendsModule_ProvideInteractorFactory
    implements Factory<InviteFriendsInteractor> {
  /**
   * Module instance whose createInteractor does the actual construction; the factory holds no
   * other state.
   */
  private final InviteFriendsModule module;

  private final Provider<InviteFriendsRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  public InviteFriendsModule_ProvideInteractorFactory(InviteFriendsModule module,
      Provider<InviteFriendsRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public InviteFriendsInteractor get() {
    return inviteFriendsInteractor(module, repositoryProvider.get(), schedulersProviderProvider.get());
  }

  public static InviteFriendsInteractor inviteFriendsInteractor(InviteFriendsModule instance,
      InviteFriendsRepository repository, SchedulersProvider schedulersProvider) {
    // Usable without a factory instance when the arguments are already at hand. It rejects a null
    // interactor from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createInteractor(repository, schedulersProvider));
  }
}
