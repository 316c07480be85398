/*
 * Serves ChangeAppLocaleInteractor by reading a ChangeAppLocaleRepository from its provider on
 * each get() and passing it to the module's provideAppChangeLocaleInteractor. Nothing is cached
 * here, so every get() asks the provider again and builds a new interactor; the static
 * appChangeLocaleInteractor does the same call for a caller that already holds a repository.
 */
package com.bratevan.net.di.settings.changeapplocale;

import com.bratevan.net.business.settings.changeapplocale.ChangeAppLocaleInteractor;
import com.bratevan.net.repositories.changeapplocale.ChangeAppLocaleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the change-language interactor, fed by the repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeAppLocaleModule_ProvideAppChangeLocaleInteractorFactory
    implements Factory<ChangeAppLocaleInteractor> {
  private final ChangeAppLocaleModule module;

  private final Provider<ChangeAppLocaleRepository> repositoryProvider;

  public ChangeAppLocaleModule_ProvideAppChangeLocaleInteractorFactory(ChangeAppLocaleModule module,
      Provider<ChangeAppLocaleRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangeAppLocaleInteractor get() {
    return appChangeLocaleInteractor(module, repositoryProvider.get());
  }

  public static ChangeAppLocaleInteractor appChangeLocaleInteractor(ChangeAppLocaleModule instance,
      ChangeAppLocaleRepository repository) {
    // A null from the module method ends in a NullPointerException rather than a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideAppChangeLocaleInteractor(repository));
  }
}
