/*
 * Supplies a NewsListener from ProfileUIModule's provideNewsListener: get() and the static
 * provideNewsListener both route through checkedNewsListener, which throws NullPointerException if
 * the module returns null. No caching happens here; each get() calls the module again.
 */
package com.bratevan.net.di.main.profile;

import com.bratevan.net.presentation.main.profile.NewsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileUIModule_NewsListenerFactory implements Factory<NewsListener> {
  private final ProfileUIModule module;

  public ProfileUIModule_NewsListenerFactory(ProfileUIModule module) {
    this.module = module;
  }

  @Override
  public NewsListener get() {
    return provideNewsListener(module);
  }

  public static ProfileUIModule_NewsListenerFactory create(ProfileUIModule module) {
    return new ProfileUIModule_NewsListenerFactory(module);
  }

  public static NewsListener provideNewsListener(ProfileUIModule instance) {
    return checkedNewsListener(instance);
  }

  public static NewsListener checkedNewsListener(ProfileUIModule instance) {
    // Checked on every call, since the module is invoked anew each time.
    return Preconditions.checkNotNull(instance.provideNewsListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
