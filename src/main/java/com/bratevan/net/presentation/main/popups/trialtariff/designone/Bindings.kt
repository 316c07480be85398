/*
 * Connects the design-one trial screen to the trial-tariff feature. Each State becomes a ViewState
 * with the title, the message, the warning about the price after the trial and the onboarding
 * data. The three screen events become the Shown, trial Purchase and Close wishes.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designone

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.State
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Wish
import com.bratevan.net.mvp.models.iab.IabOnBoardModel
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupBindings

/**
 * toWish matches every case with no else branch, so a new event must be mapped there.
 */
sealed class Event {
    object Shown : Event()
    object Purchase : Event()
    object Close : Event()
}

/**
 * [status] is set while the last try is offered.
 */
data class ViewState(
    val isExecuted: Boolean,
    val status: TariffState.Status?,
    val lastTryTitle: String?,
    val lastTryMessage: String,
    val initialLoading: Boolean,
    val isError: Boolean,
    val title: String,
    val message: String,
    val footnote: String,
    val onBoardData: List<IabOnBoardModel>?,
)

/**
 * Active is the only value, so status is either Active or null.
 */
object TariffState {
    enum class Status { Active }
}

class Bindings(
    activity: TrialTariffDesignOneActivity,
    feature: TrialTariffPopupFeature,
) : TrialTariffPopupBindings<TrialTariffDesignOneActivity, Event, ViewState>(activity, feature) {

    /**
     * message falls back to the generated main message with the trial length in days, which is 0
     * when there is no trial tariff. onBoardData passes state.onBoarding through unchanged, null
     * included.
     */
    override fun toViewModel(state: State) = ViewState(
        isExecuted = state.isExecuted,
        status = if (state.isLastTry) TariffState.Status.Active else null,
        lastTryTitle = state.lastTryImage,
        lastTryMessage = state.warning,
        initialLoading = state.isLoading,
        isError = state.isError,
        title = state.title,
        message = state.message,
        footnote = state.errorText,
        onBoardData = state.onBoarding,
    )

    override fun toWish(event: Event): Wish = when (event) {
        Event.Shown -> Wish.Shown
        // This screen has no tariff choice, so a purchase always asks for the trial.
        Event.Purchase -> Wish.Purchase(trial = true)
        Event.Close -> Wish.Close
    }
}
