/*
 * Subcomponent under TrialTariffPopupScope that injects the trial tariff popup bindings into two
 * activities and one dialog fragment. The three targets share scoped instances only when they are
 * injected from the same component instance.
 */
package com.bratevan.net.di.main.popups.trialtariff

import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffActivity
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffDialogFragment
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupVariantTwoActivity

import dagger.Subcomponent

@TrialTariffPopupScope
@Subcomponent(modules = [TrialTariffPopupModule::class])
interface TrialTariffPopupComponent {

    fun inject(trialTariffActivity: TrialTariffActivity)

    fun inject(trialTariffDialogFragment: TrialTariffDialogFragment)

    fun inject(trialTariffPopupVariantTwoActivity: TrialTariffPopupVariantTwoActivity)

}
