/*
 * Supplies a ViewModelTransformer from ProfileUIModule's provideViewModelTransformer through a
 * chain of static helpers that ends in a null check throwing NullPointerException. This factory
 * does not cache; DaggerProfileUIComponent wraps it in DoubleCheck so one component hands out one
 * transformer.
 */
package com.bratevan.net.di.main.profile;

import com.bratevan.net.presentation.main.profile.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileUIModule_ViewModelTransformerFactory implements Factory<ViewModelTransformer> {
  private final ProfileUIModule module;

  public ProfileUIModule_ViewModelTransformerFactory(ProfileUIModule module) {
    this.module = module;
  }

  @Override
  public ViewModelTransformer get() {
    return provideViewModelTransformer(module);
  }

  public static ProfileUIModule_ViewModelTransformerFactory create(ProfileUIModule module) {
    return new ProfileUIModule_ViewModelTransformerFactory(module);
  }

  public static ViewModelTransformer provideViewModelTransformer(ProfileUIModule instance) {
    return checkedViewModelTransformer(instance);
  }

  public static ViewModelTransformer checkedViewModelTransformer(ProfileUIModule instance) {
    // The module is asked on every call, and the message names the @Provides contract that was
    // broken.
    return Preconditions.checkNotNull(instance.provideViewModelTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
