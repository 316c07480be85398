/*
 * Supplies a PermissionsRepository by handing a PermissionsDataStore to
 * AppModule.providePermissionsRepository. The data store comes from a provider that is stored at
 * construction and resolved on each get. The static proxy then calls the module and requires a
 * non-null repository.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.data.permissions.PermissionsDataStore;
import com.bratevan.net.repositories.permissions.PermissionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePermissionsRepositoryFactory implements Factory<PermissionsRepository> {
  private final AppModule module;

  private final Provider<PermissionsDataStore> permissionsDataStoreProvider;

  public AppModule_ProvidePermissionsRepositoryFactory(AppModule module,
      Provider<PermissionsDataStore> permissionsDataStoreProvider) {
    this.module = module;
    this.permissionsDataStoreProvider = permissionsDataStoreProvider;
  }

  @Override
  public PermissionsRepository get() {
    return provideInstance(module, permissionsDataStoreProvider);
  }

  public static PermissionsRepository provideInstance(AppModule module,
      Provider<PermissionsDataStore> permissionsDataStoreProvider) {
    // The provider is asked every time, so each repository receives whatever data store that
    // provider returns for that call, whether shared or new.
    return proxyProvidePermissionsRepository(module, permissionsDataStoreProvider.get());
  }

  public static AppModule_ProvidePermissionsRepositoryFactory create(AppModule module,
      Provider<PermissionsDataStore> permissionsDataStoreProvider) {
    return new AppModule_ProvidePermissionsRepositoryFactory(module, permissionsDataStoreProvider);
  }

  public static PermissionsRepository proxyProvidePermissionsRepository(AppModule instance,
      PermissionsDataStore permissionsDataStore) {
    // The message passed to checkNotNull becomes the text of the NullPointerException thrown when
    // the module returns null.
    return Preconditions.checkNotNull(instance.providePermissionsRepository(permissionsDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
