/*
 * Connects the design-five multi-tariff screen to the trial-tariff feature through the shared
 * TrialTariffPopupBindings. toViewModel turns each feature State into a flat ViewModel with three
 * tariff cards, the place of the most-popular tip and the reviews in pairs. toWish turns the
 * screen's Events into feature Wishes. Card order is fixed: the indexes 0, 1 and 2 in block(...)
 * match those in SelectTariff(...), so the Nth card and the Nth click refer to the same tariff.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designfive.multitariff

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.State
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Wish
import com.bratevan.net.presentation.main.popups.trialtariff.TariffBlock
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupBindings
import com.bratevan.net.presentation.main.popups.trialtariff.designfive.ReviewPairsSwitcher

/**
 * toWish matches every case with no else branch, so a new event will not compile until it is
 * mapped there.
 */
sealed class Event {
    object ButtonShown : Event()
    object FirstTariffClick : Event()
    object SecondTariffClick : Event()
    object ThirdTariffClick : Event()
    object ButtonClick : Event()
    object PurchaseClick : Event()
    object DismissClick : Event()
}

/**
 * [state] is set while the last try is offered.
 */
data class ViewModel(
    val isExecuted: Boolean,
    val state: TariffState.Step?,
    val lastTryTitle: String?,
    val lastTryMessage: String,
    val initialLoading: Boolean,
    val isError: Boolean,
    val priceInfo: String,
    val firstTariffBlock: TariffBlock,
    val secondTariffBlock: TariffBlock,
    val thirdTariffBlock: TariffBlock,
    val tipsGravity: TipsGravity,
    val reviewPairs: List<Pair<ReviewPairsSwitcher.ReviewPairEntry?, ReviewPairsSwitcher.ReviewPairEntry?>>?,
    val buttonText: String,
) {
    /**
     * This is where the most-popular tip is placed. Each of the three placed cases carries the
     * tip's title text.
     */
    sealed class TipsGravity {
        data class First(val title: String) : TipsGravity()
        data class Second(val title: String) : TipsGravity()
        data class Third(val title: String) : TipsGravity()
        object None : TipsGravity()
    }
}

/**
 * Show is the only value and works as a flag, so state is either Show or null.
 */
object TariffState {
    enum class Step { Show }
}

class Bindings(
    activity: MultiTariffDesignFiveActivity,
    feature: TrialTariffPopupFeature,
) : TrialTariffPopupBindings<MultiTariffDesignFiveActivity, Event, ViewModel>(activity, feature) {

    /**
     * Called for each feature state. For example, with tariffs [A, B, C], B most popular and no
     * loading or error, tipsIndex is 1 and tipsGravity becomes Second(tipsTitle). A tariff missing
     * at some index yields an empty TariffBlock.
     */
    override fun toViewModel(state: State) = ViewModel(
        isExecuted = state.isExecuted,
        state = if (state.isLastTry) TariffState.Step.Show else null,
        lastTryTitle = state.lastTryImage,
        lastTryMessage = state.selectedWarning,
        initialLoading = state.isLoading,
        isError = state.isError,
        priceInfo = state.selectedWarning,
        firstTariffBlock = state.block(0),
        secondTariffBlock = state.block(1),
        thirdTariffBlock = state.block(2),
        tipsGravity = when (state.tipsIndex) {
            // tipsIndex is -1 while loading, on error, or when none of the first three tariffs is
            // most popular, and the else branch then hides the tip.
            0 -> ViewModel.TipsGravity.First(tipsTitle)
            1 -> ViewModel.TipsGravity.Second(tipsTitle)
            2 -> ViewModel.TipsGravity.Third(tipsTitle)
            else -> ViewModel.TipsGravity.None
        },
        reviewPairs = state.reviewPairs,
        buttonText = state.errorText,
    )

    /**
     * The when is exhaustive, and each tariff click passes its card's index.
     */
    override fun toWish(event: Event): Wish = when (event) {
        Event.ButtonShown -> Wish.Shown
        Event.FirstTariffClick -> Wish.SelectTariff(0)
        Event.SecondTariffClick -> Wish.SelectTariff(1)
        Event.ThirdTariffClick -> Wish.SelectTariff(2)
        // Both button events ask for a purchase that is not a trial.
        Event.ButtonClick, Event.PurchaseClick -> Wish.Purchase(trial = false)
        Event.DismissClick -> Wish.Close
    }
}
