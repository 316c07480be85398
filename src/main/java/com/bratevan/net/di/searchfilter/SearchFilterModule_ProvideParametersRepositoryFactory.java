/*
 * Supplies a ParametersRepository by handing the module's provideParametersRepository method a
 * ProfileParametersDataStore drawn from an injected Provider. A call to get goes to
 * provideInstance, which resolves the data store. It then goes to
 * proxyProvideParametersRepository, which calls the module and rejects a null result. No result is
 * kept, so every get call asks the provider and the module again.
 */
package com.bratevan.net.di.searchfilter;

import com.bratevan.net.data.myprofile.parameters.ProfileParametersDataStore;
import com.bratevan.net.repositories.myprofile.ParametersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFilterModule_ProvideParametersRepositoryFactory implements Factory<ParametersRepository> {
  /**
   * Module whose provide method builds the repository; it is set once in the constructor and
   * shared by every get call.
   */
  private final SearchFilterModule module;

  private final Provider<ProfileParametersDataStore> profileParametersDataStoreProvider;

  public SearchFilterModule_ProvideParametersRepositoryFactory(SearchFilterModule module,
      Provider<ProfileParametersDataStore> profileParametersDataStoreProvider) {
    this.module = module;
    this.profileParametersDataStoreProvider = profileParametersDataStoreProvider;
  }

  @Override
  public ParametersRepository get() {
    return provideInstance(module, profileParametersDataStoreProvider);
  }

  public static ParametersRepository provideInstance(SearchFilterModule module,
      Provider<ProfileParametersDataStore> profileParametersDataStoreProvider) {
    // The data store is fetched here on each call, not when the factory is built.
    return proxyProvideParametersRepository(module, profileParametersDataStoreProvider.get());
  }

  public static SearchFilterModule_ProvideParametersRepositoryFactory create(
      SearchFilterModule module,
      Provider<ProfileParametersDataStore> profileParametersDataStoreProvider) {
    return new SearchFilterModule_ProvideParametersRepositoryFactory(module, profileParametersDataStoreProvider);
  }

  public static ParametersRepository proxyProvideParametersRepository(
      SearchFilterModule instance, ProfileParametersDataStore profileParametersDataStore) {
    return Preconditions.checkNotNull(instance.provideParametersRepository(profileParametersDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
