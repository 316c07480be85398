/*
 * Factory for OnlineStatusMapper that needs only the module. get() goes through provideInstance to
 * proxyProvideOnlineStatusMapper, which calls provideOnlineStatusMapper and throws a
 * NullPointerException if it returns null.
 */
package com.bratevan.net.di.profile;

import com.bratevan.net.models.mappers.profile.onlinestatus.OnlineStatusMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvideOnlineStatusMapperFactory implements Factory<OnlineStatusMapper> {
  private final ProfileModule module;

  public ProfileModule_ProvideOnlineStatusMapperFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public OnlineStatusMapper get() {
    // No Providers are involved because the module method takes no arguments; each call yields a
    // fresh mapper from the module.
    return provideInstance(module);
  }

  public static OnlineStatusMapper provideInstance(ProfileModule module) {
    return proxyProvideOnlineStatusMapper(module);
  }

  public static ProfileModule_ProvideOnlineStatusMapperFactory create(ProfileModule module) {
    return new ProfileModule_ProvideOnlineStatusMapperFactory(module);
  }

  public static OnlineStatusMapper proxyProvideOnlineStatusMapper(ProfileModule instance) {
    return Preconditions.checkNotNull(instance.provideOnlineStatusMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
