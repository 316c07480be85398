package belrevia.feature.trial_tariff_popup.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.trial_tariff_popup.api.TrialTariffPopupFeatureApi
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.multitariff.MultiTariffDesignFiveActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.singletariff.TariffDesignFiveActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.onlytrial.TrialTariffDesignFourOnlyTrialActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff.TrialTariffDesignFourThreeTariffActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designone.TrialTariffDesignOneActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven.ThreeTariffsDesignSevenActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix.TrialTariffDesignSixActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.TrialTariffWithVideoActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs.ThreeTariffsDesignThreeActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designtwo.TrialTariffDesignTwoActivity
import dagger.Component

@Component(
    dependencies = [TrialTariffPopupFeatureDependencies::class],
)
@PerFeature
abstract class TrialTariffPopupFeatureComponent : TrialTariffPopupFeatureApi {

    abstract fun injectTrialTariffDesignSixActivity(activity: TrialTariffDesignSixActivity)

    abstract fun injectTrialTariffWithVideoActivity(activity: TrialTariffWithVideoActivity)

    abstract fun injectThreeTariffsDesignThreeActivity(activity: ThreeTariffsDesignThreeActivity)

    abstract fun injectTrialTariffDesignTwoActivity(activity: TrialTariffDesignTwoActivity)

    abstract fun injectMultiTariffDesignFiveActivity(activity: MultiTariffDesignFiveActivity)

    abstract fun injectTariffDesignFiveActivity(activity: TariffDesignFiveActivity)

    abstract fun injectTrialTariffDesignFourOnlyTrialActivity(
        activity: TrialTariffDesignFourOnlyTrialActivity
    )

    abstract fun injectTrialTariffDesignFourThreeTariffActivity(
        activity: TrialTariffDesignFourThreeTariffActivity
    )

    abstract fun injectTrialTariffDesignOneActivity(activity: TrialTariffDesignOneActivity)

    abstract fun injectThreeTariffsDesignSevenActivity(activity: ThreeTariffsDesignSevenActivity)

    companion object {
        // Builds a fresh graph on every call. The holder calls it at most once between resets.
        fun create(trialTariffPopupFeatureDependencies: TrialTariffPopupFeatureDependencies): TrialTariffPopupFeatureComponent =
            DaggerTrialTariffPopupFeatureComponent.builder()
                .trialTariffPopupFeatureDependencies(trialTariffPopupFeatureDependencies)
                .build()
    }
}
