/*
 * Dagger factory for MainWelcomeViewModelFactory that combines a MainWelcomeInteractor and a
 * SchedulersProvider through MainWelcomeModule.provideMainWelcomeViewModelFactory. get() fetches
 * both on each call, so every view model factory it returns gets whatever interactor the
 * interactor provider yields at that moment.
 */
package com.bratevan.net.di.main.welcome;

import com.bratevan.net.business.main.welcome.MainWelcomeInteractor;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.presentation.main.welcome.MainWelcomeViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the view model factory the welcome steps share.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainWelcomeModule_ProvideMainWelcomeViewModelFactoryFactory implements Factory<MainWelcomeViewModelFactory> {
  private MainWelcomeModule module;

  private Provider<MainWelcomeInteractor> interactorProvider;

  private Provider<SchedulersProvider> schedulersProviderProvider;

  public MainWelcomeModule_ProvideMainWelcomeViewModelFactoryFactory(MainWelcomeModule module,
      Provider<MainWelcomeInteractor> interactorProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public MainWelcomeViewModelFactory get() {
    // The interactor is fetched before the schedulers. If building the interactor fails, the
    // schedulers provider is never asked.
    return mainWelcomeViewModelFactory(module, interactorProvider.get(), schedulersProviderProvider.get());
  }

  /** Proxies {@link MainWelcomeModule#provideMainWelcomeViewModelFactory}. */
  public static MainWelcomeViewModelFactory mainWelcomeViewModelFactory(MainWelcomeModule instance,
      MainWelcomeInteractor interactor,
      SchedulersProvider schedulersProvider) {
    // A null from the module is turned into a NullPointerException, so callers can rely on a
    // non-null result.
    return Preconditions.checkNotNullFromProvides(instance.provideMainWelcomeViewModelFactory(interactor, schedulersProvider));
  }
}
