/*
 * Runs the dialogs screen as an MVICore feature: wishes from the UI and actions from the
 * bootstrapper go to ActorImpl, which turns them into effects, ReducerImpl folds each effect into
 * a new State, and NewsPublisherImpl turns a few effects into one-off news for navigation and
 * errors. The bootstrapper reads the push permission once, asks for the first page and then
 * listens for message news, profile news and ad groups. Loading is paged: page 1 replaces the
 * list, later pages append, and a counter in the actor drops results of loads that a newer one has
 * superseded. A confirmation is one question held in state that Confirm acts on and Dismiss
 * clears.
 */
package com.bratevan.net.features.main.dialogs

import com.badoo.mvicore.feature.BaseFeature
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.SentMessageNews
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.chat_list.api.ChatListRepository
import belrevia.feature.chat_list.api.models.DialogItemEntity
import belrevia.feature.chat_list.api.models.DialogsPortion
import belrevia.feature.chat_list.api.models.MessagesFilter
import belrevia.feature.chat_list.api.models.UsersFilter
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import com.bratevan.net.data.common.globalnews.ReceivedMessageNews
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The member's dialogs (the G3 messages screen): pages of dialogs under two filters, the confirmations
 * of deleting a dialog and of marking every message read, and the paywall for what only subscribers
 * get (the online filter). [arePushNotificationsOn] tells whether the device lets the app notify.
 */
class DialogsFeature(
    repository: ChatListRepository,
    myProfileDataSource: MyProfileDataSource,
    advertisingRepository: AdvertisingRepository,
    globalNewsDataSource: GlobalNewsDataSource,
    arePushNotificationsOn: () -> Boolean
) : BaseFeature<DialogsFeature.Wish, DialogsFeature.Action, DialogsFeature.Effect, DialogsFeature.State, DialogsFeature.News>(
    initialState = State(
        isPremium = myProfileDataSource.getMyProfile().subscriptionsOption !is SubscriptionsOption.Free,
        gender = myProfileDataSource.getMyProfile().gender
    ),
    bootstrapper = BootstrapperImpl(myProfileDataSource, advertisingRepository, globalNewsDataSource, arePushNotificationsOn),
    wishToAction = { Action.Execute(it) },
    actor = ActorImpl(repository),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    // Starts with premium and gender read from the profile when the feature is built; the other
    // fields keep these defaults until the first effects arrive.
    data class State(
        val dialogs: List<DialogItemEntity> = emptyList(),
        val messagesFilter: MessagesFilter = MessagesFilter.All,
        val usersFilter: UsersFilter = UsersFilter.All,
        /** The last page loaded; 0 before the first. */
        val page: Int = 0,
        val hasNextPage: Boolean = true,
        val isLoading: Boolean = false,
        val errorType: ErrorType? = null,
        val typingUserIds: Set<Int> = emptySet(),
        val adConfig: AdConfig = AdConfig.Disabled,
        val isPremium: Boolean = false,
        val gender: Gender = Gender.Male,
        val pushSettings: PushSettings = PushSettings(isEnabled = false),
        val highPriorityActions: HighPriorityActions = HighPriorityActions.None
    ) {
        /** The online filter is for subscribers only. */
        val isOnline: Boolean
            get() = !isPremium

        /** The list gives way to the placeholder of an error or of an empty list. */
        val isDialogsVisible: Boolean
            get() = errorType == null

        /**
         * Set only while no dialogs are listed: a failed load with dialogs on screen keeps them
         * and leaves this null, and an empty loaded list gives Empty.
         */
        sealed class ErrorType {
            /**
             * Empty carries the title and description the loaded portion gives for an empty list.
             */
            data class Empty(val title: String, val subtitle: String) : ErrorType()
            data object Network : ErrorType()
            data object Service : ErrorType()
            data class User(val message: String) : ErrorType()
        }

        /**
         * Stays Disabled unless the reducer finds an enabled group shown by a positive frequency
         * that has at least one item.
         */
        sealed class AdConfig {
            data object Disabled : AdConfig()

            /** The ad items by the list position they are shown at. */
            data class Enabled(val adGroups: Map<Int, AdGroupEntity.Item?>?) : AdConfig()
        }

        /** [isEnabled]: the prompt to turn notifications on is shown (the device has them off). */
        data class PushSettings(val isEnabled: Boolean)

        /** The one question the screen asks at a time. */
        sealed class HighPriorityActions {
            /**
             * No question is open, so Confirm does nothing.
             */
            data object None : HighPriorityActions()
            data object MarkAllMessagesAsRead : HighPriorityActions()
            /**
             * Copies the contact's id, name and gender from the listed dialog, so the question can
             * name them and Confirm knows whom to delete.
             */
            data class DeleteDialog(val userId: Int, val name: String, val gender: Gender) : HighPriorityActions()
        }
    }

    sealed class Wish {
        data object Refresh : Wish()
        data object LoadNextPage : Wish()
        data class ChangeMessagesFilter(val filter: MessagesFilter) : Wish()
        data class ChangeUsersFilter(val filter: UsersFilter) : Wish()
        data class OpenDialog(val userId: Int) : Wish()
        /**
         * Offers the Bold promo to members without a subscription; for subscribers it does
         * nothing.
         */
        data class ClickBoldMember(val userId: Int) : Wish()
        data class SwitchFavorite(val userId: Int) : Wish()
        data class AskDeleteDialog(val userId: Int) : Wish()
        data object AskMarkAllMessagesAsRead : Wish()
        data object Confirm : Wish()
        data object Dismiss : Wish()
        data object TurnOnPushNotifications : Wish()
    }

    // Execute wraps each wish; the other three come only from the bootstrapper.
    sealed class Action {
        data class Execute(val wish: Wish) : Action()
        data class ProfileChanged(val isPremium: Boolean, val gender: Gender) : Action()
        data class AdsChanged(val group: AdGroupEntity) : Action()
        /**
         * notificationsOn is the device's permission; the actor inverts it, so the prompt is shown
         * only when notifications are off.
         */
        data class PushSettingsChanged(val notificationsOn: Boolean) : Action()
    }

    sealed class Effect {
        /**
         * reset is true for page 1, and the reducer then clears the error and the paging before
         * the result arrives.
         */
        data class Loading(val reset: Boolean) : Effect()
        data class Loaded(val portion: DialogsPortion, val page: Int) : Effect()
        data class LoadFailed(val errorType: State.ErrorType) : Effect()
        data class FiltersChanged(val messagesFilter: MessagesFilter, val usersFilter: UsersFilter) : Effect()
        data class ProfileChanged(val isPremium: Boolean, val gender: Gender) : Effect()
        data class AdsChanged(val group: AdGroupEntity) : Effect()
        data class PushSettingsChanged(val isEnabled: Boolean) : Effect()
        data class Ask(val question: State.HighPriorityActions) : Effect()
        data object Dismissed : Effect()
        data object AllRead : Effect()
        data class DialogDeleted(val userId: Int) : Effect()
        data class FavoriteChanged(val userId: Int, val isFavorite: Boolean) : Effect()
        data class Failed(val message: String) : Effect()
        /**
         * Carries the whole dialog item, while the news built from it carries only its contact.
         */
        data class OpenChat(val dialog: DialogItemEntity) : Effect()
        data class OpenPromo(val target: PromoTarget) : Effect()
        data object OpenPushSettings : Effect()
    }

    // One-off events for the screen; publishing them never changes State.
    sealed class News {
        data class OpenChat(val contact: DialogItemEntity.Contact) : News()
        data class OpenPromo(val target: PromoTarget) : News()
        data object OpenPushSettings : News()
        data class ShowError(val message: String) : News()
    }

    // Feeds the actions that do not come from the UI; arePushNotificationsOn is called once, when
    // invoke builds the stream, and not again later.
    class BootstrapperImpl(
        private val myProfileDataSource: MyProfileDataSource,
        private val advertisingRepository: AdvertisingRepository,
        private val globalNewsDataSource: GlobalNewsDataSource,
        private val arePushNotificationsOn: () -> Boolean
    ) : () -> Observable<Action> {

        /**
         * The first page loads at once; a message sent or received reloads the list, a new profile
         * brings the subscription and gender.
         */
        override fun invoke(): Observable<Action> = Observable.merge(
            Observable.just(Action.PushSettingsChanged(arePushNotificationsOn()), Action.Execute(Wish.Refresh)),
            globalNewsDataSource.observeNews().flatMap { news ->
                when (news) {
                    is SentMessageNews, is ReceivedMessageNews -> Observable.just<Action>(Action.Execute(Wish.Refresh))
                    is UpdatedMyProfileDataNews -> myProfileDataSource.getMyProfile().let {
                        // Uses the same subscriber test as the initial state, any option but Free;
                        // the profile is read again here, so the news only serves as a trigger.
                        Observable.just<Action>(Action.ProfileChanged(it.subscriptionsOption !is SubscriptionsOption.Free, it.gender))
                    }
                    else -> Observable.empty()
                }
            }.observeOn(AndroidSchedulers.mainThread()),
            advertisingRepository.observeAds()
                .map<Action> { Action.AdsChanged(it.contactsAdGroup) }
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    // One instance keeps lastLoad across all the loads it starts, so its results are compared
    // against the newest one.
    class ActorImpl(
        private val repository: ChatListRepository
    ) : (State, Action) -> Observable<out Effect> {

        /**
         * Bootstrapper actions map straight to effects; PushSettingsChanged inverts the flag, so
         * notifications on means the prompt is hidden.
         */
        override fun invoke(state: State, action: Action): Observable<out Effect> = when (action) {
            is Action.ProfileChanged -> Observable.just(Effect.ProfileChanged(action.isPremium, action.gender))
            is Action.AdsChanged -> Observable.just(Effect.AdsChanged(action.group))
            is Action.PushSettingsChanged -> Observable.just(Effect.PushSettingsChanged(!action.notificationsOn))
            is Action.Execute -> execute(state, action.wish)
        }

        private fun execute(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            // Reloads from page 1 with the current filters even while another load runs; lastLoad
            // then lets only this newer load through.
            Wish.Refresh -> load(state.messagesFilter, state.usersFilter, 1)
            // A next page is skipped while a load runs, after the last page, or while a
            // placeholder is shown; e.g. with page 2 loaded and hasNextPage true, page 3 is
            // requested.
            Wish.LoadNextPage -> if (state.isLoading || !state.hasNextPage || state.errorType != null) {
                Observable.empty()
            } else {
                load(state.messagesFilter, state.usersFilter, state.page + 1)
            }
            is Wish.ChangeMessagesFilter -> changeFilters(state, wish.filter, state.usersFilter)
            is Wish.ChangeUsersFilter -> if (wish.filter == UsersFilter.OnlineOnly && state.isOnline) {
                // Who is online now is for subscribers: the member is offered the subscription.
                Observable.just(Effect.OpenPromo(PromoTarget.Abonement))
            } else {
                // Reached by subscribers with any filter and by others with any filter but
                // OnlineOnly.
                changeFilters(state, state.messagesFilter, wish.filter)
            }
            is Wish.OpenDialog -> state.dialogs.find { it.contact.id == wish.userId }
                ?.let { Observable.just(Effect.OpenChat(it)) } ?: Observable.empty()
            is Wish.ClickBoldMember -> if (state.isPremium) Observable.empty() else Observable.just(Effect.OpenPromo(PromoTarget.Bold))
            is Wish.SwitchFavorite -> state.dialogs.find { it.contact.id == wish.userId }?.let { dialog ->
                val favorite = !dialog.contact.isFavorite
                // The new value is the opposite of the listed one; FavoriteChanged follows only
                // when the server reports success or no result, and a dialog not in the list gives
                // nothing.
                request(repository.setFavorite(wish.userId, favorite)) { Effect.FavoriteChanged(wish.userId, favorite) }
            } ?: Observable.empty()
            is Wish.AskDeleteDialog -> state.dialogs.find { it.contact.id == wish.userId }?.let {
                Observable.just(Effect.Ask(State.HighPriorityActions.DeleteDialog(it.contact.id, it.contact.name, it.contact.gender)))
            } ?: Observable.empty()
            Wish.AskMarkAllMessagesAsRead -> Observable.just(Effect.Ask(State.HighPriorityActions.MarkAllMessagesAsRead))
            // Clears the open question; Confirm also emits it first, so the question closes before
            // its request answers.
            Wish.Dismiss -> Observable.just(Effect.Dismissed)
            // Acts on whichever question is open; None gives no effect.
            Wish.Confirm -> when (val question = state.highPriorityActions) {
                State.HighPriorityActions.None -> Observable.empty()
                // startWith puts Dismissed before the request's outcome, so the question closes at
                // once; a failed request then brings Failed and leaves the list as it was.
                State.HighPriorityActions.MarkAllMessagesAsRead ->
                    request(repository.markAllMessagesAsRead()) { Effect.AllRead }.startWith(Effect.Dismissed)
                is State.HighPriorityActions.DeleteDialog ->
                    request(repository.deleteDialog(question.userId)) { Effect.DialogDeleted(question.userId) }.startWith(Effect.Dismissed)
            }
            Wish.TurnOnPushNotifications -> Observable.just(Effect.OpenPushSettings)
        }

        /**
         * Choosing the filters already set gives nothing, so no reload; otherwise FiltersChanged
         * first sets the filters and empties the list, then page 1 loads with them, concatWith
         * keeping that order.
         */
        private fun changeFilters(state: State, messagesFilter: MessagesFilter, usersFilter: UsersFilter): Observable<out Effect> =
            if (messagesFilter == state.messagesFilter && usersFilter == state.usersFilter) {
                Observable.empty()
            } else {
                Observable.just<Effect>(Effect.FiltersChanged(messagesFilter, usersFilter))
                    .concatWith(load(messagesFilter, usersFilter, 1))
            }

        /** The latest load: an earlier one still on its way when another starts is dropped. */
        private var lastLoad = 0

        /**
         * Page 1 starts the list anew. A page that comes back for other filters than the state's is
         * dropped by the reducer.
         */
        private fun load(messagesFilter: MessagesFilter, usersFilter: UsersFilter, page: Int): Observable<out Effect> {
            // Each call takes the next number, and the filter at the end passes effects only while
            // no later load has started; e.g. a Refresh taking load 4 while page 3 runs as load 3
            // silences everything of load 3 that arrives afterwards.
            val load = ++lastLoad
            return repository.getDialogs(messagesFilter, usersFilter, page)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .map { result ->
                    val data = result.data
                    // Success and NoResult both count as loaded; a missing body becomes an empty
                    // portion with no next page, which the reducer shows as Empty on page 1.
                    when (val resultState = result.state) {
                        EntityWrapper.State.Success, EntityWrapper.State.NoResult ->
                            Effect.Loaded(data ?: DialogsPortion(emptyList(), false), page)
                        is EntityWrapper.State.UserError -> Effect.LoadFailed(State.ErrorType.User(resultState.message.orEmpty()))
                        is EntityWrapper.State.ServiceError -> Effect.LoadFailed(State.ErrorType.Service)
                        is EntityWrapper.State.NetworkError -> Effect.LoadFailed(State.ErrorType.Network)
                    }
                }
                .startWith(Effect.Loading(reset = page == 1))
                .observeOn(AndroidSchedulers.mainThread())
                .filter { load == lastLoad }
        }

        /**
         * Serves favorites, marking all read and deleting: success or no result gives the caller's
         * effect and any error gives Failed with the server's text, none for network errors.
         * Unlike load, nothing drops an earlier answer.
         */
        private fun <T> request(call: io.reactivex.Single<EntityWrapper<T>>, onSuccess: () -> Effect): Observable<Effect> =
            call.toObservable()
                .subscribeOn(Schedulers.io())
                .map { result ->
                    when (val resultState = result.state) {
                        EntityWrapper.State.Success, EntityWrapper.State.NoResult -> onSuccess()
                        is EntityWrapper.State.UserError -> Effect.Failed(resultState.message.orEmpty())
                        is EntityWrapper.State.ServiceError -> Effect.Failed(resultState.message.orEmpty())
                        is EntityWrapper.State.NetworkError -> Effect.Failed("")
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Each effect gives a copied state; the effects meant only for news return the state
    // unchanged.
    class ReducerImpl : (State, Effect) -> State {

        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.Loading -> if (effect.reset) {
                // A fresh load forgets the paging and the placeholder but keeps the listed dialogs
                // until page 1 replaces them.
                state.copy(isLoading = true, errorType = null, page = 0, hasNextPage = true)
            } else {
                state.copy(isLoading = true)
            }
            is Effect.Loaded -> {
                // Page 1 replaces the list and later pages append; e.g. 20 listed plus a page 2 of
                // 20 gives 40.
                val dialogs = if (effect.page == 1) effect.portion.dialogs else state.dialogs + effect.portion.dialogs
                // The Empty placeholder is decided on the list after appending, and typing ids
                // come from the latest portion only.
                state.copy(
                    dialogs = dialogs,
                    page = effect.page,
                    hasNextPage = effect.portion.hasNextPage,
                    isLoading = false,
                    typingUserIds = effect.portion.typingUserIds,
                    errorType = if (dialogs.isEmpty()) State.ErrorType.Empty(effect.portion.emptyTitle, effect.portion.emptyDescription) else null
                )
            }
            is Effect.LoadFailed -> state.copy(isLoading = false, errorType = effect.errorType.takeIf { state.dialogs.isEmpty() })
            is Effect.FiltersChanged -> state.copy(messagesFilter = effect.messagesFilter, usersFilter = effect.usersFilter, dialogs = emptyList())
            is Effect.ProfileChanged -> state.copy(isPremium = effect.isPremium, gender = effect.gender)
            is Effect.AdsChanged -> state.copy(adConfig = adConfig(effect.group))
            is Effect.PushSettingsChanged -> state.copy(pushSettings = State.PushSettings(effect.isEnabled))
            is Effect.Ask -> state.copy(highPriorityActions = effect.question)
            // Clears only the question; it is also emitted ahead of every confirmed request.
            Effect.Dismissed -> state.copy(highPriorityActions = State.HighPriorityActions.None)
            Effect.AllRead -> {
                // With only the dialogs having unread messages listed, none is left.
                val dialogs = if (state.messagesFilter == MessagesFilter.NewOnly) emptyList() else state.dialogs.map { it.copy(newCount = 0) }
                state.copy(dialogs = dialogs)
            }
            is Effect.DialogDeleted -> state.copy(dialogs = state.dialogs.filterNot { it.contact.id == effect.userId })
            is Effect.FavoriteChanged -> state.copy(dialogs = state.dialogs.map {
                // Only the matching contact's flag changes; the order and the other dialogs stay
                // as they were.
                if (it.contact.id == effect.userId) it.copy(contact = it.contact.copy(isFavorite = effect.isFavorite)) else it
            })
            is Effect.Failed, is Effect.OpenChat, is Effect.OpenPromo, Effect.OpenPushSettings -> state
        }

        /**
         * An enabled group shown every n-th place puts its heaviest item at every n-th position.
         */
        private fun adConfig(group: AdGroupEntity): State.AdConfig {
            // Only frequency display types give positions; any other type turns ads off below.
            val displayType = group.displayType
            // The heaviest item is the one shown at every position; among equal weights
            // maxByOrNull keeps the first.
            val item = group.items?.maxByOrNull { it.weight }
            // A frequency of 0 or less would put every ad at position 0 or below, so it turns ads
            // off too.
            if (!group.isEnabled() || item == null || displayType !is AdGroupEntity.DisplayType.ByFrequency || displayType.frequency <= 0) {
                return State.AdConfig.Disabled
            }
            // Positions are the frequency times 1 to 20, each holding the same item; e.g.
            // frequency 5 gives 5, 10 and so on up to 100.
            return State.AdConfig.Enabled((1..MAX_ADS).associate { it * displayType.frequency to item })
        }

        private companion object {
            /**
             * Caps the ads at 20 positions, however long the list grows.
             */
            const val MAX_ADS = 20
        }
    }

    // Only opening a chat, a promo or the push settings, and Failed, become news, one per effect;
    // any other effect gives null, which publishes nothing.
    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? = when (effect) {
            is Effect.OpenChat -> News.OpenChat(effect.dialog.contact)
            is Effect.OpenPromo -> News.OpenPromo(effect.target)
            Effect.OpenPushSettings -> News.OpenPushSettings
            is Effect.Failed -> News.ShowError(effect.message)
            else -> null
        }
    }
}
