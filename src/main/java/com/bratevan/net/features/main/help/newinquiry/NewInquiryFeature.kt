/*
 * Runs the new inquiry form as an MVICore feature. Each Wish becomes an Action, and the actor
 * turns each Action into a stream of Effects. The reducer folds those Effects into State, while
 * the news publisher and post-processor read each (Action, Effect, State) triple. The bootstrapper
 * emits Setup, which loads the history, subjects and phone; Initialized then asks for CheckData.
 * Each edit to subject, phone or message also triggers CheckData, which recomputes isSendEnabled,
 * and SendInquiry reads that flag before submitting. A successful send emits Sent, and the
 * post-processor follows it with LoadHistory.
 */
package com.bratevan.net.features.main.help.newinquiry

import com.badoo.mvicore.feature.BaseFeature
import com.bratevan.net.models.entities.main.help.inquiry.Inquiry
import com.bratevan.net.models.entities.main.help.inquiry.InquiryHistory
import com.bratevan.net.models.entities.main.help.inquiry.Subjects
import com.bratevan.net.repositories.main.help.NewInquiryRepository
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The new inquiry's form, in the shape of the complaint's (UserComplaintFeature): the subjects and
 * the member's phone come from the server, the e-mail from the profile; sending waits for a
 * subject, a phone and a long enough message. The earlier inquiries are loaded with the form and
 * again after a send, so the sent one is among them.
 */
class NewInquiryFeature(
    repository: NewInquiryRepository
) : BaseFeature<NewInquiryFeature.Wish, NewInquiryFeature.Action, NewInquiryFeature.Effect, NewInquiryFeature.State, NewInquiryFeature.News>(
    initialState = State(email = emailOf(repository)),
    bootstrapper = BootStrapperImpl(repository),
    wishToAction = WishToAction(),
    actor = ActorImpl(repository),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    /**
     * The single state the reducer rebuilds by copy. Subject and message start empty and persist
     * across reloads, since Initialized does not overwrite them. Email is the only field without a
     * default, so the constructor needs emailOf's result.
     */
    data class State(
        val status: Status = Status.Loading,
        val subjects: Subjects? = null,
        val subject: Subject? = null,
        val phone: Phone? = null,
        val email: Email,
        val message: String = "",
        val isSendEnabled: Boolean = false,
        val inquiries: List<Inquiry> = emptyList()
    ) {
        /**
         * Loading, then Success or Error, then Sending, then Sent, or Error from a failed send.
         */
        sealed class Status {
            object Loading : Status()
            object Success : Status()
            data class Error(val message: String? = null) : Status()
            object Sending : Status()
            object Sent : Status()
        }

        data class Subject(val id: Int, val title: String)

        /** isVisible: the member may change the phone (it isn't the profile's own). */
        data class Phone(val code: String, val number: String, val isVisible: Boolean)

        /**
         * isConfirmed: the profile has the e-mail, so the answer goes there and the field is not
         * asked; isRequired: the form must get one. isPending: a new address waits for its
         * confirmation.
         */
        data class Email(
            val text: String,
            val isRequired: Boolean,
            val isConfirmed: Boolean,
            val isPending: Boolean = false
        )
    }

    sealed class Action {
        object Setup : Action()
        object LoadHistory : Action()
        object ChangeSubject : Action()
        object SendInquiry : Action()
        object MainActionAfterResult : Action()
        object GoToEmailSettingsButton : Action()
        object CheckData : Action()
        object ChangePhone : Action()
        object Exit : Action()
        data class ChangedSubject(val id: Int) : Action()
        data class ChangedPhone(val code: String, val phone: String) : Action()
        data class ChangeMessage(val message: String) : Action()
    }

    /**
     * Effects are the reducer's only input. NewsWithoutData carries nothing and leaves state
     * unchanged; it exists so the news publisher can turn the triggering Action into navigation
     * news.
     */
    sealed class Effect {
        data class Initialized(val history: InquiryHistory, val email: State.Email, val phoneEditable: Boolean) : Effect()
        data class HistoryLoaded(val inquiries: List<Inquiry>) : Effect()
        data class InitializeError(val error: String?) : Effect()
        data class ChangedSubject(val subject: State.Subject) : Effect()
        data class ChangedPhone(val code: String, val phone: String) : Effect()
        data class ChangedMessage(val message: String) : Effect()
        data class AllowSending(val allow: Boolean) : Effect()
        data class Error(val message: String) : Effect()
        object Sending : Effect()
        object Sent : Effect()
        object BackToMain : Effect()
        object NewsWithoutData : Effect()
    }

    sealed class News {
        object GoToBack : News()
        object Sent : News()
        object GoToEmailSettingsButton : News()
        data class Error(val message: String) : News()
        data class ChangeSubject(val subjects: Subjects?) : News()
        data class ChangePhone(val phone: String) : News()
    }

    sealed class Wish {
        object Back : Wish()
        object ChangeSubject : Wish()
        object ChangePhone : Wish()
        object SendInquiry : Wish()
        object ActionAfterResult : Wish()
        object GoToEmailSettingsButton : Wish()
        data class ChangedSubject(val id: Int) : Wish()
        data class ChangedPhone(val code: String, val phone: String) : Wish()
        data class ChangeMessage(val message: String) : Wish()
    }

    /**
     * Network calls subscribe on the io scheduler, and results are observed on the Android main
     * thread, so the reducer always receives effects there.
     */
    class ActorImpl(
        private val repository: NewInquiryRepository
    ) : Function2<State, Action, Observable<out Effect>> {

        private fun history(): Observable<EntityWrapper<InquiryHistory>> =
            repository.getInquiryHistory().subscribeOn(Schedulers.io())

        /**
         * Emits Initialized only when the wrapper is Success and has data. Any other outcome,
         * including Success with null data, becomes InitializeError. The e-mail is re-read from
         * the repository here, so a profile update reaching Setup refreshes it. phoneEditable is
         * the negation of isProfileOptionEnabled.
         */
        private fun loadInitial(): Observable<out Effect> =
            history().map {
                val history = it.data
                if (it.state is EntityWrapper.State.Success && history != null) {
                    Effect.Initialized(history, emailOf(repository), !repository.isProfileOptionEnabled())
                } else {
                    Effect.InitializeError(errorMessage(it.state))
                }
            }.observeOn(AndroidSchedulers.mainThread())

        /**
         * A UserError shows its own message when it has one. Any other state, or a UserError whose
         * message is null, falls back to the repository's service-unavailable title.
         */
        private fun errorMessage(state: EntityWrapper.State): String = when (state) {
            is EntityWrapper.State.UserError -> state.message ?: repository.getServiceUnavailableTitle()
            else -> repository.getServiceUnavailableTitle()
        }

        override fun invoke(state: State, action: Action): Observable<out Effect> =
            when (action) {
                is Action.Setup -> loadInitial()
                is Action.LoadHistory -> history()
                    // A failed reload keeps the inquiries shown before.
                    .flatMap { wrapper ->
                        wrapper.data?.let { Observable.just(Effect.HistoryLoaded(it.inquiries)) } ?: Observable.empty()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                is Action.ChangeSubject -> Observable.just(Effect.NewsWithoutData)
                is Action.ChangedSubject -> {
                    // An id that is not among the loaded subjects keeps the current one.
                    val item = state.subjects?.items?.find { it.id == action.id }
                    if (item == null) Observable.empty()
                    else Observable.just(Effect.ChangedSubject(State.Subject(item.id, item.name)))
                }
                is Action.ChangePhone ->
                    // The profile's own phone can't be changed from here.
                    if (state.phone?.isVisible == true) Observable.just(Effect.NewsWithoutData)
                    else Observable.empty()
                is Action.ChangedPhone -> Observable.just(Effect.ChangedPhone(action.code, action.phone))
                is Action.ChangeMessage -> Observable.just(Effect.ChangedMessage(action.message))
                is Action.CheckData -> {
                    val emailCheck = state.email.text.let {
                        (it.isEmpty() && !state.email.isRequired) || it.contains("@") && it.contains(".")
                    } || state.email.isConfirmed
                    // A null phone, or one with an empty code or number, blocks sending.
                    val phoneCheck = state.phone?.let { it.code.isNotEmpty() && it.number.isNotEmpty() } ?: false
                    // Length is counted after trimming, so "   hello   " counts as 5 and fails the
                    // 15-character minimum. The untrimmed text is what gets submitted.
                    val messageCheck = state.message.trim().length >= MIN_MESSAGE_SIZE
                    Observable.just(Effect.AllowSending(emailCheck && phoneCheck && state.subject != null && messageCheck))
                }
                is Action.SendInquiry -> {
                    val subject = state.subject
                    val phone = state.phone
                    // Sending is refused while a send is in flight or after one succeeded, so
                    // repeated taps produce no second request. isSendEnabled is only as fresh as
                    // the last CheckData.
                    if (subject == null || phone == null || !state.isSendEnabled ||
                        state.status == State.Status.Sending || state.status == State.Status.Sent
                    ) Observable.empty()
                    else repository.submitInquiry(
                        subject.id,
                        phone.code,
                        phone.number,
                        state.email.text.ifEmpty { null },
                        state.message
                    )
                        .subscribeOn(Schedulers.io())
                        .map {
                            // Any non-Success wrapper becomes Effect.Error. The reducer sets the
                            // status to Error, and the publisher emits News.Error.
                            when (it.state) {
                                is EntityWrapper.State.Success -> Effect.Sent
                                else -> Effect.Error(errorMessage(it.state))
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .startWith(Effect.Sending)
                }
                is Action.MainActionAfterResult ->
                    // After a sent inquiry the form closes; after an error it stays, or loads
                    // again when it never loaded.
                    when {
                        // NewsWithoutData with this action makes the news publisher emit GoToBack.
                        state.status == State.Status.Sent -> Observable.just(Effect.NewsWithoutData)
                        // Loaded subjects mean the error came from a send. BackToMain only resets
                        // the status to Success and keeps the typed data.
                        state.subjects != null -> Observable.just(Effect.BackToMain)
                        else -> loadInitial()
                    }
                is Action.Exit, Action.GoToEmailSettingsButton -> Observable.just(Effect.NewsWithoutData)
            }
    }

    /**
     * Setup runs once at start and again on each UpdatedMyProfileDataNews (a changed e-mail).
     */
    class BootStrapperImpl(
        private val repository: NewInquiryRepository
    ) : Function0<Observable<Action>> {
        /**
         * Setup can arrive many times. Each one re-runs loadInitial, and the reducer keeps a phone
         * already present in state.
         */
        override fun invoke(): Observable<Action> = Observable.just<Action>(Action.Setup)
            .mergeWith(repository.observeProfileUpdates()
                .filter { it is UpdatedMyProfileDataNews }
                .map { Action.Setup })
    }

    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.Initialized -> {
                val history = effect.history
                // The phone the member chose here survives a reload; the server's fills an empty one.
                val phone = state.phone ?: State.Phone(history.phoneCode, history.phoneNumber, effect.phoneEditable)
                // Status becomes Success, and the subjects, e-mail and inquiry list are replaced.
                // The chosen subject and message are kept.
                state.copy(
                    status = State.Status.Success,
                    subjects = history.subjects,
                    phone = phone,
                    email = effect.email,
                    inquiries = history.inquiries
                )
            }
            is Effect.HistoryLoaded -> state.copy(inquiries = effect.inquiries)
            is Effect.InitializeError -> state.copy(status = State.Status.Error(effect.error))
            is Effect.BackToMain -> state.copy(status = State.Status.Success)
            is Effect.ChangedSubject -> state.copy(subject = effect.subject)
            is Effect.ChangedPhone -> state.copy(
                phone = State.Phone(effect.code, effect.phone, state.phone?.isVisible ?: true)
            )
            is Effect.ChangedMessage -> state.copy(message = effect.message)
            is Effect.AllowSending -> state.copy(isSendEnabled = effect.allow)
            is Effect.Error -> state.copy(status = State.Status.Error(effect.message))
            is Effect.Sending -> state.copy(status = State.Status.Sending)
            is Effect.Sent -> state.copy(status = State.Status.Sent)
            // Leaves the state as it is; the news publisher decides what this effect means from
            // its Action.
            Effect.NewsWithoutData -> state
        }
    }

    class NewsPublisherImpl : Function3<Action, Effect, State, News?> {
        override fun invoke(action: Action, effect: Effect, state: State): News? = when (effect) {
            // A NewsWithoutData effect is translated by the Action that produced it. Any Action
            // not listed yields no news.
            Effect.NewsWithoutData -> when (action) {
                is Action.ChangeSubject -> News.ChangeSubject(state.subjects)
                is Action.ChangePhone -> News.ChangePhone(state.phone?.let { it.code + it.number } ?: "")
                is Action.GoToEmailSettingsButton -> News.GoToEmailSettingsButton
                is Action.MainActionAfterResult, is Action.Exit -> News.GoToBack
                else -> null
            }
            is Effect.Sent -> News.Sent
            is Effect.Error -> News.Error(effect.message)
            is Effect.InitializeError -> effect.error?.let { News.Error(it) }
            else -> null
        }
    }

    class PostProcessorImpl : Function3<Action, Effect, State, Action?> {
        override fun invoke(action: Action, effect: Effect, state: State): Action? = when {
            // A sent inquiry is read back from the server with the earlier ones.
            effect is Effect.Sent -> Action.LoadHistory
            // After each (re)load, CheckData recomputes isSendEnabled against the refreshed e-mail
            // and phone, together with the kept subject and message.
            effect is Effect.Initialized -> Action.CheckData
            // Every edit is followed by a CheckData, so the send button tracks the form's
            // contents.
            action is Action.ChangedSubject || action is Action.ChangedPhone || action is Action.ChangeMessage ->
                Action.CheckData
            else -> null
        }
    }

    /**
     * Back maps to Exit, and ActionAfterResult maps to MainActionAfterResult. The other wishes map
     * to the action of the same name.
     */
    class WishToAction : Function1<Wish, Action> {
        override fun invoke(wish: Wish): Action = when (wish) {
            Wish.ChangeSubject -> Action.ChangeSubject
            is Wish.ChangedSubject -> Action.ChangedSubject(wish.id)
            Wish.ChangePhone -> Action.ChangePhone
            is Wish.ChangedPhone -> Action.ChangedPhone(wish.code, wish.phone)
            is Wish.ChangeMessage -> Action.ChangeMessage(wish.message)
            Wish.SendInquiry -> Action.SendInquiry
            Wish.Back -> Action.Exit
            Wish.ActionAfterResult -> Action.MainActionAfterResult
            Wish.GoToEmailSettingsButton -> Action.GoToEmailSettingsButton
        }
    }

    companion object {
        /** The shortest message sent, in characters. */
        private const val MIN_MESSAGE_SIZE = 15

        /**
         * Called for the initial state and on every successful load. When the profile flag is on,
         * the e-mail is confirmed and not required; when it is off, the reverse holds.
         */
        private fun emailOf(repository: NewInquiryRepository): State.Email {
            val confirmed = repository.isProfileFlagEnabled()
            return State.Email(repository.getProfileText(), isRequired = !confirmed, isConfirmed = confirmed)
        }
    }
}
