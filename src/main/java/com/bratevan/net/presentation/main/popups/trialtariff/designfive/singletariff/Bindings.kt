/*
 * Connects the design-five single-tariff screen to the trial-tariff feature. toViewModel flattens
 * each State into a ScreenState: the warning about the trial tariff's later price, the server's
 * reviews in pairs, and the loading and error flags. toWish maps the three screen events to
 * wishes, and Purchase asks for the trial.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designfive.singletariff

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.State
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Wish
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupBindings
import com.bratevan.net.presentation.main.popups.trialtariff.designfive.ReviewPairsSwitcher

/**
 * toWish matches every case with no else branch, so a new event must be mapped there before the
 * code compiles.
 */
sealed class Event {
    object Shown : Event()
    object Purchase : Event()
    object Back : Event()
}

/**
 * [state] is set while the last try is offered; [email] is the last try's picture and [title] the
 * offer with its price.
 */
data class ScreenState(
    val isExecuted: Boolean,
    val state: TariffState.Status?,
    val email: String?,
    val title: String,
    val subtitle: String,
    val pairs: List<Pair<ReviewPairsSwitcher.ReviewPairEntry?, ReviewPairsSwitcher.ReviewPairEntry?>>?,
    val initialLoading: Boolean,
    val isError: Boolean,
)

/**
 * LastTry is the only status and stands against null.
 */
object TariffState {
    enum class Status { LastTry }
}

class Bindings(
    activity: TariffDesignFiveActivity,
    feature: TrialTariffPopupFeature,
) : TrialTariffPopupBindings<TariffDesignFiveActivity, Event, ScreenState>(activity, feature) {

    /**
     * pairs is null when the state has no reviews, because reviewPairs turns an empty list into
     * null.
     */
    override fun toViewModel(state: State) = ScreenState(
        isExecuted = state.isExecuted,
        state = if (state.isLastTry) TariffState.Status.LastTry else null,
        email = state.lastTryImage,
        title = state.warning,
        subtitle = state.errorText,
        pairs = state.reviewPairs,
        initialLoading = state.isLoading,
        isError = state.isError,
    )

    override fun toWish(event: Event): Wish = when (event) {
        Event.Shown -> Wish.Shown
        // Unlike the multi-tariff designs, this purchase always asks for the trial.
        Event.Purchase -> Wish.Purchase(trial = true)
        Event.Back -> Wish.Close
    }
}
