/*
 * Supplies an AboutAppDataStore by resolving a UserCommand, PersistentDataPreferences_,
 * AboutAppStringResourcesProvider and AppLocaleState from their providers and handing them, in
 * that order, to AboutAppModule.provideAboutAppDataStore. The instance keeps only the module and
 * the four providers, and get() runs the static provideInstance, which unwraps them and calls
 * proxyProvideAboutAppDataStore. Every get() call resolves each provider again and calls the
 * module again, so this class does no caching of its own.
 */
package com.bratevan.net.di.settings.about;

import com.bratevan.net.data.applocale.AppLocaleState;
import com.bratevan.net.data.settings.about.AboutAppDataStore;
import com.bratevan.net.data.settings.about.AboutAppStringResourcesProvider;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutAppModule_ProvideAboutAppDataStoreFactory implements Factory<AboutAppDataStore> {
  private final AboutAppModule module;

  private final Provider<UserCommand> userCommandProvider;

  private final Provider<PersistentDataPreferences_> persistentDataPreferencesProvider;

  private final Provider<AboutAppStringResourcesProvider> aboutAppStringResourcesProvider;

  private final Provider<AppLocaleState> appLocaleStateProvider;

  /**
   * Only stores references and invokes no provider, so nothing is resolved until get() is called;
   * the static create method reaches this same constructor.
   */
  public AboutAppModule_ProvideAboutAppDataStoreFactory(
      AboutAppModule module,
      Provider<UserCommand> userCommandProvider,
      Provider<PersistentDataPreferences_> persistentDataPreferencesProvider,
      Provider<AboutAppStringResourcesProvider> aboutAppStringResourcesProvider,
      Provider<AppLocaleState> appLocaleStateProvider) {
    this.module = module;
    this.userCommandProvider = userCommandProvider;
    this.persistentDataPreferencesProvider = persistentDataPreferencesProvider;
    this.aboutAppStringResourcesProvider = aboutAppStringResourcesProvider;
    this.appLocaleStateProvider = appLocaleStateProvider;
  }

  @Override
  public AboutAppDataStore get() {
    return provideInstance(
        module,
        userCommandProvider,
        persistentDataPreferencesProvider,
        aboutAppStringResourcesProvider,
        appLocaleStateProvider);
  }

  public static AboutAppDataStore provideInstance(
      AboutAppModule module,
      Provider<UserCommand> userCommandProvider,
      Provider<PersistentDataPreferences_> persistentDataPreferencesProvider,
      Provider<AboutAppStringResourcesProvider> aboutAppStringResourcesProvider,
      Provider<AppLocaleState> appLocaleStateProvider) {
    // Each provider's get() runs once per call, in argument order. If one of them throws, the
    // later ones are not resolved and the module is never called.
    return proxyProvideAboutAppDataStore(
        module,
        userCommandProvider.get(),
        persistentDataPreferencesProvider.get(),
        aboutAppStringResourcesProvider.get(),
        appLocaleStateProvider.get());
  }

  public static AboutAppModule_ProvideAboutAppDataStoreFactory create(
      AboutAppModule module,
      Provider<UserCommand> userCommandProvider,
      Provider<PersistentDataPreferences_> persistentDataPreferencesProvider,
      Provider<AboutAppStringResourcesProvider> aboutAppStringResourcesProvider,
      Provider<AppLocaleState> appLocaleStateProvider) {
    return new AboutAppModule_ProvideAboutAppDataStoreFactory(
        module,
        userCommandProvider,
        persistentDataPreferencesProvider,
        aboutAppStringResourcesProvider,
        appLocaleStateProvider);
  }

  /**
   * Callable without a factory instance when the four dependencies are already resolved; the
   * parameter named appLocalState receives the AppLocaleState.
   */
  public static AboutAppDataStore proxyProvideAboutAppDataStore(
      AboutAppModule instance,
      UserCommand userCommand,
      PersistentDataPreferences_ persistent,
      AboutAppStringResourcesProvider stringResources,
      AppLocaleState appLocalState) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so get() never hands back null.
    return Preconditions.checkNotNull(instance.provideAboutAppDataStore(userCommand, persistent, stringResources, appLocalState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
