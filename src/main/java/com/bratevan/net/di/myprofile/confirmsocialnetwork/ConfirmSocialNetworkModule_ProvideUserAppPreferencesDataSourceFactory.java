/*
 * Supplies the UserAppPreferencesDataSource binding by calling the module's
 * provideUserAppPreferencesDataSource on every get(). The factory keeps only the module, so each
 * call gets whatever that method returns. The static create builds the factory, and the static
 * userAppPreferencesDataSource makes the call for a caller that holds a module.
 */
package com.bratevan.net.di.myprofile.confirmsocialnetwork;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ConfirmSocialNetworkModule_ProvideUserAppPreferencesDataSourceFactory implements Factory<UserAppPreferencesDataSource> {
  private final ConfirmSocialNetworkModule module;

  public ConfirmSocialNetworkModule_ProvideUserAppPreferencesDataSourceFactory(ConfirmSocialNetworkModule module) {
    this.module = module;
  }

  @Override
  public UserAppPreferencesDataSource get() {
    return userAppPreferencesDataSource(module);
  }

  public static ConfirmSocialNetworkModule_ProvideUserAppPreferencesDataSourceFactory create(ConfirmSocialNetworkModule module) {
    return new ConfirmSocialNetworkModule_ProvideUserAppPreferencesDataSourceFactory(module);
  }

  public static UserAppPreferencesDataSource userAppPreferencesDataSource(ConfirmSocialNetworkModule instance) {
    // A null from the module method ends in a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAppPreferencesDataSource());
  }
}
