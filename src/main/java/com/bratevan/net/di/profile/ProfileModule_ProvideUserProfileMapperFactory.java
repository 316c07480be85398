/*
 * Factory for UserProfileMapper with the module as its only state. get() calls provideInstance,
 * which calls proxyProvideUserProfileMapper, which invokes provideUserProfileMapper and rejects
 * null.
 */
package com.bratevan.net.di.profile;

import com.bratevan.net.models.mappers.profile.UserProfileMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvideUserProfileMapperFactory implements Factory<UserProfileMapper> {
  private final ProfileModule module;

  public ProfileModule_ProvideUserProfileMapperFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public UserProfileMapper get() {
    return provideInstance(module);
  }

  public static UserProfileMapper provideInstance(ProfileModule module) {
    return proxyProvideUserProfileMapper(module);
  }

  public static ProfileModule_ProvideUserProfileMapperFactory create(ProfileModule module) {
    return new ProfileModule_ProvideUserProfileMapperFactory(module);
  }

  public static UserProfileMapper proxyProvideUserProfileMapper(ProfileModule instance) {
    // The module returns a new UserProfileMapper on each call, so this check passes and each get()
    // on this factory yields a distinct mapper.
    return Preconditions.checkNotNull(instance.provideUserProfileMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
