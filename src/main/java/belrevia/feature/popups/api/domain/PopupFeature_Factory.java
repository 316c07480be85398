/*
 * Creates a PopupFeature around a PopupsRepository taken from the given provider. Nothing is
 * cached here: each get() resolves the repository again and builds a fresh PopupFeature.
 */
package belrevia.feature.popups.api.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupFeature_Factory implements Factory<PopupFeature> {
  private final Provider<PopupsRepository> popupsRepositoryProvider;

  public PopupFeature_Factory(Provider<PopupsRepository> popupsRepositoryProvider) {
    this.popupsRepositoryProvider = popupsRepositoryProvider;
  }

  @Override
  public PopupFeature get() {
    return newInstance(popupsRepositoryProvider);
  }

  public static PopupFeature_Factory create(Provider<PopupsRepository> popupsRepositoryProvider) {
    return new PopupFeature_Factory(popupsRepositoryProvider);
  }

  /**
   * Whether the repository is shared depends only on what the passed provider returns on each
   * get() call.
   */
  public static PopupFeature newInstance(Provider<PopupsRepository> popupsRepositoryProvider) {
    return new PopupFeature(popupsRepositoryProvider.get());
  }
}
