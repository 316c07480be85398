/*
 * Ways the popup can finish. Nothing is the neutral value. The other four pair a dialog close or a
 * plain close, each with or without more subscription options.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

sealed class TrialTariffPopupFinishState {
	object Nothing : TrialTariffPopupFinishState()
	object CloseDialog : TrialTariffPopupFinishState()
	object CloseDialogWithMoreSubscriptionOptions : TrialTariffPopupFinishState()
	object JustClose : TrialTariffPopupFinishState()
	object CloseWithMoreSubscriptionOptions : TrialTariffPopupFinishState()
}
