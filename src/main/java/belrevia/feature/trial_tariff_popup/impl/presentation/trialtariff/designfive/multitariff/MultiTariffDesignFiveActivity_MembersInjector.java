/*
 * Sets the feature field of a MultiTariffDesignFiveActivity, taking the TrialTariffPopupFeature
 * from one provider each time injection runs.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.multitariff;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import com.bratevan.net.presentation.main.popups.trialtariff.designfive.multitariff.MultiTariffDesignFiveActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiTariffDesignFiveActivity_MembersInjector implements MembersInjector<MultiTariffDesignFiveActivity> {
  private Provider<TrialTariffPopupFeature> featureProvider;

  public MultiTariffDesignFiveActivity_MembersInjector(Provider<TrialTariffPopupFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  /**
   * Calls the provider once per injection. If the provider builds new objects, injecting the same
   * activity again replaces its feature.
   */
  @Override
  public void injectMembers(MultiTariffDesignFiveActivity instance) {
    injectFeature(instance, featureProvider.get());
  }

  /**
   * Static form that takes an already resolved feature and writes it into the field as given.
   */
  public static void injectFeature(MultiTariffDesignFiveActivity instance,
      TrialTariffPopupFeature feature) {
    instance.feature = feature;
  }
}
