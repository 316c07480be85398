/*
 * Holds the popup's view state: local data fixed at construction plus separate init, buy and
 * finish states. The ViewModel mutates these in place, and they start at Initialization, Nothing
 * and Nothing.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

import com.bratevan.net.models.entities.main.popups.trialtariff.TrialTariffBillingData
import com.bratevan.net.models.entities.main.popups.trialtariff.TrialTariffLocalData

class TrialTariffViewState(
    val localData: TrialTariffLocalData
) {
    var billingData: TrialTariffBillingData? = null
    var trialTariffPopupInitState: TrialTariffPopupInitState =
        TrialTariffPopupInitState.Initialization
    var trialTariffPopupBuyState: TrialTariffPopupBuyState = TrialTariffPopupBuyState.Nothing
    var trialTariffPopupFinishState: TrialTariffPopupFinishState =
        TrialTariffPopupFinishState.Nothing
}
