/*
 * Supplies a ProfileFragment by calling ProfileUIModule's provideFragment through
 * provideProfileFragment and checkedProfileFragment, the latter throwing NullPointerException on a
 * null result. Each get() calls the module afresh, so whether it yields the same fragment depends
 * on the module.
 */
package com.bratevan.net.di.main.profile;

import com.bratevan.net.presentation.main.profile.ProfileFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileUIModule_ProfileFragmentFactory implements Factory<ProfileFragment> {
  private final ProfileUIModule module;

  public ProfileUIModule_ProfileFragmentFactory(ProfileUIModule module) {
    this.module = module;
  }

  @Override
  public ProfileFragment get() {
    // DaggerProfileUIComponent uses this uncached, reading it only when the BindingsFactory is
    // built.
    return provideProfileFragment(module);
  }

  public static ProfileUIModule_ProfileFragmentFactory create(ProfileUIModule module) {
    return new ProfileUIModule_ProfileFragmentFactory(module);
  }

  public static ProfileFragment provideProfileFragment(ProfileUIModule instance) {
    return checkedProfileFragment(instance);
  }

  public static ProfileFragment checkedProfileFragment(ProfileUIModule instance) {
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
