/*
 * Fills the viewModelFactory field of a MainWelcomeActivity with a MainWelcomeViewModelFactory
 * taken from a Dagger Provider. injectMembers pulls the factory at call time and delegates to the
 * static injectViewModelFactory, which does the only field write here.
 */
package com.bratevan.net.presentation.main.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainWelcomeActivity_MembersInjector implements MembersInjector<MainWelcomeActivity> {
  private final Provider<MainWelcomeViewModelFactory> viewModelFactoryProvider;

  public MainWelcomeActivity_MembersInjector(
      Provider<MainWelcomeViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainWelcomeActivity> create(
      Provider<MainWelcomeViewModelFactory> viewModelFactoryProvider) {
    return new MainWelcomeActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainWelcomeActivity instance) {
    // This has to run before the activity reads viewModelFactory, or the activity finds the field
    // unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MainWelcomeActivity instance,
      MainWelcomeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
