/*
 * Dagger factory that produces a ChangeAppLocaleRepository by resolving an AppLocaleState and a
 * PushNotificationChannelsDataStore from their providers and passing them to the module's
 * createChangeAppLocaleRepository. The factory holds only the module and the two providers; on
 * each get() it resolves both again and delegates to the static helper, so no repository is cached
 * here and a module returning null fails instead of reaching the caller.
 */
package com.bratevan.net.di.settings.changeapplocale;

import com.bratevan.net.data.applocale.AppLocaleState;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;
import com.bratevan.net.repositories.changeapplocale.ChangeAppLocaleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeAppLocaleModule_ProvideChangeAppLocaleRepositoryFactory
    implements Factory<ChangeAppLocaleRepository> {
  private ChangeAppLocaleModule module;

  /**
   * Source of the AppLocaleState given to the repository.
   */
  private Provider<AppLocaleState> stateProvider;

  /**
   * Source of the notification channels data store given to the repository.
   */
  private Provider<PushNotificationChannelsDataStore> storeProvider;

  /**
   * Stores references only; neither provider is queried until get().
   */
  public ChangeAppLocaleModule_ProvideChangeAppLocaleRepositoryFactory(
      ChangeAppLocaleModule module,
      Provider<AppLocaleState> stateProvider,
      Provider<PushNotificationChannelsDataStore> storeProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Static counterpart of the public constructor, with identical parameters.
   */
  public static ChangeAppLocaleModule_ProvideChangeAppLocaleRepositoryFactory create(
      ChangeAppLocaleModule module,
      Provider<AppLocaleState> stateProvider,
      Provider<PushNotificationChannelsDataStore> storeProvider) {
    return new ChangeAppLocaleModule_ProvideChangeAppLocaleRepositoryFactory(
        module, stateProvider, storeProvider);
  }

  @Override
  public ChangeAppLocaleRepository get() {
    // The state provider is queried before the store provider, following Java's left-to-right
    // argument evaluation.
    return provideChangeAppLocaleRepository(module, stateProvider.get(), storeProvider.get());
  }

  /**
   * Proxies {@link ChangeAppLocaleModule#createChangeAppLocaleRepository(AppLocaleState,
   * PushNotificationChannelsDataStore)}.
   */
  public static ChangeAppLocaleRepository provideChangeAppLocaleRepository(
      ChangeAppLocaleModule instance,
      AppLocaleState state,
      PushNotificationChannelsDataStore store) {
    // Whatever the module returns is checked by Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(
        instance.createChangeAppLocaleRepository(state, store));
  }
}
