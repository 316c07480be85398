/*
 * Dagger member injection for GreetingsToUsersFragment. A Provider of the welcome view-model
 * factory is kept at construction. injectMembers takes one factory from that Provider and writes
 * it into the fragment's field. The static setter does the same write without needing an injector
 * instance.
 */
package com.bratevan.net.presentation.main.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies GreetingsToUsersFragment with the welcome flow's view-model factory.
 */
public final class GreetingsToUsersFragment_MembersInjector implements MembersInjector<GreetingsToUsersFragment> {
  /**
   * Resolved late: get() is called only inside injectMembers, never at construction.
   */
  private final Provider<MainWelcomeViewModelFactory> viewModelFactoryProvider;

  public GreetingsToUsersFragment_MembersInjector(Provider<MainWelcomeViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GreetingsToUsersFragment> create(
      Provider<MainWelcomeViewModelFactory> viewModelFactoryProvider) {
    return new GreetingsToUsersFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GreetingsToUsersFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GreetingsToUsersFragment instance,
      MainWelcomeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
