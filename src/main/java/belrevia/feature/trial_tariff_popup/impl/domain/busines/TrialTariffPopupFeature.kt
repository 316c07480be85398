/*
 * Wires the trial-tariff popup as an MVICore feature: the bootstrapper emits one Load, each wish
 * reaches ActorImpl wrapped in Execute, and the actor's effects pass through reduce to give the
 * next State. The starting state is read once, at construction, from the stored paywall popup and
 * the member's profile. The only news is PurchaseFailed, published when a PurchaseFinished effect
 * carries a message; a successful purchase publishes nothing and shows only as isExecuted.
 */
package belrevia.feature.trial_tariff_popup.impl.domain.busines

import belrevia.core.utils.domain.models.Gender
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.models.Popup
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Effect
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.News
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.State
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Wish
import com.badoo.mvicore.feature.BaseFeature
import com.bratevan.net.mvp.models.iab.IabOnBoardModel
import io.reactivex.Observable

/**
 * The trial-tariff offer that a paywall popup opens: loads the server's tariffs for the popup,
 * lets the member pick one and buy it, and on the first close offers a last try before the popup
 * goes away.
 */
class TrialTariffPopupFeature(
    popupDataStore: PopupDataStore,
    myProfileDataSource: MyProfileDataSource,
    actor: ActorImpl,
) : BaseFeature<Wish, TrialTariffPopupFeature.Action, Effect, State, News>(
    initialState = initialState(popupDataStore.getPaywallPopup(), myProfileDataSource),
    bootstrapper = { Observable.just(Action.Load) },
    wishToAction = { Action.Execute(it) },
    actor = actor,
    reducer = ::reduce,
    newsPublisher = { _, effect, _ ->
        (effect as? Effect.PurchaseFinished)?.message?.let { News.PurchaseFailed(it) }
    },
) {

    // What the view asks for; each wish becomes Action.Execute, so wishes and the bootstrapper's
    // Load go to one actor.
    sealed class Wish {
        object Shown : Wish()
        data class SelectTariff(val index: Int) : Wish()
        /** Buys the trial tariff when [trial] (single-offer designs), else the selected one. */
        data class Purchase(val trial: Boolean) : Wish()
        object Close : Wish()
        object ToggleSound : Wish()
        data class Pause(val paused: Boolean) : Wish()
    }

    sealed class Action {
        object Load : Action()
        data class Execute(val wish: Wish) : Action()
    }

    // Everything that can change State; reduce handles each one, and the news publisher looks only
    // at PurchaseFinished.
    sealed class Effect {
        data class Loaded(val tariffs: List<Tariff>, val onBoarding: List<IabOnBoardModel>) : Effect()
        data class LoadFailed(val message: String) : Effect()
        data class TariffSelected(val index: Int) : Effect()
        object PurchaseStarted : Effect()

        /** [message] is null when the purchase went through. */
        data class PurchaseFinished(val message: String?) : Effect()
        object LastTryShown : Effect()
        object Closed : Effect()
        object SoundToggled : Effect()
        data class Paused(val paused: Boolean) : Effect()
    }

    sealed class News {
        data class PurchaseFailed(val message: String) : News()
    }

    /**
     * A plan on sale as the server prices it.
     */
    data class Tariff(
        val planId: Int,
        val productId: String,
        val title: String,
        val months: Int,
        val price: String,
        val pricePerMonth: String,
        val basePricePerMonth: String,
        val trialDays: Int,
        val isMostPopular: Boolean,
        val description: String,
    )

    // The defaults are the state before Load finishes: isLoading true, no tariffs, no error, sound
    // muted.
    data class State(
        val popupId: Long = 0,
        val designId: Int = 0,
        val extra: Popup.Extra = Popup.Extra(),
        val name: String = "",
        val gender: Gender = Gender.Male,
        val isLoading: Boolean = true,
        val errorMessage: String? = null,
        val tariffs: List<Tariff> = emptyList(),
        val selectedIndex: Int = 0,
        val onBoarding: List<IabOnBoardModel>? = null,
        val isLastTry: Boolean = false,
        val isPurchasing: Boolean = false,
        val isExecuted: Boolean = false,
        val isMuted: Boolean = true,
        val isPaused: Boolean = false,
    ) {
        /**
         * LoadFailed sets errorMessage and Loaded clears it; while it is set, Close skips the
         * last-try offer.
         */
        val isError: Boolean get() = errorMessage != null

        /**
         * Null while tariffs is empty, so a non-trial Purchase does nothing before a successful
         * load. For trialTariff below: with the selected tariff at 0 trial days and another at 7,
         * the one with 7 is sold; with no tariff on trial, the selected one is.
         */
        val selectedTariff: Tariff? get() = tariffs.getOrNull(selectedIndex)

        /**
         * The tariff with a free trial that single-offer designs sell: the selected one when it has
         * a trial, else the first with a trial, else the selected one.
         */
        val trialTariff: Tariff?
            get() = selectedTariff?.takeIf { it.trialDays > 0 }
                ?: tariffs.firstOrNull { it.trialDays > 0 } ?: selectedTariff
    }

    private companion object {
        /**
         * A missing popup gives popupId 0, designId 0 and empty extras, which ActorImpl.shown
         * reads as no popup to report.
         */
        fun initialState(popup: Popup?, myProfileDataSource: MyProfileDataSource): State {
            // Name and gender come from the profile once; no effect updates them.
            val profile = myProfileDataSource.getMyProfile()
            return State(
                popupId = popup?.id ?: 0,
                designId = popup?.designId ?: 0,
                extra = popup?.extra ?: Popup.Extra(),
                name = profile.name,
                gender = profile.gender,
            )
        }

        /**
         * On Loaded the first most-popular tariff is selected: for [A, B popular, C] the index is
         * 1; with none popular indexOfFirst gives -1, raised to 0.
         */
        fun reduce(state: State, effect: Effect): State = when (effect) {
            is Effect.Loaded -> state.copy(
                isLoading = false,
                errorMessage = null,
                tariffs = effect.tariffs,
                selectedIndex = effect.tariffs.indexOfFirst { it.isMostPopular }.coerceAtLeast(0),
                onBoarding = effect.onBoarding,
            )
            is Effect.LoadFailed -> state.copy(isLoading = false, errorMessage = effect.message)
            is Effect.TariffSelected -> state.copy(selectedIndex = effect.index)
            // isPurchasing stays true until PurchaseFinished; that effect clears it and sets
            // isExecuted on a null message, and an isExecuted already true stays true.
            Effect.PurchaseStarted -> state.copy(isPurchasing = true)
            is Effect.PurchaseFinished -> state.copy(
                isPurchasing = false,
                isExecuted = state.isExecuted || effect.message == null,
            )
            // Once this is set, the next Close goes straight to Closed.
            Effect.LastTryShown -> state.copy(isLastTry = true)
            // After this the actor answers every Close with nothing.
            Effect.Closed -> state.copy(isExecuted = true)
            Effect.SoundToggled -> state.copy(isMuted = !state.isMuted)
            is Effect.Paused -> state.copy(isPaused = effect.paused)
        }
    }
}
