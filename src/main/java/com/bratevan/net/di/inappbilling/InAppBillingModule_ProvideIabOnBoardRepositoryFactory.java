/*
 * Supplies an IabOnBoardRepository by resolving an IabOnBoardService and passing it to the
 * module's provideIabOnBoardRepository method. get() delegates to the static provideInstance,
 * which resolves the service and forwards to the static proxy, where a null result is rejected.
 * Within the scoped graph, the service provider is expected to be the onboarding manager factory,
 * so the repository wraps the manager that holds the module's UserCommand.
 */
package com.bratevan.net.di.inappbilling;

import com.bratevan.net.repositories.inappbilling.IabOnBoardRepository;
import com.bratevan.net.repositories.inappbilling.IabOnBoardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppBillingModule_ProvideIabOnBoardRepositoryFactory
    implements Factory<IabOnBoardRepository> {
  private final InAppBillingModule module;

  /**
   * Supplies the onboarding service that the repository wraps.
   */
  private final Provider<IabOnBoardService> iabOnBoardServiceProvider;

  public InAppBillingModule_ProvideIabOnBoardRepositoryFactory(
      InAppBillingModule module, Provider<IabOnBoardService> iabOnBoardServiceProvider) {
    this.module = module;
    this.iabOnBoardServiceProvider = iabOnBoardServiceProvider;
  }

  @Override
  public IabOnBoardRepository get() {
    // Single construction route shared with the static entry points.
    return provideInstance(module, iabOnBoardServiceProvider);
  }

  public static IabOnBoardRepository provideInstance(
      InAppBillingModule module, Provider<IabOnBoardService> iabOnBoardServiceProvider) {
    // The service is resolved first; a failure there means the module method is never called.
    return proxyProvideIabOnBoardRepository(module, iabOnBoardServiceProvider.get());
  }

  public static InAppBillingModule_ProvideIabOnBoardRepositoryFactory create(
      InAppBillingModule module, Provider<IabOnBoardService> iabOnBoardServiceProvider) {
    // Stores the provider without resolving it.
    return new InAppBillingModule_ProvideIabOnBoardRepositoryFactory(
        module, iabOnBoardServiceProvider);
  }

  public static IabOnBoardRepository proxyProvideIabOnBoardRepository(
      InAppBillingModule instance, IabOnBoardService iabOnBoardService) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideIabOnBoardRepository(iabOnBoardService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
