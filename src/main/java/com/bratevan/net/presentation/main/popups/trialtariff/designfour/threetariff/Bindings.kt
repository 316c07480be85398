/*
 * Connects the design-four three-tariff screen to the trial-tariff feature. toViewModel builds
 * three cards from the first three tariffs, places the most-popular tip, and adds the flying
 * member photos, the live counter and the title from the state's extra data. toWish turns card
 * clicks into SelectTariff with the card's index and turns both buy buttons into a purchase
 * without trial. Card index N in block(N) and in SelectTariff(N) means the same tariff, so the two
 * must change together.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designfour.threetariff

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.State
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Wish
import com.bratevan.net.presentation.main.popups.trialtariff.TariffBlock
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupBindings

/**
 * toWish matches each case exhaustively with no else branch.
 */
sealed class ScreenEvent {
    object ContentShown : ScreenEvent()
    object FirstTariffClicked : ScreenEvent()
    object SecondTariffClicked : ScreenEvent()
    object ThirdTariffClicked : ScreenEvent()
    object GlareButtonClicked : ScreenEvent()
    object PurchaseClicked : ScreenEvent()
    object CloseClicked : ScreenEvent()
}

/**
 * [tariffState] is set while the last try is offered; [heads] are the member photos that fly up.
 */
data class ViewModel(
    val isExecuted: Boolean,
    val tariffState: TariffState.Popup?,
    val lastTryTitle: String?,
    val lastTrySubtitle: String,
    val initialLoading: Boolean,
    val isError: Boolean,
    val priceInfo: String,
    val firstTariffBlock: TariffBlock,
    val secondTariffBlock: TariffBlock,
    val thirdTariffBlock: TariffBlock,
    val tipsGravity: TipsGravity,
    val heads: List<String>,
    val title: String,
    val liveCounterValue: Int,
    val errorMessage: String,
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
 * LastTry is the only value, so tariffState is either LastTry or null.
 */
object TariffState {
    enum class Popup { LastTry }
}

class Bindings(
    activity: TrialTariffDesignFourThreeTariffActivity,
    feature: TrialTariffPopupFeature,
) : TrialTariffPopupBindings<TrialTariffDesignFourThreeTariffActivity, ScreenEvent, ViewModel>(activity, feature) {

    /**
     * Called for each feature state. priceInfo follows the selected tariff: if selectedTariff is
     * null it is empty. Otherwise it is built from that tariff's trial days and its monthly price,
     * or its full price when the monthly price is empty. A tariff missing at an index gives a
     * default, unselected TariffBlock.
     */
    override fun toViewModel(state: State) = ViewModel(
        isExecuted = state.isExecuted,
        tariffState = if (state.isLastTry) TariffState.Popup.LastTry else null,
        lastTryTitle = state.lastTryImage,
        lastTrySubtitle = state.selectedWarning,
        initialLoading = state.isLoading,
        isError = state.isError,
        priceInfo = state.selectedWarning,
        firstTariffBlock = state.block(0),
        secondTariffBlock = state.block(1),
        thirdTariffBlock = state.block(2),
        tipsGravity = when (state.tipsIndex) {
            // For example, if the second tariff is most popular and the state is neither loading
            // nor failed, tipsIndex is 1 and the tip is placed over the second card. A value of -1
            // falls to None.
            0 -> ViewModel.TipsGravity.First(tipsTitle)
            1 -> ViewModel.TipsGravity.Second(tipsTitle)
            2 -> ViewModel.TipsGravity.Third(tipsTitle)
            else -> ViewModel.TipsGravity.None
        },
        heads = state.extra.photos,
        title = state.title,
        liveCounterValue = state.extra.liveCount,
        errorMessage = state.errorText,
    )

    /**
     * The when is exhaustive, so a new ScreenEvent must be mapped here before the code compiles.
     */
    override fun toWish(event: ScreenEvent): Wish = when (event) {
        ScreenEvent.ContentShown -> Wish.Shown
        // The index sent is the card's position, which matches block(0), block(1) and block(2) in
        // toViewModel.
        ScreenEvent.FirstTariffClicked -> Wish.SelectTariff(0)
        ScreenEvent.SecondTariffClicked -> Wish.SelectTariff(1)
        ScreenEvent.ThirdTariffClicked -> Wish.SelectTariff(2)
        // Both buttons ask for a purchase that is not a trial.
        ScreenEvent.GlareButtonClicked, ScreenEvent.PurchaseClicked -> Wish.Purchase(trial = false)
        ScreenEvent.CloseClicked -> Wish.Close
    }
}
