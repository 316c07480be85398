/*
 * Hands out UserInteractionStatusMapper objects from ChatModule's no-argument provider method. The
 * same mapper type is an input to the ProfileRepository factory, which can take this factory as
 * its Provider. get() simply forwards through provideInstance to the static proxy.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.models.mappers.myprofile.UserInteractionStatusMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideUserInteractionStatusMapperFactory implements Factory<UserInteractionStatusMapper> {
  private final ChatModule module;

  public ChatModule_ProvideUserInteractionStatusMapperFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public UserInteractionStatusMapper get() {
    return provideInstance(module);
  }

  public static UserInteractionStatusMapper provideInstance(ChatModule module) {
    return proxyProvideUserInteractionStatusMapper(module);
  }

  public static ChatModule_ProvideUserInteractionStatusMapperFactory create(ChatModule module) {
    return new ChatModule_ProvideUserInteractionStatusMapperFactory(module);
  }

  public static UserInteractionStatusMapper proxyProvideUserInteractionStatusMapper(
      ChatModule instance) {
    // Guards against a null from the module by throwing a NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(instance.provideUserInteractionStatusMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
