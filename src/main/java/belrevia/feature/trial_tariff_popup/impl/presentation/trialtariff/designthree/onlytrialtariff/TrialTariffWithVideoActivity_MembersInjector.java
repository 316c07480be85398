/*
 * Sets the feature field of a TrialTariffWithVideoActivity, taking the TrialTariffPopupFeature
 * from one provider given at construction.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import com.bratevan.net.presentation.main.popups.trialtariff.designthree.onlytrialtariff.TrialTariffWithVideoActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialTariffWithVideoActivity_MembersInjector implements MembersInjector<TrialTariffWithVideoActivity> {
  private Provider<TrialTariffPopupFeature> featureProvider;

  public TrialTariffWithVideoActivity_MembersInjector(Provider<TrialTariffPopupFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  /**
   * Calls the provider once per injection and assigns the result. Injecting again may replace the
   * previous feature.
   */
  @Override
  public void injectMembers(TrialTariffWithVideoActivity instance) {
    injectFeature(instance, featureProvider.get());
  }

  /**
   * Static path for assigning an already resolved feature. It writes the field as given.
   */
  public static void injectFeature(TrialTariffWithVideoActivity instance,
      TrialTariffPopupFeature feature) {
    instance.feature = feature;
  }
}
