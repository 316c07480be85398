/*
 * Sets the feature field of a TariffDesignFiveActivity, taking the TrialTariffPopupFeature from a
 * provider that is held for the life of this injector.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.singletariff;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;

import com.bratevan.net.presentation.main.popups.trialtariff.designfive.singletariff.TariffDesignFiveActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TariffDesignFiveActivity_MembersInjector implements MembersInjector<TariffDesignFiveActivity> {
  private Provider<TrialTariffPopupFeature> featureProvider;

  public TariffDesignFiveActivity_MembersInjector(Provider<TrialTariffPopupFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  /**
   * The provider is resolved on each call. The field is unset until this method or injectFeature
   * has run.
   */
  @Override
  public void injectMembers(TariffDesignFiveActivity instance) {
    injectFeature(instance, featureProvider.get());
  }

  /**
   * Writes the supplied feature directly, without going through the provider.
   */
  public static void injectFeature(TariffDesignFiveActivity instance,
      TrialTariffPopupFeature feature) {
    instance.feature = feature;
  }
}
