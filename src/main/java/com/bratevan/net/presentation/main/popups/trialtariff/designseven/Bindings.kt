/*
 * Connects the design-seven three-tariff screen to the trial-tariff feature. toViewModel builds
 * three tariff cards from the first three tariffs, places the most-popular tip, and adds the title
 * and onboarding data. toWish turns card selections into SelectTariff with the card's index and
 * turns both button events into a purchase without trial. The index in block(N) and in
 * SelectTariff(N) must stay the same for each card.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designseven

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.State
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Wish
import com.bratevan.net.mvp.models.iab.IabOnBoardModel
import com.bratevan.net.presentation.main.popups.trialtariff.TariffBlock
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupBindings

/**
 * Each case is matched in toWish with no else branch.
 */
sealed class Event {
    object ButtonShown : Event()
    object FirstTariffSelected : Event()
    object SecondTariffSelected : Event()
    object ThirdTariffSelected : Event()
    object ButtonClick : Event()
    object PurchaseClick : Event()
    object Dismiss : Event()
}

/**
 * [status] is set while the last try is offered.
 */
data class ViewModel(
    val isExecuted: Boolean,
    val status: TariffState.Status?,
    val lastTryTitle: String?,
    val lastTryText: String,
    val initialLoading: Boolean,
    val isError: Boolean,
    val priceInfo: String,
    val firstTariffBlock: TariffBlock,
    val secondTariffBlock: TariffBlock,
    val thirdTariffBlock: TariffBlock,
    val tipsGravity: TipsGravity,
    val onBoardData: List<IabOnBoardModel>?,
    val title: String,
    val subtitle: String,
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
 * Default is the only value, so status is either Default or null.
 */
object TariffState {
    enum class Status { Default }
}

class Bindings(
    activity: ThreeTariffsDesignSevenActivity,
    feature: TrialTariffPopupFeature,
) : TrialTariffPopupBindings<ThreeTariffsDesignSevenActivity, Event, ViewModel>(activity, feature) {

    /**
     * Called for each feature state. priceInfo and lastTryText both come from the selected tariff
     * and are empty when none is selected. Each card shows its tariff's month count and title on
     * the first line and its monthly price, full price and description on the lines below. A card
     * is both selected and active exactly when its index equals selectedIndex.
     */
    override fun toViewModel(state: State) = ViewModel(
        isExecuted = state.isExecuted,
        status = if (state.isLastTry) TariffState.Status.Default else null,
        lastTryTitle = state.lastTryImage,
        lastTryText = state.selectedWarning,
        initialLoading = state.isLoading,
        isError = state.isError,
        priceInfo = state.selectedWarning,
        firstTariffBlock = state.block(0),
        secondTariffBlock = state.block(1),
        thirdTariffBlock = state.block(2),
        tipsGravity = when (state.tipsIndex) {
            // For example, with tariffs [A, B, C], C most popular and no loading or error,
            // tipsIndex is 2 and the tip goes over the third card. Any other value, including -1,
            // falls to None.
            0 -> ViewModel.TipsGravity.First(tipsTitle)
            1 -> ViewModel.TipsGravity.Second(tipsTitle)
            2 -> ViewModel.TipsGravity.Third(tipsTitle)
            else -> ViewModel.TipsGravity.None
        },
        onBoardData = state.onBoarding,
        title = state.title,
        subtitle = state.errorText,
    )

    /**
     * The when is exhaustive, so adding an Event needs a branch here.
     */
    override fun toWish(event: Event): Wish = when (event) {
        Event.ButtonShown -> Wish.Shown
        // The index sent matches the card built by block(0), block(1) and block(2).
        Event.FirstTariffSelected -> Wish.SelectTariff(0)
        Event.SecondTariffSelected -> Wish.SelectTariff(1)
        Event.ThirdTariffSelected -> Wish.SelectTariff(2)
        // Both button events ask for a purchase that is not a trial.
        Event.ButtonClick, Event.PurchaseClick -> Wish.Purchase(trial = false)
        Event.Dismiss -> Wish.Close
    }
}
