/*
 * Serves AboutAppInteractor by calling AboutAppModule.provideInteractor with the data store and
 * the schedulers taken from their providers on each get(). Nothing is cached, so every get()
 * yields a new interactor; the static interactor method performs the same call for a caller that
 * already has both values. The providers are of the dagger.internal.Provider type, not the javax
 * one.
 */
package com.bratevan.net.di.settings.about;

import com.bratevan.net.business.settings.about.AboutAppInteractor;
import com.bratevan.net.data.settings.about.AboutAppDataStore;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the about-the-app interactor, fed by the app's settings store and the schedulers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AboutAppModule_ProvideInteractorFactory implements Factory<AboutAppInteractor> {
  private final AboutAppModule module;

  private final Provider<AboutAppDataStore> aboutAppDataStoreProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  public AboutAppModule_ProvideInteractorFactory(AboutAppModule module,
      Provider<AboutAppDataStore> aboutAppDataStoreProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    this.module = module;
    this.aboutAppDataStoreProvider = aboutAppDataStoreProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public AboutAppInteractor get() {
    return interactor(module, aboutAppDataStoreProvider.get(), schedulersProviderProvider.get());
  }

  public static AboutAppInteractor interactor(AboutAppModule instance,
      AboutAppDataStore aboutAppDataStore, SchedulersProvider schedulersProvider) {
    // A null from the module method raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(aboutAppDataStore, schedulersProvider));
  }
}
