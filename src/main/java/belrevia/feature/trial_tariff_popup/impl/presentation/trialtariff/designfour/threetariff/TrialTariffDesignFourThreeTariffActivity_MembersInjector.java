/*
 * Sets the feature field of a TrialTariffDesignFourThreeTariffActivity, taking the
 * TrialTariffPopupFeature from one provider.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import com.bratevan.net.presentation.main.popups.trialtariff.designfour.threetariff.TrialTariffDesignFourThreeTariffActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialTariffDesignFourThreeTariffActivity_MembersInjector implements MembersInjector<TrialTariffDesignFourThreeTariffActivity> {
  private Provider<TrialTariffPopupFeature> featureProvider;

  public TrialTariffDesignFourThreeTariffActivity_MembersInjector(Provider<TrialTariffPopupFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  /**
   * Fetches a feature from the provider at each call and assigns it. Until then the activity's
   * feature field keeps its default value.
   */
  @Override
  public void injectMembers(TrialTariffDesignFourThreeTariffActivity instance) {
    injectFeature(instance, featureProvider.get());
  }

  /**
   * Lets a caller supply the feature itself. It assigns the field and does nothing else.
   */
  public static void injectFeature(TrialTariffDesignFourThreeTariffActivity instance,
      TrialTariffPopupFeature feature) {
    instance.feature = feature;
  }
}
