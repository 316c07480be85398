/*
 * Supplies the complaint screen's NewsListener from UserComplainUIModule.provideNewsListener(),
 * with get() forwarding through two static helpers.
 */
package com.bratevan.net.di.main.complain;

import com.bratevan.net.presentation.main.common.complaint.NewsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserComplainUIModule_NewsListenerFactory implements Factory<NewsListener> {
  private final UserComplainUIModule module;

  public UserComplainUIModule_NewsListenerFactory(UserComplainUIModule module) {
    this.module = module;
  }

  @Override
  public NewsListener get() {
    return provideNewsListener(module);
  }

  public static UserComplainUIModule_NewsListenerFactory create(UserComplainUIModule module) {
    return new UserComplainUIModule_NewsListenerFactory(module);
  }

  public static NewsListener provideNewsListener(UserComplainUIModule instance) {
    return provideNewsListenerChecked(instance);
  }

  public static NewsListener provideNewsListenerChecked(UserComplainUIModule instance) {
    // Null from the module raises NullPointerException with this message; the module is called
    // again on each get(), so one listener per component comes from the DoubleCheck wrapper the
    // component adds.
    return Preconditions.checkNotNull(instance.provideNewsListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
