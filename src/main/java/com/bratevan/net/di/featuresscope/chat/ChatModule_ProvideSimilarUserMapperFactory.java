/*
 * Supplies a SimilarUserMapper by calling ChatModule.provideSimilarUserMapper. That method takes
 * no arguments, so the factory holds only the module.
 */
package com.bratevan.net.di.featuresscope.chat;

import com.bratevan.net.models.mappers.main.similarusers.SimilarUserMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideSimilarUserMapperFactory implements Factory<SimilarUserMapper> {
  private final ChatModule module;

  public ChatModule_ProvideSimilarUserMapperFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public SimilarUserMapper get() {
    return provideSimilarUserMapper(module);
  }

  public static ChatModule_ProvideSimilarUserMapperFactory create(ChatModule module) {
    return new ChatModule_ProvideSimilarUserMapperFactory(module);
  }

  public static SimilarUserMapper provideInstance(ChatModule instance) {
    return provideSimilarUserMapper(instance);
  }

  public static SimilarUserMapper provideSimilarUserMapper(ChatModule instance) {
    // Runs the module method on every call and throws a NullPointerException with this message if
    // it returns null.
    return Preconditions.checkNotNull(instance.provideSimilarUserMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
