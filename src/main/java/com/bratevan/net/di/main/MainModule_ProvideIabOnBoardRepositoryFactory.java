/*
 * Supplies an IabOnBoardRepository by calling MainModule.provideIabOnBoardRepository with an
 * IabOnBoardService resolved from the stored provider. get() goes through provideInstance and then
 * the proxy, which null-checks the result. No instance is kept, so every get() creates a new
 * repository unless this factory is wrapped by a caching provider.
 */
package com.bratevan.net.di.main;

import com.bratevan.net.repositories.inappbilling.IabOnBoardRepository;
import com.bratevan.net.repositories.inappbilling.IabOnBoardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideIabOnBoardRepositoryFactory implements Factory<IabOnBoardRepository> {
  private final MainModule module;

  private final Provider<IabOnBoardService> iabOnBoardServiceProvider;

  public MainModule_ProvideIabOnBoardRepositoryFactory(MainModule module,
      Provider<IabOnBoardService> iabOnBoardServiceProvider) {
    this.module = module;
    this.iabOnBoardServiceProvider = iabOnBoardServiceProvider;
  }

  @Override
  public IabOnBoardRepository get() {
    return provideInstance(module, iabOnBoardServiceProvider);
  }

  public static IabOnBoardRepository provideInstance(MainModule module,
      Provider<IabOnBoardService> iabOnBoardServiceProvider) {
    // The service is resolved on each call rather than captured at construction.
    return proxyProvideIabOnBoardRepository(module, iabOnBoardServiceProvider.get());
  }

  public static MainModule_ProvideIabOnBoardRepositoryFactory create(MainModule module,
      Provider<IabOnBoardService> iabOnBoardServiceProvider) {
    return new MainModule_ProvideIabOnBoardRepositoryFactory(module, iabOnBoardServiceProvider);
  }

  /** Proxies {@link MainModule#provideIabOnBoardRepository(IabOnBoardService)}. */
  public static IabOnBoardRepository proxyProvideIabOnBoardRepository(MainModule instance, IabOnBoardService iabOnBoardService) {
    // A null return from the module method becomes a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        instance.provideIabOnBoardRepository(iabOnBoardService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
