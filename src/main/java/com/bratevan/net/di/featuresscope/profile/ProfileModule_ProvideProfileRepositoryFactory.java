/*
 * Builds ProfileRepository from eight dependencies by calling
 * ProfileModule.provideProfileRepository. The factory holds a Provider for each and does nothing
 * until get, when provideWithProviders resolves all eight and passes the objects to
 * provideChecked. In the profile component four of these providers are cached module products (the
 * API service and three mappers) and four are AppComponent adapters. Because the factory stores no
 * result, it builds a new repository on each get, and the component uses DoubleCheck to limit that
 * to once.
 */
package com.bratevan.net.di.featuresscope.profile;

import com.bratevan.net.data.main.gifts.GiftDataSource;
import com.bratevan.net.data.main.profile.ProfileApiService;
import com.bratevan.net.models.mappers.main.polls.UserVotedPollMapper;
import com.bratevan.net.models.mappers.main.profile.ProfileMapper;
import com.bratevan.net.models.mappers.main.similarusers.SimilarUserMapper;
import com.bratevan.net.repositories.main.profile.ProfileRepository;

import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final ProfileModule module;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<ProfileApiService> profileApiServiceProvider;

  private final Provider<ProfileMapper> profileMapperProvider;

  private final Provider<UserVotedPollMapper> userVotedPollMapperProvider;

  private final Provider<SimilarUserMapper> similarUserMapperProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<GiftDataSource> giftDataSourceProvider;

  /**
   * Only stores references; passing a null provider fails later, at the first get, with
   * NullPointerException.
   */
  public ProfileModule_ProvideProfileRepositoryFactory(ProfileModule module,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<ProfileApiService> profileApiServiceProvider,
      Provider<ProfileMapper> profileMapperProvider,
      Provider<UserVotedPollMapper> userVotedPollMapperProvider,
      Provider<SimilarUserMapper> similarUserMapperProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<GiftDataSource> giftDataSourceProvider) {
    this.module = module;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.profileApiServiceProvider = profileApiServiceProvider;
    this.profileMapperProvider = profileMapperProvider;
    this.userVotedPollMapperProvider = userVotedPollMapperProvider;
    this.similarUserMapperProvider = similarUserMapperProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.giftDataSourceProvider = giftDataSourceProvider;
  }

  public static ProfileModule_ProvideProfileRepositoryFactory create(ProfileModule module,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<ProfileApiService> profileApiServiceProvider,
      Provider<ProfileMapper> profileMapperProvider,
      Provider<UserVotedPollMapper> userVotedPollMapperProvider,
      Provider<SimilarUserMapper> similarUserMapperProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<GiftDataSource> giftDataSourceProvider) {
    return new ProfileModule_ProvideProfileRepositoryFactory(module, myProfileFeatureApiProvider, profileApiServiceProvider, profileMapperProvider, userVotedPollMapperProvider, similarUserMapperProvider, advertisingRepositoryProvider, appEventsFeatureApiProvider, giftDataSourceProvider);
  }

  /**
   * Static so the same resolution path serves both get and any caller that already holds the eight
   * providers.
   */
  public static ProfileRepository provideWithProviders(ProfileModule module,
      Provider<MyProfileFeatureApi> myProfileFeatureApiProvider,
      Provider<ProfileApiService> profileApiServiceProvider,
      Provider<ProfileMapper> profileMapperProvider,
      Provider<UserVotedPollMapper> userVotedPollMapperProvider,
      Provider<SimilarUserMapper> similarUserMapperProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<AppEventsFeatureApi> appEventsFeatureApiProvider,
      Provider<GiftDataSource> giftDataSourceProvider) {
    // Providers are resolved left to right; for example, resolving profileApiServiceProvider can
    // first call AppComponent for CoreNetworkApi, and if that call throws, the mapper and later
    // providers are never reached.
    return provideChecked(module, myProfileFeatureApiProvider.get(), profileApiServiceProvider.get(), profileMapperProvider.get(), userVotedPollMapperProvider.get(), similarUserMapperProvider.get(), advertisingRepositoryProvider.get(), appEventsFeatureApiProvider.get(), giftDataSourceProvider.get());
  }

  public static ProfileRepository provideChecked(ProfileModule module,
      MyProfileFeatureApi myProfileFeatureApi, ProfileApiService profileApiService,
      ProfileMapper profileMapper, UserVotedPollMapper userVotedPollMapper,
      SimilarUserMapper similarUserMapper, AdvertisingRepository advertisingRepository,
      AppEventsFeatureApi appEventsFeatureApi, GiftDataSource giftDataSource) {
    // The module receives already-resolved objects, so later changes in what AppComponent returns
    // do not reach an existing repository.
    return Preconditions.checkNotNull(module.provideProfileRepository(myProfileFeatureApi, profileApiService, profileMapper, userVotedPollMapper, similarUserMapper, advertisingRepository, appEventsFeatureApi, giftDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileRepository get() {
    // Forwards the stored providers unchanged, so every get repeats the full resolution and module
    // call.
    return provideWithProviders(module, myProfileFeatureApiProvider, profileApiServiceProvider, profileMapperProvider, userVotedPollMapperProvider, similarUserMapperProvider, advertisingRepositoryProvider, appEventsFeatureApiProvider, giftDataSourceProvider);
  }
}
