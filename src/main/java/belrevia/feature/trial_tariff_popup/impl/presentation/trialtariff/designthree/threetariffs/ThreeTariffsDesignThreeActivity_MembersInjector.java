/*
 * Sets the feature field of a ThreeTariffsDesignThreeActivity, taking the TrialTariffPopupFeature
 * from one provider.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import com.bratevan.net.presentation.main.popups.trialtariff.designthree.threetariffs.ThreeTariffsDesignThreeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreeTariffsDesignThreeActivity_MembersInjector implements MembersInjector<ThreeTariffsDesignThreeActivity> {
  private Provider<TrialTariffPopupFeature> featureProvider;

  public ThreeTariffsDesignThreeActivity_MembersInjector(Provider<TrialTariffPopupFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  /**
   * Fetches a feature from the provider each time it runs, then hands it to injectFeature. The
   * field is unset before this call.
   */
  @Override
  public void injectMembers(ThreeTariffsDesignThreeActivity instance) {
    injectFeature(instance, featureProvider.get());
  }

  /**
   * Assigns the given feature directly to the activity, with no null check and no provider lookup.
   */
  public static void injectFeature(ThreeTariffsDesignThreeActivity instance,
      TrialTariffPopupFeature feature) {
    instance.feature = feature;
  }
}
