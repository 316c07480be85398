/*
 * Drives the trial-tariff popup by building one mutable TrialTariffViewState from the interactor's
 * local data, loading billing data to complete its texts, running the subscription purchase and
 * recording which close action the view should take. Every result is written into the state object
 * held by messageLiveData and then pushed to observers with notifyObserver or notifyObserverSafe.
 * The view therefore reads three separate fields: the init state, the buy state and the finish
 * state. Billing loading starts from init only when the local data has no error. A purchase can
 * start from the continue button or from the close dialog's positive button, and both Rx
 * subscriptions are disposed in onCleared.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bratevan.net.business.main.popups.trialtariff.TrialTariffPopupInteractor
import com.bratevan.net.data.main.popups.trialtariff.TrialTariffPopupResourcesProvider
import com.bratevan.net.models.entities.EntitiesWrapper
import com.bratevan.net.models.entities.EntitiesWrapper.State.NETWORK_ERROR
import com.bratevan.net.models.entities.EntitiesWrapper.State.SERVICE_ERROR
import com.bratevan.net.models.entities.EntitiesWrapper.State.SUCCESS
import com.bratevan.net.models.entities.inappbilling.ConfirmTransaction
import com.bratevan.net.models.entities.main.popups.trialtariff.TrialTariffBillingData
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.presentation.common.notifyObserver
import com.bratevan.net.presentation.common.notifyObserverSafe

import io.reactivex.disposables.Disposable

class TrialTariffPopupViewModel(private val interactor: TrialTariffPopupInteractor,
                                private val resourcesProvider: TrialTariffPopupResourcesProvider,
                                private val schedulersProvider: SchedulersProvider) :
    ViewModel() {

    /**
     * Subscription for the billing data request started from init.
     */
    private var mainDisposable: Disposable? = null
    /**
     * Subscription for the latest purchase; startPurchase replaces it each time it begins a new
     * buy.
     */
    private var buyDisposable: Disposable? = null
    /**
     * Holds one state object that is mutated in place, so every change is followed by a notify
     * call because LiveData does not see field writes.
     */
    val messageLiveData = MutableLiveData(TrialTariffViewState(interactor.localData))

    init {
        val resultValue = TrialTariffViewState(interactor.localData)
        // With erroneous local data the popup goes straight to ErrorInitialization with the
        // service error text, and billing data is never requested.
        if (resultValue.localData.error) {
            resultValue.trialTariffPopupInitState = TrialTariffPopupInitState.ErrorInitialization(
                resourcesProvider.serviceErrorMessage()
            )
        } else {
            // Before billing data arrives only the title and message are filled; the warning and
            // button texts stay as empty strings.
            val resourcesData = TrialTariffResourcesData().apply {
                title = resourcesProvider.titleMain(resultValue.localData.name)
                message = resourcesProvider.messageMain(resultValue.localData.trialDays)
            }
            resultValue.trialTariffPopupInitState =
                TrialTariffPopupInitState.SuccessLocalInitialization(resourcesData)
            // This runs before resultValue is stored in messageLiveData, so the async callback
            // updates whichever state object the LiveData holds when the callback runs.
            getBillingData()
        }
        messageLiveData.notifyObserver()
        messageLiveData.value = resultValue
    }

    private fun getBillingData() {
        mainDisposable = interactor.billingDate
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.io())
            .subscribe({ wrapper: EntitiesWrapper<TrialTariffBillingData> ->
                when (wrapper.state) {
                    // On SUCCESS, wrapper.data is asserted non-null, and the full text set
                    // replaces the local-only texts. That set includes the after-trial warning
                    // built from trialDays and nextMonthPrice.
                    SUCCESS -> {
                        val trialTariffBillingData = wrapper.data!!
                        messageLiveData.value?.let { resultValue ->
                            val resourcesData = TrialTariffResourcesData().apply {
                                title = resourcesProvider.titleMain(resultValue.localData.name)
                                message = resourcesProvider.messageMain(resultValue.localData.trialDays)
                                warningAfterTrial = resourcesProvider.warningAfterTrialMessage(
                                    resultValue.localData.trialDays,
                                    trialTariffBillingData.nextMonthPrice
                                )
                                warningClose = resourcesProvider.warningClose(resultValue.localData.userGender)
                                closeDialogPositiveButtonTitle =
                                    resourcesProvider.closeDialogPositiveButtonTitle(resultValue.localData.trialDays)
                            }
                            resultValue.trialTariffPopupInitState =
                                TrialTariffPopupInitState.SuccessInitialization(
                                    resourcesData
                                )
                        }
                    }
                    // Both error states only swap the init state for ErrorInitialization with the
                    // matching message; any other state leaves it unchanged but still notifies.
                    NETWORK_ERROR -> {
                        messageLiveData.value?.trialTariffPopupInitState =
                            TrialTariffPopupInitState.ErrorInitialization(
                                resourcesProvider.networkErrorMessage()
                            )
                    }
                    SERVICE_ERROR -> {
                        messageLiveData.value?.trialTariffPopupInitState =
                            TrialTariffPopupInitState.ErrorInitialization(
                                resourcesProvider.serviceErrorMessage()
                            )
                    }
                    else -> {}
                }
                // This runs on the io scheduler chosen by observeOn above.
                messageLiveData.notifyObserverSafe()
            }, { throwable ->
                throwable.printStackTrace()
            })
    }

    fun clickContinueButton() {
        startPurchase()
    }

    private fun startPurchase() {
        // Does nothing if the LiveData holds no value.
        messageLiveData.value?.run {
            // Clears any pending finish request, such as CloseDialog from clickCloseButton, before
            // buying.
            trialTariffPopupFinishState = TrialTariffPopupFinishState.Nothing
            // A second tap while BuyProcessing is ignored and no new subscription is made.
            if (trialTariffPopupBuyState != TrialTariffPopupBuyState.BuyProcessing) {
                trialTariffPopupBuyState = TrialTariffPopupBuyState.BuyProcessing
                // There is no observeOn here, so the result callback runs on whatever thread the
                // purchase stream emits on.
                buyDisposable = interactor.buySubscription(localData.planId, localData.productId)
                    .subscribeOn(schedulersProvider.io())
                    .subscribe({ wrapper: EntitiesWrapper<ConfirmTransaction> ->
                        when (wrapper.state) {
                            SUCCESS -> {
                                trialTariffPopupBuyState = TrialTariffPopupBuyState.BuySuccess
                            }
                            NETWORK_ERROR -> {
                                // A null message becomes BuyError with an empty string.
                                trialTariffPopupBuyState =
                                    TrialTariffPopupBuyState.BuyError(wrapper.message.orEmpty())
                            }
                            // A BuyError is set only when the wrapper carries a message; with a
                            // null message the state falls back to Nothing and no error is shown.
                            SERVICE_ERROR -> {
                                trialTariffPopupBuyState = TrialTariffPopupBuyState.Nothing
                                wrapper.message?.let {
                                    trialTariffPopupBuyState =
                                        TrialTariffPopupBuyState.BuyError(it)
                                }
                            }
                            else -> trialTariffPopupBuyState = TrialTariffPopupBuyState.Nothing
                        }
                        messageLiveData.notifyObserverSafe()
                    }, { throwable ->
                        throwable.printStackTrace()
                    })
                // Pushes BuyProcessing to observers right away, before the purchase result
                // arrives.
                messageLiveData.notifyObserver()
            }
        }
    }

    fun clickCloseButton() {
        messageLiveData.value?.let {
            // Once billing data has loaded (SuccessInitialization), closing asks for CloseDialog.
            // From Initialization, the local-only state or an error state, the popup gets
            // JustClose.
            if (it.trialTariffPopupInitState is TrialTariffPopupInitState.SuccessInitialization) {
                it.trialTariffPopupFinishState = TrialTariffPopupFinishState.CloseDialog
            } else {
                it.trialTariffPopupFinishState = TrialTariffPopupFinishState.JustClose
            }
            messageLiveData.notifyObserver()
        }
    }

    /**
     * Buys as well; startPurchase resets the finish state, so the earlier CloseDialog is not
     * delivered again.
     */
    fun clickPositiveCloseDialogButton() {
        startPurchase()
    }

    fun clickNegativeCloseDialogButton() {
        messageLiveData.value?.let {
            // Turns CloseDialogWithMoreSubscriptionOptions into CloseWithMoreSubscriptionOptions;
            // every other finish state becomes JustClose.
            if (it.trialTariffPopupFinishState == TrialTariffPopupFinishState.CloseDialogWithMoreSubscriptionOptions) {
                it.trialTariffPopupFinishState =
                    TrialTariffPopupFinishState.CloseWithMoreSubscriptionOptions
            } else {
                it.trialTariffPopupFinishState = TrialTariffPopupFinishState.JustClose
            }
            messageLiveData.notifyObserver()
        }
    }

    fun clickOtherSubscriptionOptionsButton() {
        messageLiveData.value?.let {
            it.trialTariffPopupFinishState =
                TrialTariffPopupFinishState.CloseWithMoreSubscriptionOptions
            messageLiveData.notifyObserver()
        }
    }

    /**
     * Resets the buy state to Nothing, so an error already shown is not carried in later
     * notifications of the same state object.
     */
    fun buyErrorWasShowed() {
        messageLiveData.value?.let {
            it.trialTariffPopupBuyState = TrialTariffPopupBuyState.Nothing
            messageLiveData.notifyObserver()
        }
    }

    /**
     * Disposing keeps both callbacks from writing to the state after the ViewModel is cleared.
     */
    override fun onCleared() {
        mainDisposable?.dispose()
        buyDisposable?.dispose()
        super.onCleared()
    }

}
