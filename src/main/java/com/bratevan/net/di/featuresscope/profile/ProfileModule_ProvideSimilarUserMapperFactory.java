/*
 * Supplies SimilarUserMapper from ProfileModule.provideSimilarUserMapper, which takes no
 * dependencies, so get only calls the module and null-checks the result. Each get returns whatever
 * the module produces; the component caches it with DoubleCheck.
 */
package com.bratevan.net.di.featuresscope.profile;

import com.bratevan.net.models.mappers.main.similarusers.SimilarUserMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvideSimilarUserMapperFactory implements Factory<SimilarUserMapper> {
  private final ProfileModule module;

  public ProfileModule_ProvideSimilarUserMapperFactory(ProfileModule module) {
    this.module = module;
  }

  public static ProfileModule_ProvideSimilarUserMapperFactory create(ProfileModule module) {
    return new ProfileModule_ProvideSimilarUserMapperFactory(module);
  }

  /**
   * Delegates directly to provideChecked, so this path still applies the null check.
   */
  public static SimilarUserMapper provideUnchecked(ProfileModule module) {
    return provideChecked(module);
  }

  public static SimilarUserMapper provideChecked(ProfileModule module) {
    return Preconditions.checkNotNull(module.provideSimilarUserMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SimilarUserMapper get() {
    return provideUnchecked(module);
  }
}
