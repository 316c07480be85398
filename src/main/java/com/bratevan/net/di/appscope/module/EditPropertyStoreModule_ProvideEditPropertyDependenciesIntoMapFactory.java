/*
 * Exposes an EditPropertyDependencies as the wider BaseDependencies type by passing it to
 * EditPropertyStoreModule.provideBaseDependencies. get() forwards to provideWithProviders, which
 * reads the one provider and calls proxyProvide, where the module result is checked for null
 * before being returned.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.my_profile_impl.presentation.edit_property.di.EditPropertyDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPropertyStoreModule_ProvideEditPropertyDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final EditPropertyStoreModule module;

  private final Provider<EditPropertyDependencies> dependenciesProvider;

  public EditPropertyStoreModule_ProvideEditPropertyDependenciesIntoMapFactory(
      EditPropertyStoreModule module,
      Provider<EditPropertyDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideWithProviders(module, dependenciesProvider);
  }

  public static EditPropertyStoreModule_ProvideEditPropertyDependenciesIntoMapFactory create(
      EditPropertyStoreModule module,
      Provider<EditPropertyDependencies> dependenciesProvider) {
    return new EditPropertyStoreModule_ProvideEditPropertyDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideWithProviders(EditPropertyStoreModule instance,
      Provider<EditPropertyDependencies> dependenciesProvider) {
    // The dependencies object is whatever the provider returns on this call. This factory adds no
    // caching of its own.
    return proxyProvide(instance, dependenciesProvider.get());
  }

  public static BaseDependencies proxyProvide(EditPropertyStoreModule instance,
      EditPropertyDependencies dependencies) {
    // Returns the module's result as BaseDependencies. A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideBaseDependencies(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
