/*
 * Supplies LpRestLoggingDataStore for the long poll's OkHttpClient. get() resolves the request
 * DAO, then the static method has the module wrap it in LpRestLoggingDataStoreImpl.
 * checkNotNullFromProvides throws NullPointerException on a null result. A new store is made on
 * each get(), wrapping whatever DAO the provider returns at that time.
 */
package com.bratevan.net.di.innernotification.retrofit;

import com.bratevan.net.data.settings.developer.restlogging.LpRestLoggingDataStore;
import com.bratevan.net.data.settings.developer.restlogging.LpRestRequestsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the log of the long poll's requests.
 */
public final class LongPollingRetrofitModule_ProvideLpRestLoggingDataStoreFactory implements Factory<LpRestLoggingDataStore> {
  private final LongPollingRetrofitModule module;

  private final Provider<LpRestRequestsDao> lpRestRequestsDaoProvider;

  public LongPollingRetrofitModule_ProvideLpRestLoggingDataStoreFactory(LongPollingRetrofitModule module, Provider<LpRestRequestsDao> lpRestRequestsDaoProvider) {
    this.module = module;
    this.lpRestRequestsDaoProvider = lpRestRequestsDaoProvider;
  }

  @Override
  public LpRestLoggingDataStore get() {
    // The DAO is fetched per call, so the factory never holds a database reference of its own.
    return lpRestLoggingDataStore(module, lpRestRequestsDaoProvider.get());
  }

  public static LongPollingRetrofitModule_ProvideLpRestLoggingDataStoreFactory create(LongPollingRetrofitModule module, Provider<LpRestRequestsDao> lpRestRequestsDaoProvider) {
    return new LongPollingRetrofitModule_ProvideLpRestLoggingDataStoreFactory(module, lpRestRequestsDaoProvider);
  }

  public static LpRestLoggingDataStore lpRestLoggingDataStore(LongPollingRetrofitModule instance, LpRestRequestsDao lpRestRequestsDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideLpRestLoggingDataStore(lpRestRequestsDao));
  }
}
