/*
 * Dagger factory that returns whatever
 * LongPollingRetrofitModule.provideUserAppPreferencesDataSource yields. That module method takes
 * no arguments, so this factory depends only on the module instance it was created with.
 */
package com.bratevan.net.di.innernotification.retrofit;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


/**
 * Supplies the member's preferences (the token the long poll sends).
 */
public final class LongPollingRetrofitModule_ProvideUserAppPreferencesDataSourceFactory implements Factory<UserAppPreferencesDataSource> {
  private final LongPollingRetrofitModule module;

  public LongPollingRetrofitModule_ProvideUserAppPreferencesDataSourceFactory(LongPollingRetrofitModule module) {
    this.module = module;
  }

  @Override
  public UserAppPreferencesDataSource get() {
    return userAppPreferencesDataSource(module);
  }

  public static LongPollingRetrofitModule_ProvideUserAppPreferencesDataSourceFactory create(LongPollingRetrofitModule module) {
    return new LongPollingRetrofitModule_ProvideUserAppPreferencesDataSourceFactory(module);
  }

  public static UserAppPreferencesDataSource userAppPreferencesDataSource(LongPollingRetrofitModule instance) {
    // Each call runs the module method again. A null return throws NullPointerException instead of
    // being handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAppPreferencesDataSource());
  }
}
