/*
 * Supplies an AdsDataStore straight from AppModule.provideAdsDataStore, with no dependencies to
 * resolve. get, provideInstance and the proxy form a chain that ends in a null check.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.data.advertising.AdsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAdsDataStoreFactory implements Factory<AdsDataStore> {
  private final AppModule module;

  public AppModule_ProvideAdsDataStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AdsDataStore get() {
    return provideInstance(module);
  }

  public static AdsDataStore provideInstance(AppModule module) {
    // Nothing is cached here: every get calls the module method again, so whether instances are
    // shared depends on AppModule itself.
    return proxyProvideAdsDataStore(module);
  }

  public static AppModule_ProvideAdsDataStoreFactory create(AppModule module) {
    return new AppModule_ProvideAdsDataStoreFactory(module);
  }

  public static AdsDataStore proxyProvideAdsDataStore(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAdsDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
