/*
 * Connects the design-three video trial screen to the trial-tariff feature. toViewModel turns each
 * State into a TariffState view model that carries the video address and the feature's mute and
 * pause flags next to the title, warning and live count. toWish maps the four screen events, and
 * the sound button becomes a ToggleSound wish, so the feature owns the sound setting.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designthree.onlytrialtariff

import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.State
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Wish
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupBindings

/**
 * Every case is matched in toWish without an else branch.
 */
sealed class TariffEvent {
    object Shown : TariffEvent()
    object Purchase : TariffEvent()
    object Close : TariffEvent()
    object SoundClick : TariffEvent()
}

/**
 * [step] is set while the last try is offered; [autoPlay] makes the video loop.
 */
data class TariffState(
    val isExecuted: Boolean,
    val step: Step?,
    val lastTryTitle: String?,
    val lastTryText: String,
    val initialLoading: Boolean,
    val isError: Boolean,
    val sound: Boolean,
    val mute: Boolean,
    val pause: Boolean,
    val videoUrl: String,
    val autoPlay: Boolean,
    val liveCount: Int,
    val title: String,
    val errorText: String,
) {
    /**
     * Ready is the only value, so step is either Ready or null.
     */
    enum class Step { Ready }
}

class TariffBindings(
    activity: TrialTariffWithVideoActivity,
    feature: TrialTariffPopupFeature,
) : TrialTariffPopupBindings<TrialTariffWithVideoActivity, TariffEvent, TariffState>(activity, feature) {

    /**
     * sound is true only when extra.videoUrl is neither null nor empty, and a null address becomes
     * the empty string in videoUrl. mute and pause take isMuted and isPaused from the state as
     * they are.
     */
    override fun toViewModel(state: State) = TariffState(
        isExecuted = state.isExecuted,
        step = if (state.isLastTry) TariffState.Step.Ready else null,
        lastTryTitle = state.lastTryImage,
        lastTryText = state.warning,
        initialLoading = state.isLoading,
        isError = state.isError,
        sound = !state.extra.videoUrl.isNullOrEmpty(),
        mute = state.isMuted,
        pause = state.isPaused,
        videoUrl = state.extra.videoUrl.orEmpty(),
        autoPlay = false,
        liveCount = state.extra.liveCount,
        title = state.title,
        errorText = state.errorText,
    )

    override fun toWish(event: TariffEvent): Wish = when (event) {
        TariffEvent.Shown -> Wish.Shown
        TariffEvent.Purchase -> Wish.Purchase(trial = true)
        TariffEvent.Close -> Wish.Close
        // The click only asks the feature to toggle. The new mute value reaches the screen through
        // isMuted in a later state.
        TariffEvent.SoundClick -> Wish.ToggleSound
    }
}
