/*
 * Builds a UserComplainDataSource from a UserComplaintApiService, resolved through its provider,
 * by delegating to UserComplainModule.provideUserComplainDataSource. The complaint component wraps
 * this factory in DoubleCheck and feeds it the memoized API service, so there the module method
 * runs once per component.
 */
package com.bratevan.net.di.featuresscope.complain;

import com.bratevan.net.data.main.complain.UserComplainDataSource;
import com.bratevan.net.data.main.complain.UserComplaintApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserComplainModule_ProvideUserComplainDataSourceFactory implements Factory<UserComplainDataSource> {
  private final UserComplainModule module;

  private final Provider<UserComplaintApiService> userComplaintApiServiceProvider;

  public UserComplainModule_ProvideUserComplainDataSourceFactory(UserComplainModule module,
      Provider<UserComplaintApiService> userComplaintApiServiceProvider) {
    this.module = module;
    this.userComplaintApiServiceProvider = userComplaintApiServiceProvider;
  }

  @Override
  public UserComplainDataSource get() {
    // Outside such a wrapper, each call resolves the service again and calls the module method
    // again.
    return provideUserComplainDataSource(module, userComplaintApiServiceProvider.get());
  }

  public static UserComplainModule_ProvideUserComplainDataSourceFactory create(
      UserComplainModule module,
      Provider<UserComplaintApiService> userComplaintApiServiceProvider) {
    return new UserComplainModule_ProvideUserComplainDataSourceFactory(module, userComplaintApiServiceProvider);
  }

  public static UserComplainDataSource provideInstance(UserComplainModule instance,
      Provider<UserComplaintApiService> userComplaintApiServiceProvider) {
    return provideUserComplainDataSource(instance, userComplaintApiServiceProvider.get());
  }

  public static UserComplainDataSource provideUserComplainDataSource(UserComplainModule instance,
      UserComplaintApiService userComplaintApiService) {
    // If the module method returns null, this throws a NullPointerException with the message
    // below, so the null never reaches the repository that uses the data source.
    return Preconditions.checkNotNull(instance.provideUserComplainDataSource(userComplaintApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
