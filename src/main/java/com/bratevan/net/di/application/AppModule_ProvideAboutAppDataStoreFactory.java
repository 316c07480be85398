/*
 * Dagger factory that builds an AboutAppDataStore by calling AppModule.provideAboutAppDataStore
 * with five dependencies. The constructor keeps the module and five providers. get() pulls one
 * value from each provider, casts it to its declared type, and passes them all to the static proxy
 * method. The proxy calls the module and rejects a null result. Nothing is cached here, so every
 * get() asks each provider again and calls the module method again.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.applocale.AppLocaleState;
import com.bratevan.net.data.settings.about.AboutAppDataStore;
import com.bratevan.net.data.settings.about.AboutAppStringResourcesProvider;
import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AppModule_ProvideAboutAppDataStoreFactory implements Factory<AboutAppDataStore> {
  private AppModule module;

  /**
   * Providers are stored without type arguments, so get() casts each value; the constructor's
   * typed parameters are what keep those casts valid.
   */
  private Provider holderProvider;

  private Provider commandProvider;

  private Provider preferencesProvider;

  private Provider stringResourcesProvider;

  private Provider localeStateProvider;

  public AppModule_ProvideAboutAppDataStoreFactory(AppModule module,
      Provider<ContextHolder> holderProvider, Provider<UserCommand> commandProvider,
      Provider<PersistentDataPreferences_> preferencesProvider,
      Provider<AboutAppStringResourcesProvider> stringResourcesProvider,
      Provider<AppLocaleState> localeStateProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
    this.commandProvider = commandProvider;
    this.preferencesProvider = preferencesProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.localeStateProvider = localeStateProvider;
  }

  /**
   * Being static, it can be called with ready values and no providers; a null from the module
   * makes checkNotNullFromProvides throw NullPointerException.
   */
  public static AboutAppDataStore proxyProvideAboutAppDataStore(AppModule instance,
      ContextHolder holder, UserCommand command, PersistentDataPreferences_ preferences,
      AboutAppStringResourcesProvider stringResourcesProvider, AppLocaleState localeState) {
    // Arguments must keep the order of provideAboutAppDataStore's parameters. The result goes
    // through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideAboutAppDataStore( holder, command, preferences, stringResourcesProvider, localeState));

  }

  @Override
  public AboutAppDataStore get() {
    // The providers are called left to right in parameter order, so any side effects of their
    // get() happen in that order.
    return proxyProvideAboutAppDataStore(module, (ContextHolder)holderProvider.get(), (UserCommand)commandProvider.get(), (PersistentDataPreferences_)preferencesProvider.get(), (AboutAppStringResourcesProvider)stringResourcesProvider.get(), (AppLocaleState)localeStateProvider.get())

    ;
  }
}
