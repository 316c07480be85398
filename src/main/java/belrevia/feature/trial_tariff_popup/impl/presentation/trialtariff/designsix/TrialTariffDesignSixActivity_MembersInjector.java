/*
 * Sets the feature field of a TrialTariffDesignSixActivity, taking the TrialTariffPopupFeature
 * from one provider.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import com.bratevan.net.presentation.main.popups.trialtariff.designsix.TrialTariffDesignSixActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialTariffDesignSixActivity_MembersInjector implements MembersInjector<TrialTariffDesignSixActivity> {
  private Provider<TrialTariffPopupFeature> featureProvider;

  public TrialTariffDesignSixActivity_MembersInjector(Provider<TrialTariffPopupFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  /**
   * Resolves the provider on every call and passes the result to injectFeature. The field stays
   * unset until then.
   */
  @Override
  public void injectMembers(TrialTariffDesignSixActivity instance) {
    injectFeature(instance, featureProvider.get());
  }

  /**
   * Writes a caller-supplied feature into the activity without involving the provider.
   */
  public static void injectFeature(TrialTariffDesignSixActivity instance,
      TrialTariffPopupFeature feature) {
    instance.feature = feature;
  }
}
