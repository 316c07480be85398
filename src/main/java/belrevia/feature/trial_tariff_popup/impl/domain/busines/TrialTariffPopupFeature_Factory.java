/*
 * Builds TrialTariffPopupFeature objects from a popup store, a profile data source and an
 * ActorImpl, and resolves each provider only when get() is called.
 */
package belrevia.feature.trial_tariff_popup.impl.domain.busines;

import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.popups.api.domain.PopupDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrialTariffPopupFeature_Factory implements Factory<TrialTariffPopupFeature> {
  private Provider<PopupDataStore> popupDataStoreProvider;

  private Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private Provider<ActorImpl> actorImplProvider;

  public TrialTariffPopupFeature_Factory(
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<ActorImpl> actorImplProvider) {
    this.popupDataStoreProvider = popupDataStoreProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.actorImplProvider = actorImplProvider;
  }

  /**
   * Resolves the three providers in order and passes the results to the constructor. When
   * actorImplProvider is an ActorImpl_Factory, this step also builds a fresh ActorImpl with its
   * seven collaborators.
   */
  public static TrialTariffPopupFeature provideInstance(
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<ActorImpl> actorImplProvider) {
    return new TrialTariffPopupFeature(popupDataStoreProvider.get(), myProfileDataSourceProvider.get(), actorImplProvider.get());
  }

  /**
   * Each call constructs a new TrialTariffPopupFeature, and this factory keeps no instance between
   * calls.
   */
  @Override
  public TrialTariffPopupFeature get() {
    return provideInstance(popupDataStoreProvider, myProfileDataSourceProvider, actorImplProvider);
  }
}
