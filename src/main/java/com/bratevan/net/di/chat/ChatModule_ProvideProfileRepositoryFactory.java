/*
 * Supplies ProfileRepository objects from ChatModule, which needs four collaborators: a
 * ProfileApiService, a UserProfileMapper, a UserInteractionStatusMapper and an OnlineStatusMapper.
 * Each is held as a Provider and resolved only when get() runs. The path goes from get() to
 * provideInstance, which calls all four Providers, and then to proxyProvideProfileRepository,
 * which passes the values to the module and checks the result for null. The four inputs appear in
 * the same order in the constructor, create, provideInstance and the proxy.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.data.profile.ProfileApiService;
import com.bratevan.net.models.mappers.myprofile.UserInteractionStatusMapper;
import com.bratevan.net.models.mappers.profile.UserProfileMapper;
import com.bratevan.net.models.mappers.profile.onlinestatus.OnlineStatusMapper;
import com.bratevan.net.repositories.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  /**
   * Its provideProfileRepository does the actual construction; the factory only gathers the
   * inputs.
   */
  private final ChatModule module;

  private final Provider<ProfileApiService> profileApiServiceProvider;

  private final Provider<UserProfileMapper> userProfileMapperProvider;

  private final Provider<UserInteractionStatusMapper> userInteractionStatusMapperProvider;

  private final Provider<OnlineStatusMapper> onlineStatusMapperProvider;

  public ChatModule_ProvideProfileRepositoryFactory(ChatModule module,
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
    return provideInstance(module, profileApiServiceProvider, userProfileMapperProvider, userInteractionStatusMapperProvider, onlineStatusMapperProvider);
  }

  public static ProfileRepository provideInstance(ChatModule module,
      Provider<ProfileApiService> profileApiServiceProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<UserInteractionStatusMapper> userInteractionStatusMapperProvider,
      Provider<OnlineStatusMapper> onlineStatusMapperProvider) {
    // Providers are called left to right, API service first and online-status mapper last. An
    // exception from any one of them stops the rest, and the module is not called.
    return proxyProvideProfileRepository(module, profileApiServiceProvider.get(), userProfileMapperProvider.get(), userInteractionStatusMapperProvider.get(), onlineStatusMapperProvider.get());
  }

  public static ChatModule_ProvideProfileRepositoryFactory create(ChatModule module,
      Provider<ProfileApiService> profileApiServiceProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<UserInteractionStatusMapper> userInteractionStatusMapperProvider,
      Provider<OnlineStatusMapper> onlineStatusMapperProvider) {
    return new ChatModule_ProvideProfileRepositoryFactory(module, profileApiServiceProvider, userProfileMapperProvider, userInteractionStatusMapperProvider, onlineStatusMapperProvider);
  }

  /**
   * Can be used on its own when the four values are already at hand, which skips the Provider
   * lookups.
   */
  public static ProfileRepository proxyProvideProfileRepository(ChatModule instance,
      ProfileApiService apiService, UserProfileMapper userProfileMapper,
      UserInteractionStatusMapper userInteractionStatusMapper,
      OnlineStatusMapper onlineStatusMapper) {
    // Rejects a null repository with a NullPointerException and the quoted message.
    return Preconditions.checkNotNull(instance.provideProfileRepository(apiService, userProfileMapper, userInteractionStatusMapper, onlineStatusMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
