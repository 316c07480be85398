/*
 * Supplies a ProfileParametersDataStore by calling the module's no-argument
 * provideProfileParametersDataStore each time get runs, with nothing cached. The static create,
 * provideInstance and proxy methods let callers build the factory, or obtain a value without
 * holding a factory instance.
 */
package com.bratevan.net.di.searchfilter;

import com.bratevan.net.data.myprofile.parameters.ProfileParametersDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFilterModule_ProvideProfileParametersDataStoreFactory implements Factory<ProfileParametersDataStore> {
  private final SearchFilterModule module;

  public SearchFilterModule_ProvideProfileParametersDataStoreFactory(SearchFilterModule module) {
    this.module = module;
  }

  @Override
  public ProfileParametersDataStore get() {
    return provideInstance(module);
  }

  public static ProfileParametersDataStore provideInstance(SearchFilterModule module) {
    return proxyProvideProfileParametersDataStore(module);
  }

  public static SearchFilterModule_ProvideProfileParametersDataStoreFactory create(
      SearchFilterModule module) {
    return new SearchFilterModule_ProvideProfileParametersDataStoreFactory(module);
  }

  public static ProfileParametersDataStore proxyProvideProfileParametersDataStore(
      SearchFilterModule instance) {
    // A null from the module stops here with a NullPointerException carrying this message, instead
    // of reaching dependents.
    return Preconditions.checkNotNull(instance.provideProfileParametersDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
