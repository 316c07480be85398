/*
 * Dagger member injection for IAmLookingForFragment. The constructor, or create, keeps a Provider
 * of MainWelcomeViewModelFactory. injectMembers asks that Provider for a factory on each call and
 * stores the result in the fragment.
 */
package com.bratevan.net.presentation.main.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies IAmLookingForFragment with the welcome flow's view-model factory.
 */
public final class IAmLookingForFragment_MembersInjector implements MembersInjector<IAmLookingForFragment> {
  private final Provider<MainWelcomeViewModelFactory> viewModelFactoryProvider;

  public IAmLookingForFragment_MembersInjector(Provider<MainWelcomeViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IAmLookingForFragment> create(
      Provider<MainWelcomeViewModelFactory> viewModelFactoryProvider) {
    return new IAmLookingForFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IAmLookingForFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(IAmLookingForFragment instance,
      MainWelcomeViewModelFactory viewModelFactory) {
    // A direct field write, so the fragment's viewModelFactory cannot be private and must be
    // reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
