/*
 * Supplies the VerifiedSocialNetworkMapper binding by calling the module's
 * provideVerifiedSocialNetworkMapper on every get(). Only the module is kept, so nothing is cached
 * between calls. The static create builds the factory, and the static verifiedSocialNetworkMapper
 * makes the call for a caller holding a module.
 */
package com.bratevan.net.di.myprofile.confirmsocialnetwork;

import com.bratevan.net.models.mappers.myprofile.verifiedsocialnetworks.VerifiedSocialNetworkMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ConfirmSocialNetworkModule_ProvideVerifiedSocialNetworkMapperFactory implements Factory<VerifiedSocialNetworkMapper> {
  private final ConfirmSocialNetworkModule module;

  public ConfirmSocialNetworkModule_ProvideVerifiedSocialNetworkMapperFactory(ConfirmSocialNetworkModule module) {
    this.module = module;
  }

  @Override
  public VerifiedSocialNetworkMapper get() {
    return verifiedSocialNetworkMapper(module);
  }

  public static ConfirmSocialNetworkModule_ProvideVerifiedSocialNetworkMapperFactory create(ConfirmSocialNetworkModule module) {
    return new ConfirmSocialNetworkModule_ProvideVerifiedSocialNetworkMapperFactory(module);
  }

  public static VerifiedSocialNetworkMapper verifiedSocialNetworkMapper(ConfirmSocialNetworkModule instance) {
    // A null from the module method ends in a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifiedSocialNetworkMapper());
  }
}
