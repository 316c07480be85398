/*
 * Supplies the SocialNetworkConfigDataStore binding for ConfirmSocialNetworkModule: each get()
 * pulls a UserCommand from its provider and hands it to the module's
 * provideSocialNetworkConfigDataStore, caching nothing itself. The static create builds the
 * factory, and the static socialNetworkConfigDataStore lets a caller that already holds a
 * UserCommand skip the provider.
 */
package com.bratevan.net.di.myprofile.confirmsocialnetwork;

import com.bratevan.net.data.myprofile.confirmsocialnetwork.SocialNetworkConfigDataStore;
import com.bratevan.net.utils.command.UserCommand;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class ConfirmSocialNetworkModule_ProvideSocialNetworkConfigDataStoreFactory implements Factory<SocialNetworkConfigDataStore> {
  private final ConfirmSocialNetworkModule module;

  private final Provider<UserCommand> userCommandProvider;

  public ConfirmSocialNetworkModule_ProvideSocialNetworkConfigDataStoreFactory(ConfirmSocialNetworkModule module, Provider<UserCommand> userCommandProvider) {
    this.module = module;
    this.userCommandProvider = userCommandProvider;
  }

  @Override
  public SocialNetworkConfigDataStore get() {
    return socialNetworkConfigDataStore(module, userCommandProvider.get());
  }

  public static ConfirmSocialNetworkModule_ProvideSocialNetworkConfigDataStoreFactory create(ConfirmSocialNetworkModule module, Provider<UserCommand> userCommandProvider) {
    return new ConfirmSocialNetworkModule_ProvideSocialNetworkConfigDataStoreFactory(module, userCommandProvider);
  }

  public static SocialNetworkConfigDataStore socialNetworkConfigDataStore(ConfirmSocialNetworkModule instance, UserCommand userCommand) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSocialNetworkConfigDataStore(userCommand));
  }
}
