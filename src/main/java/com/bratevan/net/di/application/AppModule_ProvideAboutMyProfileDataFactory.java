/*
 * Supplies an AboutMyProfileData by calling AppModule.provideAboutMyProfileData with a UserCommand
 * taken from a provider at the moment of each request. get delegates to the static
 * provideInstance, which resolves the UserCommand and passes it to the static proxy method, where
 * the module's result is checked for null.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.data.myprofile.AboutMyProfileData;
import com.bratevan.net.utils.command.UserCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAboutMyProfileDataFactory implements Factory<AboutMyProfileData> {
  private final AppModule module;

  private final Provider<UserCommand> userCommandProvider;

  public AppModule_ProvideAboutMyProfileDataFactory(AppModule module,
      Provider<UserCommand> userCommandProvider) {
    this.module = module;
    this.userCommandProvider = userCommandProvider;
  }

  @Override
  public AboutMyProfileData get() {
    return provideInstance(module, userCommandProvider);
  }

  public static AboutMyProfileData provideInstance(AppModule module,
      Provider<UserCommand> userCommandProvider) {
    // The UserCommand provider is consulted on every call, not at construction, so each get sees
    // whatever that provider returns at that time.
    return proxyProvideAboutMyProfileData(module, userCommandProvider.get());
  }

  public static AppModule_ProvideAboutMyProfileDataFactory create(AppModule module,
      Provider<UserCommand> userCommandProvider) {
    return new AppModule_ProvideAboutMyProfileDataFactory(module, userCommandProvider);
  }

  public static AboutMyProfileData proxyProvideAboutMyProfileData(AppModule instance,
      UserCommand userCommand) {
    return Preconditions.checkNotNull(instance.provideAboutMyProfileData(userCommand), "Cannot return null from a non-@Nullable @Provides method");
  }
}
