/*
 * Supplies the MainInteractor by calling MainModule.provideInteractor with four dependencies: the
 * advertising, push notifications and permissions repositories and a schedulers provider. The
 * constructor and create only store the providers. get() forwards them to provideInstance, which
 * resolves each one and calls the proxy. The proxy null-checks the module's result. Nothing is
 * cached here, so MainScope reuse must be applied by whatever wraps this factory.
 */
package com.bratevan.net.di.main;

import com.bratevan.net.business.main.MainInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.repositories.advertising.AdvertisingRepository;
import com.bratevan.net.repositories.permissions.PermissionsRepository;
import com.bratevan.net.repositories.pushnotifications.PushNotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideInteractorFactory implements Factory<MainInteractor> {
  private final MainModule module;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider;

  private final Provider<PermissionsRepository> permissionsRepositoryProvider;

  /**
   * Despite its name, this field is a Provider of SchedulersProvider, not a SchedulersProvider
   * itself. Its get() returns the object the interactor receives.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public MainModule_ProvideInteractorFactory(MainModule module,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.pushNotificationsRepositoryProvider = pushNotificationsRepositoryProvider;
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MainInteractor get() {
    // Passes the fields in the same order that provideInstance and the module method declare, so
    // the parameter lists must stay aligned when a dependency is added.
    return provideInstance(module, advertisingRepositoryProvider, pushNotificationsRepositoryProvider, permissionsRepositoryProvider, schedulersProvider);
  }

  public static MainInteractor provideInstance(MainModule module,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Providers are queried left to right: advertising, push notifications, permissions, then
    // schedulers. A provider that throws stops the remaining ones from being asked.
    return proxyProvideInteractor(module, advertisingRepositoryProvider.get(), pushNotificationsRepositoryProvider.get(), permissionsRepositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * Static equivalent of the constructor that stores the five references unchanged.
   */
  public static MainModule_ProvideInteractorFactory create(MainModule module,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new MainModule_ProvideInteractorFactory(module, advertisingRepositoryProvider, pushNotificationsRepositoryProvider, permissionsRepositoryProvider, schedulersProvider);
  }

  /** Proxies {@link MainModule#provideInteractor(AdvertisingRepository, PushNotificationsRepository, PermissionsRepository, SchedulersProvider)}. */
  public static MainInteractor proxyProvideInteractor(MainModule instance, AdvertisingRepository advertisingRepository, PushNotificationsRepository pushNotificationsRepository, PermissionsRepository permissionsRepository, SchedulersProvider schedulersProvider) {
    // A null interactor from the module raises a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        instance.provideInteractor(advertisingRepository, pushNotificationsRepository, permissionsRepository, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
