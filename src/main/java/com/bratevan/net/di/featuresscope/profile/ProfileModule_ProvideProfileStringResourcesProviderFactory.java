/*
 * Supplies ProfileStringResourcesProvider by passing a ContextHolder to
 * ProfileModule.provideProfileStringResourcesProvider. The ContextHolder is resolved only when get
 * runs, and provideChecked turns a null module result into a NullPointerException. Nothing is
 * cached here; the component adds DoubleCheck so one instance is shared with the mapper.
 */
package com.bratevan.net.di.featuresscope.profile;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.main.profile.ProfileStringResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileStringResourcesProviderFactory implements Factory<ProfileStringResourcesProvider> {
  private final ProfileModule module;

  private final Provider<ContextHolder> contextHolderProvider;

  public ProfileModule_ProvideProfileStringResourcesProviderFactory(ProfileModule module,
      Provider<ContextHolder> contextHolderProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
  }

  public static ProfileModule_ProvideProfileStringResourcesProviderFactory create(
      ProfileModule module, Provider<ContextHolder> contextHolderProvider) {
    return new ProfileModule_ProvideProfileStringResourcesProviderFactory(module, contextHolderProvider);
  }

  public static ProfileStringResourcesProvider provideWithProvider(ProfileModule module,
      Provider<ContextHolder> contextHolderProvider) {
    // The ContextHolder provider is read on every call, so in the component each new build asks
    // AppComponent again.
    return provideChecked(module, contextHolderProvider.get());
  }

  public static ProfileStringResourcesProvider provideChecked(ProfileModule module,
      ContextHolder contextHolder) {
    // The null check applies to the module's result, not to the ContextHolder passed in.
    return Preconditions.checkNotNull(module.provideProfileStringResourcesProvider(contextHolder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileStringResourcesProvider get() {
    return provideWithProvider(module, contextHolderProvider);
  }
}
