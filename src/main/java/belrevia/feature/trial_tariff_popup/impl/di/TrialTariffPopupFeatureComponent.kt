/*
 * Dagger component for the trial tariff popup feature. It serves as the feature API and injects
 * the popup activities, one per design variant, from bindings supplied by
 * TrialTariffPopupFeatureDependencies. Each activity type has its own inject method because Dagger
 * members injection works on the declared concrete class, so a new design activity needs a new
 * method here. The component lists no modules, so every binding these activities request must come
 * from the dependencies interface or from constructor-injected classes.
 */
package belrevia.feature.trial_tariff_popup.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.trial_tariff_popup.api.TrialTariffPopupFeatureApi
import com.bratevan.net.presentation.main.popups.trialtariff.designfive.multitariff.MultiTariffDesignFiveActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designfive.singletariff.TariffDesignFiveActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designfour.onlytrial.TrialTariffDesignFourOnlyTrialActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designfour.threetariff.TrialTariffDesignFourThreeTariffActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designone.TrialTariffDesignOneActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designseven.ThreeTariffsDesignSevenActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designsix.TrialTariffDesignSixActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designthree.onlytrialtariff.TrialTariffWithVideoActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designthree.threetariffs.ThreeTariffsDesignThreeActivity
import com.bratevan.net.presentation.main.popups.trialtariff.designtwo.TrialTariffDesignTwoActivity
import dagger.Component

@Component(
    dependencies = [TrialTariffPopupFeatureDependencies::class],
)
@PerFeature
abstract class TrialTariffPopupFeatureComponent : TrialTariffPopupFeatureApi {

    /**
     * Called with the activity to fill its injected fields. The parameter type must match the
     * activity exactly, because a superclass parameter would skip fields declared in the subclass.
     */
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
        // Builds a new component on each call; TrialTariffPopupFeatureComponentHolder keeps one
        // and can drop it through reset.
        fun create(trialTariffPopupFeatureDependencies: TrialTariffPopupFeatureDependencies): TrialTariffPopupFeatureComponent =
            DaggerTrialTariffPopupFeatureComponent.builder()
                .setDependencies(trialTariffPopupFeatureDependencies)
                .build()
    }
}
