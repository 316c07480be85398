/*
 * Widens an InviteFriendsDependencies into BaseDependencies through
 * InviteFriendsModule.provideBaseDependencies. The input comes from a provider, so it is fetched
 * at each get() or provideInstance call. Both paths end in
 * provideInviteFriendsDependenciesIntoMap, the only place that calls the module and throws a
 * NullPointerException when it returns null.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final InviteFriendsModule module;

  /**
   * Source of the dependencies object to widen. It is asked once per get(), so any work it does to
   * build its value repeats on every call.
   */
  private final Provider<InviteFriendsDependencies> dependenciesProvider;

  public InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesIntoMapFactory(
      InviteFriendsModule module, Provider<InviteFriendsDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideInviteFriendsDependenciesIntoMap(module, dependenciesProvider.get());
  }

  public static InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesIntoMapFactory create(
      InviteFriendsModule module, Provider<InviteFriendsDependencies> dependenciesProvider) {
    return new InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideInstance(
      InviteFriendsModule instance, Provider<InviteFriendsDependencies> dependenciesProvider) {
    return provideInviteFriendsDependenciesIntoMap(instance, dependenciesProvider.get());
  }

  public static BaseDependencies provideInviteFriendsDependenciesIntoMap(
      InviteFriendsModule instance, InviteFriendsDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideBaseDependencies(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
