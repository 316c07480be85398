/*
 * Sets the feature field of a TrialTariffDesignTwoActivity, taking the TrialTariffPopupFeature
 * from one provider.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designtwo;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import com.bratevan.net.presentation.main.popups.trialtariff.designtwo.TrialTariffDesignTwoActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialTariffDesignTwoActivity_MembersInjector implements MembersInjector<TrialTariffDesignTwoActivity> {
  private Provider<TrialTariffPopupFeature> featureProvider;

  public TrialTariffDesignTwoActivity_MembersInjector(Provider<TrialTariffPopupFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  /**
   * Resolves the provider on every call and assigns the result, so each injection can receive a
   * new feature.
   */
  @Override
  public void injectMembers(TrialTariffDesignTwoActivity instance) {
    injectFeature(instance, featureProvider.get());
  }

  /**
   * Static helper that writes a supplied feature into the field without using the provider.
   */
  public static void injectFeature(TrialTariffDesignTwoActivity instance,
      TrialTariffPopupFeature feature) {
    instance.feature = feature;
  }
}
