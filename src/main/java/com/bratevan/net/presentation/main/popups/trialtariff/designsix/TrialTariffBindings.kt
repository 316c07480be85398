/*
 * Connects the design-six timed offer screen to the trial-tariff feature. toViewModel turns each
 * State into a TrialTariffViewModel, with the time left until the offer ends, an error title when
 * the state has failed, and the message, warning and onboarding data. The sealed TariffState here
 * is the screen's event type, and toWish maps each of its three cases to a wish.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designsix

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.State
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Wish
import com.bratevan.net.mvp.models.iab.IabOnBoardModel
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupBindings

/**
 * The screen's events: [Close] is the buy button's, [Dismiss] closes the popup.
 */
sealed class TariffState {
    object Shown : TariffState()
    object Close : TariffState()
    object Dismiss : TariffState()
}

/**
 * [status] is set while the last try is offered; [price] is the last try's picture,
 * [packDescription] the offer with its price, [finishTs] the ms left until the offer ends.
 */
data class TrialTariffViewModel(
    val isExecuted: Boolean,
    val status: TrialTariffState.Status?,
    val price: String?,
    val packDescription: String,
    val initialLoading: Boolean,
    val isError: Boolean,
    val finishTs: Long,
    val title: String,
    val message: String,
    val onBoardData: List<IabOnBoardModel>?,
)

/**
 * Active is the only value, so status is either Active or null.
 */
object TrialTariffState {
    enum class Status { Active }
}

class TrialTariffBindings(
    activity: TrialTariffDesignSixActivity,
    feature: TrialTariffPopupFeature,
) : TrialTariffPopupBindings<TrialTariffDesignSixActivity, TariffState, TrialTariffViewModel>(activity, feature) {

    /**
     * finishTs is the offer's end time minus the current time. With an end time 10 000 ms away it
     * is 10 000. Once the end has passed, the difference goes negative and coerceAtLeast clamps it
     * to 0. It is computed only when a state is mapped, so it changes only when the feature sends
     * a new state.
     */
    override fun toViewModel(state: State) = TrialTariffViewModel(
        isExecuted = state.isExecuted,
        status = if (state.isLastTry) TrialTariffState.Status.Active else null,
        price = state.lastTryImage,
        packDescription = state.warning,
        initialLoading = state.isLoading,
        isError = state.isError,
        finishTs = (state.extra.finishTs - System.currentTimeMillis()).coerceAtLeast(0),
        title = if (state.isError) texts.errorTitle() else state.title,
        message = state.message,
        onBoardData = state.onBoarding,
    )

    override fun toWish(event: TariffState): Wish = when (event) {
        TariffState.Shown -> Wish.Shown
        // Close asks for a trial purchase, and the when stays exhaustive with no else branch.
        TariffState.Close -> Wish.Purchase(trial = true)
        TariffState.Dismiss -> Wish.Close
    }
}
