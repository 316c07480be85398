/*
 * Supplies ProfileStringResourcesProvider objects: get() takes a ContextHolder from the provider
 * and passes it, with the stored AndroidModule, to the static helper, which calls the module and
 * null-checks the result. The constructor is private, so new factories come only from create.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.main.profile.ProfileStringResourcesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidModule_ProvideProfileStringResourcesProviderFactory implements Factory<ProfileStringResourcesProvider> {
  private AndroidModule module;

  private Provider<ContextHolder> contextProvider;

  private AndroidModule_ProvideProfileStringResourcesProviderFactory(AndroidModule module,
      Provider<ContextHolder> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileStringResourcesProvider get() {
    // Each call asks the ContextHolder provider again and reruns the module method; nothing is
    // kept.
    return provideProfileStringResourcesProvider(module, contextProvider.get());
  }

  public static AndroidModule_ProvideProfileStringResourcesProviderFactory create(
      AndroidModule module, Provider<ContextHolder> contextProvider) {
    return new AndroidModule_ProvideProfileStringResourcesProviderFactory(module, contextProvider);
  }

  public static ProfileStringResourcesProvider provideProfileStringResourcesProvider(
      AndroidModule instance, ContextHolder context) {
    // A null from the module method ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileStringResourcesProvider(context));
  }
}
