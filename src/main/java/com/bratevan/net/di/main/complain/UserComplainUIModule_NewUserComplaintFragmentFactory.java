/*
 * Supplies the UserComplaintFragment from UserComplainUIModule.provideFragment(), forwarding get()
 * through static helpers and holding no state beyond the module.
 */
package com.bratevan.net.di.main.complain;

import com.bratevan.net.presentation.main.common.complaint.UserComplaintFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserComplainUIModule_NewUserComplaintFragmentFactory implements Factory<UserComplaintFragment> {
  private final UserComplainUIModule module;

  public UserComplainUIModule_NewUserComplaintFragmentFactory(UserComplainUIModule module) {
    this.module = module;
  }

  @Override
  public UserComplaintFragment get() {
    return provideUserComplaintFragment(module);
  }

  public static UserComplainUIModule_NewUserComplaintFragmentFactory create(
      UserComplainUIModule module) {
    return new UserComplainUIModule_NewUserComplaintFragmentFactory(module);
  }

  public static UserComplaintFragment provideUserComplaintFragment(
      UserComplainUIModule instance) {
    return provideUserComplaintFragmentChecked(instance);
  }

  public static UserComplaintFragment provideUserComplaintFragmentChecked(
      UserComplainUIModule instance) {
    // Each call asks the module again, with no caching here; a null fragment raises
    // NullPointerException with this message, so the BindingsFactory that consumes it never gets
    // null.
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
