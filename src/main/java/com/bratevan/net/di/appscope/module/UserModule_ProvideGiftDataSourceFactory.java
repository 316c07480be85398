/*
 * Builds a GiftDataSource from three inputs, each resolved from its own provider and passed to
 * UserModule.provideGiftDataSource: a GiftApiService, an ImagesCacheRepository and a
 * MyProfileFeatureApi. The class holds only the module and the three providers. get resolves all
 * three and delegates, and the static helpers do the same for callers that hold providers or plain
 * values.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.data.main.gifts.GiftApiService;
import com.bratevan.net.data.main.gifts.GiftDataSource;

import belrevia.core.utils.domain.ImagesCacheRepository;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideGiftDataSourceFactory implements Factory<GiftDataSource> {
  private final UserModule module;

  private final Provider<GiftApiService> apiServiceProvider;

  private final Provider<ImagesCacheRepository> imagesCacheRepositoryProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  public UserModule_ProvideGiftDataSourceFactory(UserModule module,
      Provider<GiftApiService> apiServiceProvider,
      Provider<ImagesCacheRepository> imagesCacheRepositoryProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.imagesCacheRepositoryProvider = imagesCacheRepositoryProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
  }

  @Override
  public GiftDataSource get() {
    // The three providers are read left to right on each call, and no result is kept here. Any
    // reuse of one data source across calls therefore has to come from whatever wraps this
    // factory.
    return provideGiftDataSource(module, apiServiceProvider.get(), imagesCacheRepositoryProvider.get(), myProfileFeatureApiProvider.get());
  }

  public static UserModule_ProvideGiftDataSourceFactory create(UserModule module,
      Provider<GiftApiService> apiServiceProvider,
      Provider<ImagesCacheRepository> imagesCacheRepositoryProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider) {
    return new UserModule_ProvideGiftDataSourceFactory(module, apiServiceProvider, imagesCacheRepositoryProvider, myProfileFeatureApiProvider);
  }

  public static GiftDataSource provideInstance(UserModule instance,
      Provider<GiftApiService> apiServiceProvider,
      Provider<ImagesCacheRepository> imagesCacheRepositoryProvider,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider) {
    return provideGiftDataSource(instance, apiServiceProvider.get(), imagesCacheRepositoryProvider.get(), myProfileFeatureApiProvider.get());
  }

  public static GiftDataSource provideGiftDataSource(UserModule instance, GiftApiService apiService,
      ImagesCacheRepository imagesCacheRepository, MyProfileFeatureApi myProfileFeatureApi) {
    // Arguments follow the module method's parameter order. A null return throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideGiftDataSource(apiService, imagesCacheRepository, myProfileFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
