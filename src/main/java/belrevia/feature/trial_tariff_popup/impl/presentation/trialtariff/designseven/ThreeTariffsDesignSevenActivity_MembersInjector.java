/*
 * Sets the feature field of a ThreeTariffsDesignSevenActivity, taking the TrialTariffPopupFeature
 * from one stored provider.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import com.bratevan.net.presentation.main.popups.trialtariff.designseven.ThreeTariffsDesignSevenActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreeTariffsDesignSevenActivity_MembersInjector implements MembersInjector<ThreeTariffsDesignSevenActivity> {
  private Provider<TrialTariffPopupFeature> featureProvider;

  public ThreeTariffsDesignSevenActivity_MembersInjector(Provider<TrialTariffPopupFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  /**
   * Each call asks the provider for a feature, so repeated injection may swap in a new object.
   */
  @Override
  public void injectMembers(ThreeTariffsDesignSevenActivity instance) {
    injectFeature(instance, featureProvider.get());
  }

  /**
   * Assigns the given feature to the activity's field directly. It performs no check and does not
   * consult the provider.
   */
  public static void injectFeature(ThreeTariffsDesignSevenActivity instance,
      TrialTariffPopupFeature feature) {
    instance.feature = feature;
  }
}
