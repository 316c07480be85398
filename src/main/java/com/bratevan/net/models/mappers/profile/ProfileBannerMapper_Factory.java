/*
 * Supplies ProfileBannerMapper instances through Dagger's Factory interface; get, provideInstance
 * and newProfileBannerMapper each build a new mapper, while create returns one shared factory.
 */
package com.bratevan.net.models.mappers.profile;

import dagger.internal.Factory;

public final class ProfileBannerMapper_Factory implements Factory<ProfileBannerMapper> {
  private static final ProfileBannerMapper_Factory INSTANCE = new ProfileBannerMapper_Factory();

  @Override
  public ProfileBannerMapper get() {
    return provideInstance();
  }

  public static ProfileBannerMapper provideInstance() {
    return new ProfileBannerMapper();
  }

  public static ProfileBannerMapper_Factory create() {
    return INSTANCE;
  }

  public static ProfileBannerMapper newProfileBannerMapper() {
    return new ProfileBannerMapper();
  }
}
