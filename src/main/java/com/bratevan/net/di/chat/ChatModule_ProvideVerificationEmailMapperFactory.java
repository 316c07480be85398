/*
 * Provides VerificationEmailMapper objects through ChatModule's no-argument method; the type
 * matches an input of the MyProfileRepository factory. create builds the factory, get() forwards
 * through provideInstance to the static proxy, and the proxy calls the module.
 */
package com.bratevan.net.di.chat;

import com.bratevan.net.models.mappers.myprofile.VerificationEmailMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideVerificationEmailMapperFactory implements Factory<VerificationEmailMapper> {
  private final ChatModule module;

  public ChatModule_ProvideVerificationEmailMapperFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public VerificationEmailMapper get() {
    return provideInstance(module);
  }

  public static VerificationEmailMapper provideInstance(ChatModule module) {
    return proxyProvideVerificationEmailMapper(module);
  }

  public static ChatModule_ProvideVerificationEmailMapperFactory create(ChatModule module) {
    return new ChatModule_ProvideVerificationEmailMapperFactory(module);
  }

  public static VerificationEmailMapper proxyProvideVerificationEmailMapper(ChatModule instance) {
    // A null from the module becomes a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideVerificationEmailMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
