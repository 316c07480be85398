/*
 * Supplies an AdvertisingConfigDataStore that AppModule.provideAdvertisingConfigDataStore builds
 * from a UserPreferences_ instance. Either create or the constructor stores the module and the
 * preferences provider. Each get resolves the preferences again through provideInstance and hands
 * them to the proxy, which enforces a non-null result.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.data.advertising.AdvertisingConfigDataStore;
import com.bratevan.net.utils.prefs.UserPreferences_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAdvertisingConfigDataStoreFactory implements Factory<AdvertisingConfigDataStore> {
  private final AppModule module;

  private final Provider<UserPreferences_> userPreferencesProvider;

  public AppModule_ProvideAdvertisingConfigDataStoreFactory(AppModule module,
      Provider<UserPreferences_> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public AdvertisingConfigDataStore get() {
    return provideInstance(module, userPreferencesProvider);
  }

  public static AdvertisingConfigDataStore provideInstance(AppModule module,
      Provider<UserPreferences_> userPreferencesProvider) {
    // The provider is resolved here rather than in the constructor, so the UserPreferences_ object
    // is obtained only when a data store is requested.
    return proxyProvideAdvertisingConfigDataStore(module, userPreferencesProvider.get());
  }

  public static AppModule_ProvideAdvertisingConfigDataStoreFactory create(AppModule module,
      Provider<UserPreferences_> userPreferencesProvider) {
    return new AppModule_ProvideAdvertisingConfigDataStoreFactory(module, userPreferencesProvider);
  }

  public static AdvertisingConfigDataStore proxyProvideAdvertisingConfigDataStore(AppModule instance,
      UserPreferences_ userPreferences) {
    // A null from the module surfaces as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAdvertisingConfigDataStore(userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
