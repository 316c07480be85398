/*
 * Gives the graph the DAO of the long poll's request log. get() resolves AppDatabase, and the
 * static method asks the module for appDatabase.lpRestRequestsDao(). checkNotNullFromProvides
 * turns a null DAO into a NullPointerException rather than passing it on.
 */
package com.bratevan.net.di.innernotification.retrofit;

import com.bratevan.net.data.database.AppDatabase;
import com.bratevan.net.data.settings.developer.restlogging.LpRestRequestsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the DAO of the long poll's request log, from the app database.
 */
public final class LongPollingRetrofitModule_ProvideLpRestRequestsDaoFactory implements Factory<LpRestRequestsDao> {
  private final LongPollingRetrofitModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public LongPollingRetrofitModule_ProvideLpRestRequestsDaoFactory(LongPollingRetrofitModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LpRestRequestsDao get() {
    // The database provider is asked on every call, and each call asks that database for its DAO
    // again.
    return lpRestRequestsDao(module, appDatabaseProvider.get());
  }

  public static LongPollingRetrofitModule_ProvideLpRestRequestsDaoFactory create(LongPollingRetrofitModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new LongPollingRetrofitModule_ProvideLpRestRequestsDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Runs the same module call as get() but takes the database directly.
   */
  public static LpRestRequestsDao lpRestRequestsDao(LongPollingRetrofitModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideLpRestRequestsDao(appDatabase));
  }
}
