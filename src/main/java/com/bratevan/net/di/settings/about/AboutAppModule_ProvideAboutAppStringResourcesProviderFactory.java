/*
 * Supplies an AboutAppStringResourcesProvider by resolving the BrateVanApplication and a
 * UserCommand and passing both to AboutAppModule.provideAboutAppStringResourcesProvider. get()
 * runs the static provideInstance, which resolves the providers, and
 * proxyProvideAboutAppStringResourcesProvider then makes the module call and the null check.
 * Nothing is cached here, so each get() call produces whatever the module returns for freshly
 * resolved inputs.
 */
package com.bratevan.net.di.settings.about;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.data.settings.about.AboutAppStringResourcesProvider;
import com.bratevan.net.utils.command.UserCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutAppModule_ProvideAboutAppStringResourcesProviderFactory implements Factory<AboutAppStringResourcesProvider> {
  private final AboutAppModule module;

  private final Provider<BrateVanApplication> brateVanApplicationProvider;

  private final Provider<UserCommand> userCommandProvider;

  /**
   * Keeps the providers unresolved; create builds instances through this constructor.
   */
  public AboutAppModule_ProvideAboutAppStringResourcesProviderFactory(
      AboutAppModule module,
      Provider<BrateVanApplication> brateVanApplicationProvider,
      Provider<UserCommand> userCommandProvider) {
    this.module = module;
    this.brateVanApplicationProvider = brateVanApplicationProvider;
    this.userCommandProvider = userCommandProvider;
  }

  @Override
  public AboutAppStringResourcesProvider get() {
    return provideInstance(module, brateVanApplicationProvider, userCommandProvider);
  }

  public static AboutAppStringResourcesProvider provideInstance(
      AboutAppModule module,
      Provider<BrateVanApplication> brateVanApplicationProvider,
      Provider<UserCommand> userCommandProvider) {
    // The application is resolved before the UserCommand, and a throw from either stops the call
    // before the module is reached.
    return proxyProvideAboutAppStringResourcesProvider(module, brateVanApplicationProvider.get(), userCommandProvider.get());
  }

  public static AboutAppModule_ProvideAboutAppStringResourcesProviderFactory create(
      AboutAppModule module,
      Provider<BrateVanApplication> brateVanApplicationProvider,
      Provider<UserCommand> userCommandProvider) {
    return new AboutAppModule_ProvideAboutAppStringResourcesProviderFactory(module, brateVanApplicationProvider, userCommandProvider);
  }

  public static AboutAppStringResourcesProvider proxyProvideAboutAppStringResourcesProvider(
      AboutAppModule instance,
      BrateVanApplication brateVanApplication,
      UserCommand userCommand) {
    // A null return from the module becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideAboutAppStringResourcesProvider(brateVanApplication, userCommand), "Cannot return null from a non-@Nullable @Provides method");
  }
}
