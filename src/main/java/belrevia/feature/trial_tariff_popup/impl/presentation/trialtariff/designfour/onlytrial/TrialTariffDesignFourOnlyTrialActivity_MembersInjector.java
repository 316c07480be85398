/*
 * Sets the feature field of a TrialTariffDesignFourOnlyTrialActivity, taking the
 * TrialTariffPopupFeature from a single provider passed in at construction.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.onlytrial;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import com.bratevan.net.presentation.main.popups.trialtariff.designfour.onlytrial.TrialTariffDesignFourOnlyTrialActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialTariffDesignFourOnlyTrialActivity_MembersInjector implements MembersInjector<TrialTariffDesignFourOnlyTrialActivity> {
  private Provider<TrialTariffPopupFeature> featureProvider;

  public TrialTariffDesignFourOnlyTrialActivity_MembersInjector(Provider<TrialTariffPopupFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  /**
   * Resolves the provider on every call, so each injection may receive a different feature object.
   */
  @Override
  public void injectMembers(TrialTariffDesignFourOnlyTrialActivity instance) {
    injectFeature(instance, featureProvider.get());
  }

  /**
   * Static helper that writes a given feature into the activity. No provider is involved and the
   * value is not checked.
   */
  public static void injectFeature(TrialTariffDesignFourOnlyTrialActivity instance,
      TrialTariffPopupFeature feature) {
    instance.feature = feature;
  }
}
