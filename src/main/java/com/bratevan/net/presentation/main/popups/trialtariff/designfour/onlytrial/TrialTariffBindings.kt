/*
 * Connects the design-four trial-only screen to the trial-tariff feature. Each State becomes a
 * TrialTariffViewState with the offer warning, the member photos and live count from the state's
 * extra data, and a header title. The three screen events become the Shown, trial Purchase and
 * Close wishes.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designfour.onlytrial

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.State
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Wish
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupBindings

/**
 * Every case is matched in toWish without an else branch, so adding an event forces a mapping
 * there.
 */
sealed class TrialTariffEvent {
    object Shown : TrialTariffEvent()
    object Purchase : TrialTariffEvent()
    object Close : TrialTariffEvent()
}

/**
 * [tariffState] is set while the last try is offered; [urls] are the member photos that fly up.
 */
data class TrialTariffViewState(
    val isExecuted: Boolean,
    val tariffState: TariffState.LastTry?,
    val lastTryTitle: String?,
    val lastTryMessage: String,
    val initialLoading: Boolean,
    val isError: Boolean,
    val urls: List<String>,
    val headerText: String,
    val liveCount: Int,
    val bottomText: String,
)

/**
 * Shown is the only value, so tariffState is either Shown or null.
 */
object TariffState {
    enum class LastTry { Shown }
}

class TrialTariffBindings(
    activity: TrialTariffDesignFourOnlyTrialActivity,
    feature: TrialTariffPopupFeature,
) : TrialTariffPopupBindings<TrialTariffDesignFourOnlyTrialActivity, TrialTariffEvent, TrialTariffViewState>(activity, feature) {

    /**
     * headerText is empty whenever isError is set. Otherwise it is the server's title, or the
     * generated main title when the server sends none. urls and liveCount are taken directly from
     * state.extra.
     */
    override fun toViewModel(state: State) = TrialTariffViewState(
        isExecuted = state.isExecuted,
        tariffState = if (state.isLastTry) TariffState.LastTry.Shown else null,
        lastTryTitle = state.lastTryImage,
        lastTryMessage = state.warning,
        initialLoading = state.isLoading,
        isError = state.isError,
        urls = state.extra.photos,
        headerText = if (state.isError) "" else state.title,
        liveCount = state.extra.liveCount,
        bottomText = state.errorText,
    )

    override fun toWish(event: TrialTariffEvent): Wish = when (event) {
        TrialTariffEvent.Shown -> Wish.Shown
        // This screen offers no choice of tariff, so a purchase is always a trial.
        TrialTariffEvent.Purchase -> Wish.Purchase(trial = true)
        TrialTariffEvent.Close -> Wish.Close
    }
}
