/*
 * Supplies a PushNotificationsRepository by calling MainModule.providePushNotificationsRepository
 * with an API service, a token mapper and a status mapper. get() forwards the three providers to
 * provideInstance, which resolves them in that order and calls the null-checking proxy. The
 * arguments follow the module method's parameter order. The module itself swaps the two mappers
 * when it calls the repository constructor. No instance is cached by this class.
 */
package com.bratevan.net.di.main;

import com.bratevan.net.data.pushnotifications.PushNotificationsApiService;
import com.bratevan.net.models.mappers.OnlyStatusResultMapper;
import com.bratevan.net.models.mappers.pushnotifications.SendPushNotificationsTokenMapper;
import com.bratevan.net.repositories.pushnotifications.PushNotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePushNotificationsRepositoryFactory implements Factory<PushNotificationsRepository> {
  private final MainModule module;

  private final Provider<PushNotificationsApiService> pushNotificationsApiServiceProvider;

  /**
   * Within MainModule both mapper bindings are MainScope, so the providers stored here supply
   * whatever those bindings yield, typically one shared instance per component.
   */
  private final Provider<SendPushNotificationsTokenMapper> sendPushNotificationsTokenMapperProvider;

  private final Provider<OnlyStatusResultMapper> onlyStatusResultMapperProvider;

  public MainModule_ProvidePushNotificationsRepositoryFactory(MainModule module,
      Provider<PushNotificationsApiService> pushNotificationsApiServiceProvider,
      Provider<SendPushNotificationsTokenMapper> sendPushNotificationsTokenMapperProvider,
      Provider<OnlyStatusResultMapper> onlyStatusResultMapperProvider) {
    this.module = module;
    this.pushNotificationsApiServiceProvider = pushNotificationsApiServiceProvider;
    this.sendPushNotificationsTokenMapperProvider = sendPushNotificationsTokenMapperProvider;
    this.onlyStatusResultMapperProvider = onlyStatusResultMapperProvider;
  }

  @Override
  public PushNotificationsRepository get() {
    // Passes the token mapper before the status mapper, matching the module method's parameter
    // order rather than the repository constructor's.
    return provideInstance(module, pushNotificationsApiServiceProvider, sendPushNotificationsTokenMapperProvider, onlyStatusResultMapperProvider);
  }

  public static PushNotificationsRepository provideInstance(MainModule module,
      Provider<PushNotificationsApiService> pushNotificationsApiServiceProvider,
      Provider<SendPushNotificationsTokenMapper> sendPushNotificationsTokenMapperProvider,
      Provider<OnlyStatusResultMapper> onlyStatusResultMapperProvider) {
    // Resolution order is API service, token mapper, then status mapper. This order comes from
    // left-to-right argument evaluation.
    return proxyProvidePushNotificationsRepository(module, pushNotificationsApiServiceProvider.get(), sendPushNotificationsTokenMapperProvider.get(), onlyStatusResultMapperProvider.get());
  }

  public static MainModule_ProvidePushNotificationsRepositoryFactory create(MainModule module,
      Provider<PushNotificationsApiService> pushNotificationsApiServiceProvider,
      Provider<SendPushNotificationsTokenMapper> sendPushNotificationsTokenMapperProvider,
      Provider<OnlyStatusResultMapper> onlyStatusResultMapperProvider) {
    return new MainModule_ProvidePushNotificationsRepositoryFactory(module, pushNotificationsApiServiceProvider, sendPushNotificationsTokenMapperProvider, onlyStatusResultMapperProvider);
  }

  /** Proxies {@link MainModule#providePushNotificationsRepository(PushNotificationsApiService, SendPushNotificationsTokenMapper, OnlyStatusResultMapper)}. */
  public static PushNotificationsRepository proxyProvidePushNotificationsRepository(MainModule instance, PushNotificationsApiService pushNotificationsApiService, SendPushNotificationsTokenMapper sendPushNotificationsTokenMapper, OnlyStatusResultMapper onlyStatusResultMapper) {
    // A null repository from the module becomes a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        instance.providePushNotificationsRepository(pushNotificationsApiService, sendPushNotificationsTokenMapper, onlyStatusResultMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
