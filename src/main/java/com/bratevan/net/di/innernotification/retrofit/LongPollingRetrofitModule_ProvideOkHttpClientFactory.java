/*
 * Exposes the long poll's OkHttpClient to the graph. get() resolves the logging store and the user
 * preferences, in that order. The static okHttpClient method then has the module build the client
 * around them, throwing NullPointerException via checkNotNullFromProvides if the module returns
 * null. Nothing is cached, so each get() yields a separate client with its own interceptor,
 * connection pool and dispatcher.
 */
package com.bratevan.net.di.innernotification.retrofit;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import com.bratevan.net.data.settings.developer.restlogging.LpRestLoggingDataStore;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the long poll's OkHttpClient.
 */
public final class LongPollingRetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final LongPollingRetrofitModule module;

  private final Provider<LpRestLoggingDataStore> lpRestLoggingDataStoreProvider;

  private final Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider;

  /**
   * The constructor keeps only references; no client is built until get().
   */
  public LongPollingRetrofitModule_ProvideOkHttpClientFactory(LongPollingRetrofitModule module, Provider<LpRestLoggingDataStore> lpRestLoggingDataStoreProvider, Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider) {
    this.module = module;
    this.lpRestLoggingDataStoreProvider = lpRestLoggingDataStoreProvider;
    this.userAppPreferencesDataSourceProvider = userAppPreferencesDataSourceProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both dependencies are captured by the new client's interceptor, which reads the auth token
    // from the preferences on every request, not once here.
    return okHttpClient(module, lpRestLoggingDataStoreProvider.get(), userAppPreferencesDataSourceProvider.get());
  }

  public static LongPollingRetrofitModule_ProvideOkHttpClientFactory create(LongPollingRetrofitModule module, Provider<LpRestLoggingDataStore> lpRestLoggingDataStoreProvider, Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider) {
    return new LongPollingRetrofitModule_ProvideOkHttpClientFactory(module, lpRestLoggingDataStoreProvider, userAppPreferencesDataSourceProvider);
  }

  public static OkHttpClient okHttpClient(LongPollingRetrofitModule instance, LpRestLoggingDataStore lpRestLoggingDataStore, UserAppPreferencesDataSource userAppPreferencesDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(lpRestLoggingDataStore, userAppPreferencesDataSource));
  }
}
