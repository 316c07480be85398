/*
 * Purchase progress states: idle, in progress, failed with a non-null message, or succeeded.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

sealed class TrialTariffPopupBuyState {
	object Nothing : TrialTariffPopupBuyState()
	object BuyProcessing : TrialTariffPopupBuyState()
	class BuyError(val errorMessage : String) : TrialTariffPopupBuyState()
	object BuySuccess : TrialTariffPopupBuyState()
}
