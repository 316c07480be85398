/*
 * Content loading states: in progress, failure with a possibly null message, or one of two success
 * cases. Both success cases carry TrialTariffResourcesData, and one is marked Local.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

sealed class TrialTariffPopupInitState {
	object Initialization : TrialTariffPopupInitState()
	class ErrorInitialization(val errorMessage : String?) : TrialTariffPopupInitState()
	class SuccessInitialization(val trialTariffResourcesData : TrialTariffResourcesData) : TrialTariffPopupInitState()
	class SuccessLocalInitialization(val trialTariffResourcesData : TrialTariffResourcesData) : TrialTariffPopupInitState()
}
