/*
 * Dagger factory that builds a PushNotificationsRepository from the API service and the two
 * mappers. Each get() resolves the service, status mapper and token mapper from their providers,
 * then the static providePushNotificationsRepository hands them to the module's createRepository.
 * Because no provider result is cached here, two get() calls normally yield two repositories, each
 * with its own freshly resolved dependencies unless the providers themselves cache.
 */
package com.bratevan.net.di.pushnotifications;

import com.bratevan.net.data.pushnotifications.PushNotificationsApiService;
import com.bratevan.net.models.mappers.OnlyStatusResultMapper;
import com.bratevan.net.models.mappers.pushnotifications.SendPushNotificationsTokenMapper;
import com.bratevan.net.repositories.pushnotifications.PushNotificationsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationsModule_ProvidePushNotificationsRepositoryFactory
    implements Factory<PushNotificationsRepository> {
  private PushNotificationsModule module;

  /**
   * Supplies the PushNotificationsApiService; this module provides none itself.
   */
  private Provider<PushNotificationsApiService> serviceProvider;

  /**
   * Usually backed by the OnlyStatusResultMapper factory.
   */
  private Provider<OnlyStatusResultMapper> mapperProvider;

  /**
   * Usually backed by the SendPushNotificationsTokenMapper factory.
   */
  private Provider<SendPushNotificationsTokenMapper> tokenMapperProvider;

  /**
   * Only stores references; a provider that is null or broken surfaces at the first get(), not
   * here.
   */
  public PushNotificationsModule_ProvidePushNotificationsRepositoryFactory(
      PushNotificationsModule module,
      Provider<PushNotificationsApiService> serviceProvider,
      Provider<OnlyStatusResultMapper> mapperProvider,
      Provider<SendPushNotificationsTokenMapper> tokenMapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.tokenMapperProvider = tokenMapperProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same four arguments in the same order.
   */
  public static PushNotificationsModule_ProvidePushNotificationsRepositoryFactory create(
      PushNotificationsModule module,
      Provider<PushNotificationsApiService> serviceProvider,
      Provider<OnlyStatusResultMapper> mapperProvider,
      Provider<SendPushNotificationsTokenMapper> tokenMapperProvider) {
    return new PushNotificationsModule_ProvidePushNotificationsRepositoryFactory(
        module, serviceProvider, mapperProvider, tokenMapperProvider);
  }

  @Override
  public PushNotificationsRepository get() {
    // Arguments resolve left to right: service, mapper, then token mapper.
    return providePushNotificationsRepository(
        module, serviceProvider.get(), mapperProvider.get(), tokenMapperProvider.get());
  }

  /**
   * Proxies {@link
   * PushNotificationsModule#createRepository(PushNotificationsApiService, OnlyStatusResultMapper,
   * SendPushNotificationsTokenMapper)}.
   */
  public static PushNotificationsRepository providePushNotificationsRepository(
      PushNotificationsModule instance,
      PushNotificationsApiService service,
      OnlyStatusResultMapper mapper,
      SendPushNotificationsTokenMapper tokenMapper) {
    // The module's result passes through Preconditions.checkNotNull before it is returned.
    return Preconditions.checkNotNull(
        instance.createRepository(service, mapper, tokenMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
