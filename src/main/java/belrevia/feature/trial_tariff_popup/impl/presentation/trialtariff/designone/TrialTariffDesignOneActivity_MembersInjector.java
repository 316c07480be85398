/*
 * Sets the feature field of a TrialTariffDesignOneActivity, taking the TrialTariffPopupFeature
 * from one provider.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designone;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import com.bratevan.net.presentation.main.popups.trialtariff.designone.TrialTariffDesignOneActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialTariffDesignOneActivity_MembersInjector implements MembersInjector<TrialTariffDesignOneActivity> {
  private Provider<TrialTariffPopupFeature> featureProvider;

  public TrialTariffDesignOneActivity_MembersInjector(Provider<TrialTariffPopupFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  /**
   * Resolves the provider once per call, then delegates to injectFeature to do the actual
   * assignment.
   */
  @Override
  public void injectMembers(TrialTariffDesignOneActivity instance) {
    injectFeature(instance, featureProvider.get());
  }

  /**
   * Static so the field can be filled with a prepared feature, without using the provider.
   */
  public static void injectFeature(TrialTariffDesignOneActivity instance,
      TrialTariffPopupFeature feature) {
    instance.feature = feature;
  }
}
