/*
 * Builds PopupsInteractor objects for Dagger. get() passes the stored repository provider to the
 * static provideInstance, which asks it for one repository and wraps it in a new interactor. This
 * factory keeps no instance, so each call yields a fresh interactor.
 */
package belrevia.feature.popups.impl.domain;

import belrevia.feature.popups.api.domain.PopupsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupsInteractor_Factory implements Factory<PopupsInteractor> {
  private Provider<PopupsRepository> repositoryProvider;

  public PopupsInteractor_Factory(Provider<PopupsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static PopupsInteractor_Factory create(Provider<PopupsRepository> repositoryProvider) {
    return new PopupsInteractor_Factory(repositoryProvider);
  }

  @Override
  public PopupsInteractor get() {
    return provideInstance(repositoryProvider);
  }

  public static PopupsInteractor provideInstance(Provider<PopupsRepository> repositoryProvider) {
    // The repository is shared between interactors only if the given provider hands back the same
    // object each time.
    return new PopupsInteractor(repositoryProvider.get());
  }
}
