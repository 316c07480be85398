/*
 * Builds ProfileRepository for the graph from ProfileModule.provideProfileRepository and four
 * dependency Providers. The constructor or create stores the module with Providers for the API
 * service, the user profile mapper, the interaction status mapper and the online status mapper.
 * get() hands them to provideInstance, which resolves each Provider in that order and passes the
 * results to proxyProvideProfileRepository; that method calls the module and turns a null result
 * into a NullPointerException. Every get() resolves all four Providers and calls the module again,
 * so the factory itself shares nothing between calls.
 */
package com.bratevan.net.di.profile;

import com.bratevan.net.data.profile.ProfileApiService;
import com.bratevan.net.models.mappers.myprofile.UserInteractionStatusMapper;
import com.bratevan.net.models.mappers.profile.UserProfileMapper;
import com.bratevan.net.models.mappers.profile.onlinestatus.OnlineStatusMapper;
import com.bratevan.net.repositories.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final ProfileModule module;

  private final Provider<ProfileApiService> profileApiServiceProvider;

  private final Provider<UserProfileMapper> userProfileMapperProvider;

  private final Provider<UserInteractionStatusMapper> userInteractionStatusMapperProvider;

  private final Provider<OnlineStatusMapper> onlineStatusMapperProvider;

  /**
   * The Providers are stored, not resolved, so building the factory creates no dependencies until
   * get() runs.
   */
  public ProfileModule_ProvideProfileRepositoryFactory(
      ProfileModule module,
      Provider<ProfileApiService> profileApiServiceProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<UserInteractionStatusMapper> userInteractionStatusMapperProvider,
      Provider<OnlineStatusMapper> onlineStatusMapperProvider) {
    this.module = module;
    this.profileApiServiceProvider = profileApiServiceProvider;
    this.userProfileMapperProvider = userProfileMapperProvider;
    this.userInteractionStatusMapperProvider = userInteractionStatusMapperProvider;
    this.onlineStatusMapperProvider = onlineStatusMapperProvider;
  }

  @Override
  public ProfileRepository get() {
    return provideInstance(
        module,
        profileApiServiceProvider,
        userProfileMapperProvider,
        userInteractionStatusMapperProvider,
        onlineStatusMapperProvider);
  }

  public static ProfileRepository provideInstance(
      ProfileModule module,
      Provider<ProfileApiService> profileApiServiceProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<UserInteractionStatusMapper> userInteractionStatusMapperProvider,
      Provider<OnlineStatusMapper> onlineStatusMapperProvider) {
    // The Providers are read in parameter order; if one throws, the later ones are not asked and
    // no repository is built.
    return proxyProvideProfileRepository(
        module,
        profileApiServiceProvider.get(),
        userProfileMapperProvider.get(),
        userInteractionStatusMapperProvider.get(),
        onlineStatusMapperProvider.get());
  }

  public static ProfileModule_ProvideProfileRepositoryFactory create(
      ProfileModule module,
      Provider<ProfileApiService> profileApiServiceProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<UserInteractionStatusMapper> userInteractionStatusMapperProvider,
      Provider<OnlineStatusMapper> onlineStatusMapperProvider) {
    // A static route to the constructor, taking the same arguments in the same order.
    return new ProfileModule_ProvideProfileRepositoryFactory(
    		module, profileApiServiceProvider, userProfileMapperProvider, userInteractionStatusMapperProvider, onlineStatusMapperProvider);
  }

  public static ProfileRepository proxyProvideProfileRepository(
      ProfileModule instance,
      ProfileApiService profileApiService,
      UserProfileMapper userProfileMapper,
      UserInteractionStatusMapper userInteractionStatusMapper,
      OnlineStatusMapper onlineStatusMapper) {
    // provideProfileRepository is not marked @Nullable, so a null result is rejected here before
    // it can reach ProfileInteractor or any other consumer.
    return Preconditions.checkNotNull(
        instance.provideProfileRepository(
            profileApiService,
            userProfileMapper,
            userInteractionStatusMapper,
            onlineStatusMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
