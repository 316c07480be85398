/*
 * Returns UserProfileMapper objects supplied by ChatModule's no-argument method; the type matches
 * one of the ProfileRepository factory's inputs. Each get() calls the module again and holds no
 * instance of its own.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.models.mappers.profile.UserProfileMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideUserProfileMapperFactory implements Factory<UserProfileMapper> {
  private final ChatModule module;

  public ChatModule_ProvideUserProfileMapperFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public UserProfileMapper get() {
    return provideInstance(module);
  }

  public static UserProfileMapper provideInstance(ChatModule module) {
    return proxyProvideUserProfileMapper(module);
  }

  public static ChatModule_ProvideUserProfileMapperFactory create(ChatModule module) {
    return new ChatModule_ProvideUserProfileMapperFactory(module);
  }

  public static UserProfileMapper proxyProvideUserProfileMapper(ChatModule instance) {
    // A null from the module raises a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideUserProfileMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
