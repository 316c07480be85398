/*
 * Runs the user complaint screen as an MVICore feature: UI wishes become actions, the actor turns
 * each action into a stream of effects, the reducer folds those effects into State, and the
 * post-processor and news publisher react to each effect using the state after the reducer has
 * applied it. The bootstrapper loads the complaint options and phone and email data into the form.
 * Each edit to the complaint, phone, email or description triggers a CheckData pass that
 * recomputes allowSending. Sending goes through the repository, and one-off navigation and result
 * signals leave the feature as News.
 */
package com.bratevan.net.features.main.complaint

import com.badoo.mvicore.feature.BaseFeature
import com.bratevan.net.data.main.complain.SendUserComplaintFeatureRepositoryImpl
import com.bratevan.net.models.entities.main.complain.UserComplainPrepareData.UserComplaint
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The initial state starts in Loading, and its email data is read from the repository before any
 * load runs. Example: an empty profileStatusText gives editable = true, and any other text locks
 * the field.
 */
class UserComplaintFeature(
    userInfo: State.UserInfo,
    repository: SendUserComplaintFeatureRepositoryImpl
) : BaseFeature<UserComplaintFeature.Wish, UserComplaintFeature.Action, UserComplaintFeature.Effect, UserComplaintFeature.State, UserComplaintFeature.News>(
    initialState = State(
        userInfo = userInfo,
        emailData = State.EmailData(
            repository.profileStatusText,
            repository.isComplaintAllowed,
            repository.profileStatusText.isEmpty()
        )
    ),
    bootstrapper = BootStrapperImpl(repository.suitableGlobalNewsChannel),
    wishToAction = WishToAction(),
    actor = ActorImpl(repository),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    /**
     * Fields left null (complaints, selected complaint, phone) stay null until the matching effect
     * fills them. allowSending is only updated by CheckData.
     */
    data class State(
        val status: Status = Status.Loading,
        val userInfo: UserInfo,
        val availableComplaints: List<UserComplaint>? = null,
        val selectedComplaint: UserComplaint? = null,
        val phoneData: PhoneData? = null,
        val emailData: EmailData,
        val description: String = "",
        val allowSending: Boolean = false
    ) {
        /**
         * Sending and Sent are set only by the send flow. Loading is only the initial value,
         * because the reducer never sets it back.
         */
        sealed class Status {
            object Loading : Status()
            object Success : Status()
            data class Error(val message: String? = null) : Status()
            object Sending : Status()
            object Sent : Status()
        }

        data class UserInfo(
            val id: Int,
            val firstName: String,
            val age: Int,
            val photoUrl: String?,
            val location: String,
            val gender: Gender
        )

        data class EmailData(
            val email: String,
            val isVerified: Boolean,
            val editable: Boolean,
            val required: Boolean = false
        )

        data class PhoneData(
            val code: String,
            val phoneNumber: String,
            val isVerified: Boolean,
            val editable: Boolean,
            val required: Boolean = true
        )
    }

    /**
     * The parameterless objects either start a flow or only exist to produce News through
     * Effect.NewsWithoutData. The data classes carry edited field values.
     */
    sealed class Action {
        object Setup : Action()
        object ChangeComplaint : Action()
        object SendComplain : Action()
        object MainActionAfterResult : Action()
        object GoToEmailSettingsButton : Action()
        object CheckData : Action()
        object ChangePhone : Action()
        object Exit : Action()

        data class ChangedComplaint(val id: Int) : Action()
        data class ChangedPhone(val code: String, val phone: String) : Action()
        data class ChangedEmail(val email: String) : Action()
        data class ChangeDescription(val description: String) : Action()

    }

    /**
     * NewsWithoutData leaves state unchanged. The news publisher pairs it with the action that
     * caused it to decide which navigation signal to emit.
     */
    sealed class Effect {
        data class Initialized(
            val code: String?,
            val phone: String?,
            val phoneIsVerified: Boolean,
            val editable: Boolean,
            val availableComplaints: List<UserComplaint>,
            val emailData: State.EmailData
        ) : Effect()

        data class InitializeError(val error: String) : Effect()
        data class ChangedComplaint(val complaint: UserComplaint) : Effect()
        data class ChangedPhone(val code: String, val phone: String) : Effect()
        data class ChangedEmail(val email: String) : Effect()
        data class ChangedDescription(val description: String) : Effect()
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
        object GoToEmailSettingsButton: News()
        data class Error(val message: String) : News()
        data class ChangeComplaintsVariant(val complaints: List<UserComplaint>) : News()
        data class ChangePhone(val currentPhone: String) : News()
    }

    sealed class Wish {
        object Back : Wish()
        object ChangeComplaint : Wish()
        object ChangePhone : Wish()
        object SendComplain : Wish()
        object ActionAfterResult : Wish()
        object GoToEmailSettingsButton : Wish()
        data class ChangedComplaint(val id: Int) : Wish()
        data class ChangedPhone(val code: String, val phone: String) : Wish()
        data class ChangeDescription(val description: String) : Wish()

        /**
         * Equality, hash code and text form depend only on email, so two wishes with the same
         * address compare equal. The public constructor always sets email; reading email on an
         * instance from the no-argument constructor throws, because the lateinit property is
         * unset.
         */
        class ChangedEmail protected constructor() : Wish() {
            lateinit var email : String
                private set

            constructor(email: String) : this() {
                this.email = email
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ChangedEmail) return false
                return email == other.email
            }

            override fun hashCode(): Int = email.hashCode()

            override fun toString(): String = "ChangedEmail(email=$email)"
        }
    }

    /**
     * Every action runs against the state as it stood when the action arrived. Repository work
     * runs on the io scheduler, and its effects are delivered on the Android main thread.
     */
    class ActorImpl(
        val repository: SendUserComplaintFeatureRepositoryImpl
    ) : Function2<State, Action, Observable<out Effect>> {

        private fun loadInitial(): Observable<out Effect> =
            repository.getComplaintOptions().toObservable()
                .subscribeOn(Schedulers.io())
                .map {
                    // A response with null data becomes InitializeError with an empty string. The
                    // reducer turns that into a message-less Status.Error, so the string is not
                    // shown anywhere.
                    when (val result = it.data) {
                        null -> Effect.InitializeError("")
                        else -> {
                            // The phone's verified flag and its editable flag come from the same
                            // repository value and are always opposite. Email data is re-read
                            // here, so a reload picks up a changed profile status.
                            Effect.Initialized(
                                result.countryPhoneCode,
                                result.phone,
                                repository.isProfileRestricted,
                                !repository.isProfileRestricted,
                                result.complaints,
                                emailData = State.EmailData(
                                    repository.profileStatusText,
                                    repository.isComplaintAllowed,
                                    repository.profileStatusText.isEmpty()
                                )
                            )
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())

        override fun invoke(state: State, action: Action): Observable<out Effect> =
            when (action) {
                is Action.Setup -> loadInitial()
                is Action.ChangeComplaint -> Observable.just(Effect.NewsWithoutData)
                is Action.ChangedComplaint -> {
                    // The id must match one of the loaded complaints. Before options load, or for
                    // an unknown id, nothing is emitted, so the post-processor is not called and
                    // CheckData does not run.
                    val complaint = state.availableComplaints?.find { it.id == action.id }

                    when (complaint) {
                        null -> Observable.empty()
                        else -> Observable.just(Effect.ChangedComplaint(UserComplaint(complaint.id, complaint.title)))
                    }
                }
                is Action.ChangePhone -> {
                    // A phone change is offered only when phone data exists and is not verified;
                    // otherwise the wish is silently dropped and no News is published.
                    val phone = state.phoneData
                    if (phone == null || phone.isVerified) {
                        Observable.empty()
                    } else Observable.just(Effect.NewsWithoutData)
                }
                is Action.ChangedPhone -> Observable.just(Effect.ChangedPhone(action.code, action.phone))
                is Action.ChangedEmail -> Observable.just(Effect.ChangedEmail(action.email))
                is Action.ChangeDescription -> Observable.just(Effect.ChangedDescription(action.description))
                is Action.SendComplain -> {
                    // These are the only preconditions checked before the request. With no
                    // complaint chosen or no phone data loaded, the action produces no effect at
                    // all.
                    if (state.selectedComplaint == null || state.phoneData == null)
                        Observable.empty()
                    else
                        repository.sendComplaint(
                            state.userInfo.id,
                            state.selectedComplaint.id,
                            state.phoneData.code,
                            state.phoneData.phoneNumber,
                            state.emailData.email,
                            state.description
                        )
                            .toObservable()
                            .subscribeOn(Schedulers.io())
                            .map {
                                // A success maps to Sent. A user error keeps the server message
                                // and falls back to the repository's unavailable title if the
                                // message is null. Any other state uses that title. Because of
                                // startWith, Sending reaches the reducer before the request
                                // result.
                                when (it.state) {
                                    is EntityWrapper.State.Success -> Effect.Sent
                                    is EntityWrapper.State.UserError -> Effect.Error(
                                        it.state.message ?: repository.unavailableTitle
                                    )
                                    else -> Effect.Error(repository.unavailableTitle)
                                }
                            }
                            .startWith(Observable.just(Effect.Sending))
                            .observeOn(AndroidSchedulers.mainThread())
                }
                is Action.CheckData -> {
                    val emailCheck = state.emailData.run {
                        email.isEmpty() || email.contains("@") && email.contains(".")
                    }
                    val complaintCheck = state.selectedComplaint != null
                    // Missing phone data counts as a failed check, and so does an empty code or an
                    // empty number.
                    val phoneCheck = state.phoneData?.let { phoneData ->
                        phoneData.code.isNotEmpty() && phoneData.phoneNumber.isNotEmpty()
                    }  ?: false

                    // The length is counted in UTF-16 chars. Example: 14 characters fail, 15 pass.
                    val descriptionCheck = state.description.length >= MIN_DESCRIPTION_SIZE

                    val allowSending = emailCheck && complaintCheck && phoneCheck && descriptionCheck

                    Observable.just(Effect.AllowSending(allowSending))
                }
                is Action.MainActionAfterResult -> {
                    // After a successful send, the follow-up becomes News.GoToBack. After a
                    // failure it returns the form to Success if options were loaded, and otherwise
                    // retries the initial load.
                    if (state.status == State.Status.Sent) {
                        Observable.just(Effect.NewsWithoutData)
                    } else {
                        when {
                            state.availableComplaints != null -> Observable.just(Effect.BackToMain)
                            else -> loadInitial()

                        }
                    }
                }
                is Action.Exit, Action.GoToEmailSettingsButton -> Observable.just(Effect.NewsWithoutData)
            }

    }

    /**
     * Setup is emitted once at start and again each time the profile-update news arrives on the
     * repository's global channel. Other news types are dropped, so each such update reloads the
     * options and the email data.
     */
    class BootStrapperImpl(
        private val globalNewsObservable: Observable<GlobalNewsDataSource.GlobalNews>
    ) : Function0<Observable<Action>> {
        override fun invoke(): Observable<Action> = Observable.just<Action>(Action.Setup)
            .mergeWith(
                globalNewsObservable.flatMap { news ->
                    when (news) {
                        is UpdatedMyProfileDataNews -> {
                            Observable.just(Action.Setup)
                        }
                        else -> {
                            Observable.empty()
                        }
                    }
                }
            )
    }

    /**
     * Maps each effect to a new state through copy. Because the when has no else branch, adding an
     * Effect subclass requires a case here.
     */
    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.Initialized -> {
                    val availableComplaints = effect.availableComplaints
                    // Null code or phone from the server become empty strings, so CheckData sees
                    // them as missing rather than failing on null.
                    val phoneData = State.PhoneData(
                        effect.code.orEmpty(),
                        effect.phone.orEmpty(),
                        effect.phoneIsVerified,
                        effect.editable
                    )
                    // The description, the selected complaint and allowSending survive a reload.
                    // Only status, the option list, phone data and email data are replaced.
                    state.copy(
                        status = State.Status.Success,
                        availableComplaints = availableComplaints,
                        phoneData = phoneData,
                        emailData = effect.emailData
                    )
                }
                is Effect.InitializeError -> state.copy(status = State.Status.Error())
                is Effect.BackToMain -> state.copy(status = State.Status.Success)
                is Effect.ChangedComplaint -> state.copy(selectedComplaint = effect.complaint)
                is Effect.ChangedPhone -> state.copy(phoneData = state.phoneData?.copy(code = effect.code, phoneNumber = effect.phone))
                is Effect.ChangedEmail -> state.copy(emailData = state.emailData.copy(email = effect.email))
                is Effect.AllowSending -> state.copy(allowSending = effect.allow)
                is Effect.Error -> state.copy(status = State.Status.Error(effect.message))
                is Effect.Sending -> state.copy(status = State.Status.Sending)
                is Effect.Sent -> state.copy(status = State.Status.Sent)
                is Effect.ChangedDescription -> state.copy(description = effect.description)
                // Returns an equal state; this effect matters only to the news publisher.
                Effect.NewsWithoutData -> state.copy()
            }
        }
    }

    /**
     * Sent and Error effects always publish their News. InitializeError, the field edits and the
     * other effects publish nothing, so a failed load is visible only through state.
     */
    class NewsPublisherImpl : Function3<Action, Effect, State, News?> {
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            return when (effect) {
                // The same effect gives different News depending on the action that produced it.
                // Example: MainActionAfterResult after a successful send gives GoToBack, while
                // ChangeComplaint gives the complaint list, or an empty list if none has loaded.
                Effect.NewsWithoutData ->
                    when (action) {
                        is Action.ChangeComplaint -> News.ChangeComplaintsVariant(
                            state.availableComplaints ?: arrayListOf()
                        )
                        is Action.ChangePhone -> News.ChangePhone(state.phoneData?.phoneNumber ?: "")
                        is Action.GoToEmailSettingsButton -> News.GoToEmailSettingsButton
                        is Action.MainActionAfterResult -> News.GoToBack
                        is Action.Exit -> News.GoToBack
                        else -> null
                    }
                is Effect.Sent -> News.Sent
                is Effect.Error -> News.Error(effect.message)
                else -> null
            }
        }
    }

    /**
     * Each of the four edit actions emits one effect when it succeeds, so one validation pass
     * follows each edit. CheckData then sees the state after the edit has been reduced.
     */
    class PostProcessorImpl : Function3<Action, Effect, State, Action?> {
        override fun invoke(action: Action, effect: Effect, state: State): Action? {
            return when (action) {
                is Action.ChangedComplaint,
                is Action.ChangedPhone,
                is Action.ChangedEmail,
                is Action.ChangeDescription -> Action.CheckData
                else -> null
            }
        }
    }

    class WishToAction : Function1<Wish, Action> {
        override fun invoke(wish: Wish): Action =
            when (wish) {
                // Every wish maps to exactly one action, for example Back to Exit and
                // ActionAfterResult to MainActionAfterResult. Nothing maps to Setup or CheckData,
                // so those come only from the bootstrapper and the post-processor.
                Wish.ChangeComplaint -> Action.ChangeComplaint
                is Wish.ChangedComplaint -> Action.ChangedComplaint(wish.id)
                is Wish.ChangePhone -> Action.ChangePhone
                is Wish.ChangedPhone -> Action.ChangedPhone(wish.code, wish.phone)
                is Wish.ChangedEmail -> Action.ChangedEmail(wish.email)
                is Wish.ChangeDescription -> Action.ChangeDescription(wish.description)
                Wish.SendComplain -> Action.SendComplain
                Wish.Back -> Action.Exit
                Wish.ActionAfterResult -> Action.MainActionAfterResult
                Wish.GoToEmailSettingsButton -> Action.GoToEmailSettingsButton
            }
    }

    companion object {
        /**
         * This is the minimum description length, in chars, that CheckData accepts.
         */
        private const val MIN_DESCRIPTION_SIZE = 15
    }
}
