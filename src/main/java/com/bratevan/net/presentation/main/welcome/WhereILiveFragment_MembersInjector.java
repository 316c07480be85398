/*
 * Dagger member injection for WhereILiveFragment. One Provider of MainWelcomeViewModelFactory is
 * stored. Each injectMembers call takes a factory from it and assigns the fragment's
 * viewModelFactory field.
 */
package com.bratevan.net.presentation.main.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies WhereILiveFragment with the welcome flow's view-model factory.
 */
public final class WhereILiveFragment_MembersInjector implements MembersInjector<WhereILiveFragment> {
  private final Provider<MainWelcomeViewModelFactory> viewModelFactoryProvider;

  public WhereILiveFragment_MembersInjector(Provider<MainWelcomeViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WhereILiveFragment> create(
      Provider<MainWelcomeViewModelFactory> viewModelFactoryProvider) {
    return new WhereILiveFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WhereILiveFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be set with a factory already at hand, skipping the provider; it
   * overwrites any earlier value.
   */
  public static void injectViewModelFactory(WhereILiveFragment instance,
      MainWelcomeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
