/*
 * Supplies the complaint screen's ViewModelTransformer from
 * UserComplainUIModule.provideViewModelTransformer(); get(), provideViewModelTransformer() and the
 * checked variant form a straight call chain to the module.
 */
package com.bratevan.net.di.main.complain;

import com.bratevan.net.presentation.main.common.complaint.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserComplainUIModule_ViewModelTransformerFactory implements Factory<ViewModelTransformer> {
  private final UserComplainUIModule module;

  public UserComplainUIModule_ViewModelTransformerFactory(UserComplainUIModule module) {
    this.module = module;
  }

  @Override
  public ViewModelTransformer get() {
    return provideViewModelTransformer(module);
  }

  public static UserComplainUIModule_ViewModelTransformerFactory create(
      UserComplainUIModule module) {
    return new UserComplainUIModule_ViewModelTransformerFactory(module);
  }

  public static ViewModelTransformer provideViewModelTransformer(
      UserComplainUIModule instance) {
    return provideViewModelTransformerChecked(instance);
  }

  public static ViewModelTransformer provideViewModelTransformerChecked(
      UserComplainUIModule instance) {
    // A null transformer raises NullPointerException with this message; no instance is cached
    // here, so repeated get() calls reach the module each time.
    return Preconditions.checkNotNull(instance.provideViewModelTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
