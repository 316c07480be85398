/*
 * Dagger member injection for MainWelcomeFragment, filling three fields: the welcome view-model
 * factory, the popup starter and the Router. Each value comes from its own Provider, kept at
 * construction. injectMembers asks the providers in turn and hands each value to a static setter
 * that writes the fragment's field. The fields are set one after another with no checks, so the
 * fragment should read them only after injectMembers has returned.
 */
package com.bratevan.net.presentation.main.welcome;

import com.github.terrakok.cicerone.Router;

import belrevia.feature.popups.api.domain.PopupStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies MainWelcomeFragment with the view-model factory, the popup starter and the main host's
 * router.
 */
public final class MainWelcomeFragment_MembersInjector implements MembersInjector<MainWelcomeFragment> {
  private final Provider<MainWelcomeViewModelFactory> viewModelFactoryProvider;

  private final Provider<PopupStarter> popupStarterProvider;

  private final Provider<Router> routerProvider;

  public MainWelcomeFragment_MembersInjector(
      Provider<MainWelcomeViewModelFactory> viewModelFactoryProvider,
      Provider<PopupStarter> popupStarterProvider, Provider<Router> routerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.popupStarterProvider = popupStarterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MainWelcomeFragment> create(
      Provider<MainWelcomeViewModelFactory> viewModelFactoryProvider,
      Provider<PopupStarter> popupStarterProvider, Provider<Router> routerProvider) {
    return new MainWelcomeFragment_MembersInjector(viewModelFactoryProvider, popupStarterProvider, routerProvider);
  }

  @Override
  public void injectMembers(MainWelcomeFragment instance) {
    // The three writes run in a fixed order: factory, then popup starter, then router, and each
    // get() runs only when its turn comes.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPopupStarter(instance, popupStarterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectViewModelFactory(MainWelcomeFragment instance,
      MainWelcomeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPopupStarter(MainWelcomeFragment instance, PopupStarter popupStarter) {
    instance.popupStarter = popupStarter;
  }

  public static void injectRouter(MainWelcomeFragment instance, Router router) {
    instance.router = router;
  }
}
