/*
 * Does the same wiring for the design-two trial popup: TrialTariffBindings maps each feature State
 * to a TrialTariffViewState, and each TrialTariffEvent to a Wish, through the overrides of
 * TrialTariffPopupBindings. Unlike design three it offers no tariff choice, and its only purchase
 * asks for the trial.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designtwo

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.State
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Wish
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupBindings

/**
 * [Close] is the purchase button's event; [Back] closes the popup.
 */
sealed class TrialTariffEvent {
    object Open : TrialTariffEvent()
    object Close : TrialTariffEvent()
    object Back : TrialTariffEvent()
}

/**
 * The screen's whole state; title holds the error title instead of the feature's title while
 * isError is true.
 */
data class TrialTariffViewState(
    val isExecuted: Boolean,
    val tariffState: TariffState.Type?,
    val lastTryTitle: String?,
    val lastTryMessage: String,
    val initialLoading: Boolean,
    val isError: Boolean,
    val title: String,
    val message: String,
    val errorText: String,
)

/**
 * Has one value, so tariffState is Trial exactly when the State's isLastTry is true, and null
 * otherwise.
 */
object TariffState {
    enum class Type { Trial }
}

class TrialTariffBindings(
    activity: TrialTariffDesignTwoActivity,
    feature: TrialTariffPopupFeature,
) : TrialTariffPopupBindings<TrialTariffDesignTwoActivity, TrialTariffEvent, TrialTariffViewState>(activity, feature) {

    /**
     * texts.errorTitle() replaces state.title only while isError is set. lastTryMessage takes the
     * State's warning, and lastTryTitle takes lastTryImage.
     */
    override fun toViewModel(state: State) = TrialTariffViewState(
        isExecuted = state.isExecuted,
        tariffState = if (state.isLastTry) TariffState.Type.Trial else null,
        lastTryTitle = state.lastTryImage,
        lastTryMessage = state.warning,
        initialLoading = state.isLoading,
        isError = state.isError,
        title = if (state.isError) texts.errorTitle() else state.title,
        message = state.message,
        errorText = state.errorText,
    )

    /**
     * Close is the only event that buys, and it always asks for the trial; Back sends Close.
     */
    override fun toWish(event: TrialTariffEvent): Wish = when (event) {
        TrialTariffEvent.Open -> Wish.Shown
        TrialTariffEvent.Close -> Wish.Purchase(trial = true)
        TrialTariffEvent.Back -> Wish.Close
    }
}
