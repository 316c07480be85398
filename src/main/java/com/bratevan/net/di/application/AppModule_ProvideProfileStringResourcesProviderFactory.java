/*
 * Dagger factory producing a ProfileStringResourcesProvider. get() pulls a ContextHolder from
 * holderProvider and hands it, through the static proxy, to
 * AppModule.provideProfileStringResourcesProvider. A null from the module makes
 * checkNotNullFromProvides throw NullPointerException. The factory holds no result, so each get()
 * builds anew.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.main.profile.ProfileStringResourcesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AppModule_ProvideProfileStringResourcesProviderFactory implements Factory<ProfileStringResourcesProvider> {
  private AppModule module;

  private Provider holderProvider;

  public AppModule_ProvideProfileStringResourcesProviderFactory(AppModule module,
      Provider<ContextHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  /**
   * Builds a new factory around the given module and provider; it shares no state with other
   * factories.
   */
  public static AppModule_ProvideProfileStringResourcesProviderFactory create(AppModule module,
      Provider<ContextHolder> holderProvider) {
    return new AppModule_ProvideProfileStringResourcesProviderFactory(module, holderProvider);
  }

  /**
   * Can be called directly with a ready ContextHolder, without going through any provider.
   */
  public static ProfileStringResourcesProvider proxyProvideProfileStringResourcesProvider(
      AppModule instance, ContextHolder holder) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileStringResourcesProvider( holder));

  }

  @Override
  public ProfileStringResourcesProvider get() {
    return proxyProvideProfileStringResourcesProvider(module, (ContextHolder)holderProvider.get())

    ;
  }
}
