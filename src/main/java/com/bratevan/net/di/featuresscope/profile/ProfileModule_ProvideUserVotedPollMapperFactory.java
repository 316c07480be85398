/*
 * Supplies UserVotedPollMapper from ProfileModule.provideUserVotedPollMapper, which needs no
 * dependencies, so get only calls the module and null-checks the result. Every get asks the module
 * again; the component wraps the factory in DoubleCheck to keep one mapper.
 */
package com.bratevan.net.di.featuresscope.profile;

import com.bratevan.net.models.mappers.main.polls.UserVotedPollMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvideUserVotedPollMapperFactory implements Factory<UserVotedPollMapper> {
  private final ProfileModule module;

  public ProfileModule_ProvideUserVotedPollMapperFactory(ProfileModule module) {
    this.module = module;
  }

  public static ProfileModule_ProvideUserVotedPollMapperFactory create(ProfileModule module) {
    return new ProfileModule_ProvideUserVotedPollMapperFactory(module);
  }

  /**
   * Despite its name, this method passes through provideChecked, so a null module result still
   * throws NullPointerException.
   */
  public static UserVotedPollMapper provideUnchecked(ProfileModule module) {
    return provideChecked(module);
  }

  public static UserVotedPollMapper provideChecked(ProfileModule module) {
    return Preconditions.checkNotNull(module.provideUserVotedPollMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserVotedPollMapper get() {
    return provideUnchecked(module);
  }
}
