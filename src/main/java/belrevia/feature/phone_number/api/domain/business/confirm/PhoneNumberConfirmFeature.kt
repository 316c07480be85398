/*
 * Runs phone confirmation as an MVICore feature. Wishes pass unchanged to the Actor, which turns
 * edits into immediate effects and turns the two sends into repository calls. The Reducer folds
 * effects into State, and the NewsPublisher raises one-off news for a sent code, a confirmation or
 * a failure. The step moves from EnterPhone to EnterCode to Confirmed, and ChangeNumber steps back
 * to EnterPhone. While a call runs, isLoading holds further sends back.
 */
package belrevia.feature.phone_number.api.domain.business.confirm

import com.badoo.mvicore.feature.BaseFeature
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature.Effect
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature.News
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature.State
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature.Wish
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx2.rxSingle

/**
 * Confirming the member's phone number: the member enters the number, the server sends a code to
 * it, and the code entered back confirms it. A refused number or code comes back as the server's
 * message.
 */
class PhoneNumberConfirmFeature(
    repository: PhoneNumberConfirmRepository,
) : BaseFeature<Wish, Wish, Effect, State, News>(
    initialState = State(),
    wishToAction = { it },
    actor = Actor(repository),
    reducer = Reducer(),
    newsPublisher = NewsPublisher(),
) {

    // The defaults are the starting point: empty fields, the first step, and not loading.
    data class State(
        val countryCode: String = "",
        val phoneNumber: String = "",
        val code: String = "",
        val step: Step = Step.EnterPhone,
        val isLoading: Boolean = false,
    ) {
        /**
         * The Actor stores trimmed values, so a number of only spaces counts as blank. Example:
         * countryCode "972" with an empty number cannot be sent, and neither can a filled pair
         * while isLoading is true.
         */
        val canSendPhone: Boolean
            get() = !isLoading && countryCode.isNotBlank() && phoneNumber.isNotBlank()

        val canSendCode: Boolean
            get() = !isLoading && code.isNotBlank()

        sealed class Step {
            data object EnterPhone : Step()
            data object EnterCode : Step()
            data object Confirmed : Step()
        }
    }

    sealed class Wish {
        data class ChangePhone(val countryCode: String, val phoneNumber: String) : Wish()
        data object SendPhone : Wish()
        data class ChangeCode(val code: String) : Wish()
        data object SendCode : Wish()
        /** Back from the code to the number, to correct it. */
        data object ChangeNumber : Wish()
    }

    sealed class Effect {
        data class PhoneChanged(val countryCode: String, val phoneNumber: String) : Effect()
        data class CodeChanged(val code: String) : Effect()
        data object Loading : Effect()
        data object CodeSent : Effect()
        data object Confirmed : Effect()
        data class Failed(val message: String) : Effect()
        data object BackToPhone : Effect()
    }

    sealed class News {
        data object CodeSent : News()
        /** The number is confirmed: the member may go on. */
        data object Confirmed : News()
        data class Error(val message: String) : News()
    }

    private class Actor(
        private val repository: PhoneNumberConfirmRepository,
    ) : (State, Wish) -> Observable<out Effect> {

        /**
         * The state passed in is the one current when the wish arrives, so the sends use the
         * number and code already reduced from earlier Change wishes.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.ChangePhone -> Observable.just(Effect.PhoneChanged(wish.countryCode.trim(), wish.phoneNumber.trim()))
            is Wish.ChangeCode -> Observable.just(Effect.CodeChanged(wish.code.trim()))
            Wish.ChangeNumber -> Observable.just(Effect.BackToPhone)
            // A guarded wish returns an empty Observable, so no effect or news follows from it.
            Wish.SendPhone ->
                if (!state.canSendPhone) Observable.empty()
                else call(Effect.CodeSent) { repository.sendCode(state.countryCode, state.phoneNumber) }
            // The code is checked together with the number it was sent to, both read from state.
            Wish.SendCode ->
                if (!state.canSendCode) Observable.empty()
                else call(Effect.Confirmed) { repository.checkCode(state.countryCode, state.phoneNumber, state.code) }
        }

        /**
         * rxSingle runs the suspend request on subscription. Any thrown error becomes Failed, with
         * an empty message when the error has none. startWith is applied after observeOn, so
         * Loading is emitted at once on the subscribing thread and sets isLoading. The outcome
         * effect arrives later on the main thread.
         */
        private fun call(onSuccess: Effect, request: suspend () -> ApiResult<Unit>): Observable<Effect> =
            rxSingle { request() }
                .toObservable()
                .map { result ->
                    when (result) {
                        is ApiResult.Success -> onSuccess
                        is ApiResult.ServiceError -> Effect.Failed(result.message)
                        is ApiResult.NetworkError -> Effect.Failed(result.message)
                        // A Loading result maps to the same effect that opens the call, so
                        // isLoading stays on.
                        ApiResult.Loading -> Effect.Loading
                    }
                }
                .onErrorReturn { Effect.Failed(it.message.orEmpty()) }
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Effect.Loading)
    }

    private class Reducer : (State, Effect) -> State {
        /**
         * Effects only copy fields, and a failure keeps the step and the typed values so the
         * member can retry.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.PhoneChanged -> state.copy(countryCode = effect.countryCode, phoneNumber = effect.phoneNumber)
            is Effect.CodeChanged -> state.copy(code = effect.code)
            Effect.Loading -> state.copy(isLoading = true)
            // Clearing the code means the next code entry starts empty.
            Effect.CodeSent -> state.copy(isLoading = false, code = "", step = State.Step.EnterCode)
            Effect.Confirmed -> state.copy(isLoading = false, step = State.Step.Confirmed)
            is Effect.Failed -> state.copy(isLoading = false)
            // Keeps the number so the member can correct it instead of typing it again. isLoading
            // is left as it is.
            Effect.BackToPhone -> state.copy(code = "", step = State.Step.EnterPhone)
        }
    }

    private class NewsPublisher : (Wish, Effect, State) -> News? {
        /**
         * Only the three outcome effects raise news, so each finished request gives at most one
         * event. A failure with an empty message gives Error with empty text.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            Effect.CodeSent -> News.CodeSent
            Effect.Confirmed -> News.Confirmed
            is Effect.Failed -> News.Error(effect.message)
            else -> null
        }
    }
}
