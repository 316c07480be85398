/*
 * Adapts the module's repository provider to Dagger's Factory interface. create() stores the
 * module and three providers. Each get() resolves the long-polling service, the confirmation
 * service and the mapper, in that order as Java evaluates arguments left to right, before calling
 * innerNotificationsRepository. That static method calls the module and rejects a null result with
 * checkNotNullFromProvides, which throws NullPointerException.
 */
package com.bratevan.net.di.innernotification;

import com.bratevan.net.data.innernotification.ConfirmLongPollingApiService;
import com.bratevan.net.data.innernotification.LongPollingApiService;
import com.bratevan.net.models.mappers.innernotifications.InnerNotificationsMapper;
import com.bratevan.net.repositories.innernotifications.InnerNotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the repository of the long poll and its confirmation from the module.
 */
public final class InnerNotificationsModule_ProvideInnerNotificationsRepositoryFactory implements Factory<InnerNotificationsRepository> {
  private final InnerNotificationsModule module;

  /**
   * Supplies the poll service; the two fields below supply the confirmation service and the
   * mapper.
   */
  private final Provider<LongPollingApiService> longPollingApiServiceProvider;

  private final Provider<ConfirmLongPollingApiService> confirmLongPollingApiServiceProvider;

  private final Provider<InnerNotificationsMapper> mapperProvider;

  /**
   * The constructor only stores references; no provider is asked until get() runs.
   */
  public InnerNotificationsModule_ProvideInnerNotificationsRepositoryFactory(InnerNotificationsModule module, Provider<LongPollingApiService> longPollingApiServiceProvider, Provider<ConfirmLongPollingApiService> confirmLongPollingApiServiceProvider, Provider<InnerNotificationsMapper> mapperProvider) {
    this.module = module;
    this.longPollingApiServiceProvider = longPollingApiServiceProvider;
    this.confirmLongPollingApiServiceProvider = confirmLongPollingApiServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public InnerNotificationsRepository get() {
    // No caching: two calls give two repositories, each with freshly resolved arguments unless
    // their providers are scoped.
    return innerNotificationsRepository(module, longPollingApiServiceProvider.get(), confirmLongPollingApiServiceProvider.get(), mapperProvider.get());
  }

  public static InnerNotificationsModule_ProvideInnerNotificationsRepositoryFactory create(InnerNotificationsModule module, Provider<LongPollingApiService> longPollingApiServiceProvider, Provider<ConfirmLongPollingApiService> confirmLongPollingApiServiceProvider, Provider<InnerNotificationsMapper> mapperProvider) {
    return new InnerNotificationsModule_ProvideInnerNotificationsRepositoryFactory(module, longPollingApiServiceProvider, confirmLongPollingApiServiceProvider, mapperProvider);
  }

  /**
   * Usable without a factory instance; any exception thrown inside the module's method passes
   * straight through to the caller.
   */
  public static InnerNotificationsRepository innerNotificationsRepository(InnerNotificationsModule instance, LongPollingApiService longPollingApiService, ConfirmLongPollingApiService confirmLongPollingApiService, InnerNotificationsMapper mapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideInnerNotificationsRepository(longPollingApiService, confirmLongPollingApiService, mapper));
  }
}
