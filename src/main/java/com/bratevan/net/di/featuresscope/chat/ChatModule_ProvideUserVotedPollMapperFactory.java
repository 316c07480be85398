/*
 * Supplies a UserVotedPollMapper by calling ChatModule.provideUserVotedPollMapper. That method
 * takes no arguments, so the factory holds only the module.
 */
package com.bratevan.net.di.featuresscope.chat;

import com.bratevan.net.models.mappers.main.polls.UserVotedPollMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideUserVotedPollMapperFactory implements Factory<UserVotedPollMapper> {
  private final ChatModule module;

  public ChatModule_ProvideUserVotedPollMapperFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public UserVotedPollMapper get() {
    return provideUserVotedPollMapper(module);
  }

  public static ChatModule_ProvideUserVotedPollMapperFactory create(ChatModule module) {
    return new ChatModule_ProvideUserVotedPollMapperFactory(module);
  }

  public static UserVotedPollMapper provideInstance(ChatModule instance) {
    return provideUserVotedPollMapper(instance);
  }

  public static UserVotedPollMapper provideUserVotedPollMapper(ChatModule instance) {
    // Runs the module method on every call and throws a NullPointerException with this message if
    // it returns null.
    return Preconditions.checkNotNull(instance.provideUserVotedPollMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
