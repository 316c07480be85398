/*
 * Supplies MyProfileApiService instances by asking a Provider for a Retrofit and passing it to the
 * NetworkModule's provideMyProfileApiService method. get() delegates to the static helpers, which
 * callers can also use directly with either a Retrofit Provider or a ready Retrofit.
 */
package belrevia.core.network.impl.di;

import belrevia.core.network.api.MyProfileApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMyProfileApiServiceFactory implements Factory<MyProfileApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMyProfileApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyProfileApiService get() {
    return provideMyProfileApiServiceFromProvider(module, retrofitProvider);
  }

  public static NetworkModule_ProvideMyProfileApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMyProfileApiServiceFactory(module, retrofitProvider);
  }

  public static MyProfileApiService provideMyProfileApiServiceFromProvider(
      NetworkModule instance, Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is asked again for every service requested; this class keeps no
    // instance of its own.
    return provideMyProfileApiServiceFromRetrofit(instance, retrofitProvider.get());
  }

  public static MyProfileApiService provideMyProfileApiServiceFromRetrofit(NetworkModule instance,
      Retrofit retrofit) {
    // A null service from the module throws here instead of being returned.
    return Preconditions.checkNotNull(instance.provideMyProfileApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
