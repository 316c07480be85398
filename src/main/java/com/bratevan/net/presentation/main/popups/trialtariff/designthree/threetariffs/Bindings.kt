/*
 * Turns the trial-tariff popup feature's State into the ViewModel drawn by the three-tariff screen
 * of design three, and turns that screen's Actions into feature Wishes. Bindings does this by
 * overriding toViewModel and toWish of TrialTariffPopupBindings, which is built with the screen's
 * activity and the feature. Each State yields a whole new ViewModel, and each Action yields
 * exactly one Wish. Tariff positions 0, 1 and 2 tie together the three tariff blocks, the tip
 * placement and the SelectTariff wishes.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designthree.threetariffs

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.State
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Wish
import com.bratevan.net.presentation.main.popups.trialtariff.TariffBlock
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupBindings

/**
 * The screen's user gestures; toWish is an exhaustive when over these objects, so adding one needs
 * a new branch there.
 */
sealed class Action {
    object Shown : Action()
    object FirstTariff : Action()
    object SecondTariff : Action()
    object ThirdTariff : Action()
    object JellyButtonClicked : Action()
    object Purchase : Action()
    object SoundToggle : Action()
    object Back : Action()
}

/**
 * [tariffSelection] is set while the last try is offered; [mute] is true while the sound plays.
 */
data class ViewModel(
    val isExecuted: Boolean,
    val tariffSelection: TariffState.Selection?,
    val lastTryPrice: String?,
    val lastTrySubscription: String,
    val initialLoading: Boolean,
    val isError: Boolean,
    val sound: Boolean,
    val mute: Boolean,
    val pause: Boolean,
    val priceInfo: String,
    val firstTariffBlock: TariffBlock,
    val secondTariffBlock: TariffBlock,
    val thirdTariffBlock: TariffBlock,
    val tipsGravity: TipsGravity,
    val videoUrl: String,
    val autoPlay: Boolean,
    val liveCounter: Int,
    val titleText: String,
    val noticeText: String,
) {
    /**
     * Left, Center and Right match tariff positions 0, 1 and 2 and carry the tip's title; Hidden
     * carries none.
     */
    sealed class TipsGravity {
        data class Left(val title: String) : TipsGravity()
        data class Center(val title: String) : TipsGravity()
        data class Right(val title: String) : TipsGravity()
        object Hidden : TipsGravity()
    }
}

/**
 * Has one value, so tariffSelection is either SecondTariff or null.
 */
object TariffState {
    enum class Selection { SecondTariff }
}

class Bindings(
    activity: ThreeTariffsDesignThreeActivity,
    feature: TrialTariffPopupFeature,
) : TrialTariffPopupBindings<ThreeTariffsDesignThreeActivity, Action, ViewModel>(activity, feature) {

    /**
     * Both lastTrySubscription and priceInfo take selectedWarning. sound is true only when the
     * extra video url is neither null nor empty. mute is the negation of isMuted, and autoPlay is
     * always false.
     */
    override fun toViewModel(state: State) = ViewModel(
        isExecuted = state.isExecuted,
        tariffSelection = if (state.isLastTry) TariffState.Selection.SecondTariff else null,
        lastTryPrice = state.lastTryImage,
        lastTrySubscription = state.selectedWarning,
        initialLoading = state.isLoading,
        isError = state.isError,
        sound = !state.extra.videoUrl.isNullOrEmpty(),
        mute = !state.isMuted,
        pause = state.isPaused,
        priceInfo = state.selectedWarning,
        firstTariffBlock = state.block(0),
        secondTariffBlock = state.block(1),
        thirdTariffBlock = state.block(2),
        tipsGravity = when (state.tipsIndex) {
            // tipsIndex 0 gives Left, 1 gives Center and 2 gives Right; any other number, such as
            // -1 or 3, hides the tip.
            0 -> ViewModel.TipsGravity.Left(tipsTitle)
            1 -> ViewModel.TipsGravity.Center(tipsTitle)
            2 -> ViewModel.TipsGravity.Right(tipsTitle)
            else -> ViewModel.TipsGravity.Hidden
        },
        videoUrl = state.extra.videoUrl.orEmpty(),
        autoPlay = false,
        liveCounter = state.extra.liveCount,
        titleText = state.title,
        noticeText = state.errorText,
    )

    /**
     * Tariff actions send their 0-based index, so ThirdTariff becomes SelectTariff(2). The jelly
     * button and the purchase button both ask for a purchase without a trial.
     */
    override fun toWish(event: Action): Wish = when (event) {
        Action.Shown -> Wish.Shown
        Action.FirstTariff -> Wish.SelectTariff(0)
        Action.SecondTariff -> Wish.SelectTariff(1)
        Action.ThirdTariff -> Wish.SelectTariff(2)
        Action.JellyButtonClicked, Action.Purchase -> Wish.Purchase(trial = false)
        Action.SoundToggle -> Wish.ToggleSound
        Action.Back -> Wish.Close
    }
}
