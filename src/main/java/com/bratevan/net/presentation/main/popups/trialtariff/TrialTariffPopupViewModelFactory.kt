/*
 * Builds the trial-tariff popup ViewModel with its interactor, resources provider and schedulers
 * provider, which the no-argument NewInstanceFactory cannot supply by itself.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bratevan.net.business.main.popups.trialtariff.TrialTariffPopupInteractor
import com.bratevan.net.data.main.popups.trialtariff.TrialTariffPopupResourcesProvider
import com.bratevan.net.presentation.common.SchedulersProvider

class TrialTariffPopupViewModelFactory(
    private val trialTariffPopupInteractor: TrialTariffPopupInteractor,
    private val trialTariffPopupResourcesProvider: TrialTariffPopupResourcesProvider,
    private val schedulersProvider: SchedulersProvider
) : ViewModelProvider.NewInstanceFactory() {

    //Создаем ноый экземпляр
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so this always builds the same ViewModel and casts it
        // unchecked; a request for another class fails only where the result is used.
        return TrialTariffPopupViewModel(
            trialTariffPopupInteractor, trialTariffPopupResourcesProvider, schedulersProvider
        ) as T
    }
}
