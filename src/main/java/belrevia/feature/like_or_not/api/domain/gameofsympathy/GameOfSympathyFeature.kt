/*
 * An MVICore feature that runs a profile-swiping game and publishes the results as State and
 * one-off News. The bootstrapper merges ad configuration, global news and profile gender changes
 * into Actions, and ends with an initial Refresh. The actor turns each Action into Effects. The
 * reducer folds each Effect into State. The post-processor and news publisher then see the same
 * Effect together with the already-reduced State. The post-processor can feed a follow-up Action
 * back in, which chains portion loading and showing the next user. The news publisher emits
 * navigation and error News for the UI.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import android.util.Log
import com.badoo.mvicore.feature.BaseFeature
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.GameOfSympathyRepository
import belrevia.feature.like_or_not.api.domain.LikeOrNotRepository
import belrevia.feature.like_or_not.api.domain.gameofsympathy.state.State
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asObservable

/**
 * initialState comes from createState, and the reducer calls createState again for each Refresh,
 * so the repository is read when the feature is built and on every refresh.
 */
class GameOfSympathyFeature(
    gameOfSympathyRepository: GameOfSympathyRepository,
    advertisingRepository: AdvertisingRepository,
    likeOrNotRepository: LikeOrNotRepository,
    myProfileDataSource: MyProfileDataSource,
    globalNewsDataSource: GlobalNewsDataSource,
    dispatchersProvider: DispatchersProvider
) : BaseFeature<Wish, Action, Effect, State, News>(
    initialState = createState(gameOfSympathyRepository),
    bootstrapper = GameOfSympathyBootstrapper(
        repository = gameOfSympathyRepository,
        myProfileDataSource = myProfileDataSource,
        advertisingRepository = advertisingRepository
    ),
    wishToAction = WishToAction(),
    actor = GameOfSympathyActor(
        gameOfSympathyRepository = gameOfSympathyRepository,
        advertisingRepository = advertisingRepository,
        likeOrNotRepository = likeOrNotRepository,
        myProfileDataSource = myProfileDataSource,
        globalNewsDataSource = globalNewsDataSource,
        dispatchersProvider = dispatchersProvider,
    ),
    reducer = GameOfSympathyReducer { createState(gameOfSympathyRepository) },
    postProcessor = PostProcessorImpl(),
    newsPublisher = GameOfSympathyNewsPublisher()
) {

    // Produces the feature's startup Actions from long-lived streams; MVICore subscribes to it
    // once when the feature is created.
    internal class GameOfSympathyBootstrapper(
        private val repository: GameOfSympathyRepository,
        private val myProfileDataSource: MyProfileDataSource,
        private val advertisingRepository: AdvertisingRepository,
    ) : () -> Observable<Action> {
        /**
         * Ad groups pass through only when they use a ByFrequency display type; any other type is
         * dropped with Observable.empty(). For genders, the profile flow has nulls filtered out
         * and is bridged to Rx. Repeats are collapsed, and the first gender is skipped, so only
         * later changes become ChangeLookGender. For example, the emissions A, A, B give the
         * distinct values A, B, and only ChangeLookGender(B) results. The trailing Refresh makes
         * every fresh feature rebuild its start state. observeOn hands all of these Actions to the
         * feature on the Android main thread.
         */
        override fun invoke(): Observable<Action> =
            Observable.merge(
                advertisingRepository.observeAdGroups()
                    .flatMap { item: AdGroupEntity ->
                        if (item.displayType is AdGroupEntity.DisplayType.ByFrequency) {
                            Observable.just(Action.UpdateAdvertisingConfig(item.displayType as AdGroupEntity.DisplayType.ByFrequency))
                        } else Observable.empty()
                    },
                repository.observeGlobalNews().map { Action.ExecuteGlobalNews(it) },
                myProfileDataSource.observeMyProfile()
                    .filterNotNull()
                    .asObservable()
                    .map(MyProfile::gender)
                    .distinctUntilChanged()
                    .skip(1)
                    .map { Action.ChangeLookGender(it) },
                Observable.just(Action.Refresh)
            ).observeOn(AndroidSchedulers.mainThread())
    }

    // startState is a supplier rather than a fixed State, so each Refresh can read the repository
    // again instead of reusing the construction-time snapshot.
    internal class GameOfSympathyReducer(
        private val startState: () -> State
    ) : (State, Effect) -> State {

        companion object {
            private val logTag = GameOfSympathyReducer::class.java.simpleName
        }

        override fun invoke(
            state: State,
            effect: Effect
        ): State {
            Log.e("GameOfSympathyFeature", "reduce effect $effect")
            // Every branch returns a copy of the incoming State and never mutates it, so MVICore
            // can emit each result as a distinct state.
            return when (effect) {
                is Effect.Refresh -> {
                    // Refresh starts the game over from a state read afresh, keeping only adType.
                    // Coins, subscription option and genders take the repository's current values.
                    startState().copy(
                        adDisplayType = state.adDisplayType
                    )
                }
                is Effect.UpdateUserList -> {
                    state.copy(
                        users = effect.data
                    )
                }
                is Effect.AddToUserList -> {
                    // The list is appended to, not replaced, and the result is wrapped in a new
                    // ArrayList, so the previous state's list is left as it was.
                    state.copy(
                        users = ArrayList(state.users.plus(effect.data)),
                    )
                }
                is Effect.GetNextPortionError -> {
                    // A failed portion load clears both the loading flag and any waiting mode, so
                    // the UI stops showing a spinner and waits for the next Action.
                    state.copy(
                        isError = true,
                        usersPortionLoading = false,
                        waitingNextPortion = State.WaitingType.None
                    )
                }
                is Effect.PreviousProfileNotAllowed -> {
                    // Storing the not-allowed data ends the previous-profile check.
                    // HideGoBackNotAllowedWarning clears that data again.
                    state.copy(
                        profileNotAllowedData = effect.profileNotAllowedData,
                        isAllowPreviousProfileProcessing = false
                    )
                }
                is Effect.InWalletChange -> {
                    state.copy(
                        inWallet = effect.coins,
                    )
                }
                is Effect.GetNextPortionLoading -> {
                    state.copy(
                        usersPortionLoading = true,
                    )
                }
                is Effect.GetMemberPhotosLoading -> {
                    state.copy(
                        userPhotosLoading = true
                    )
                }
                is Effect.GetMemberPhotosError -> {
                    state.copy(
                        isError = true,
                        userPhotosLoading = false
                    )
                }
                is Effect.IsAllowPreviousProfileLoading -> {
                    state.copy(
                        isAllowPreviousProfileProcessing = true
                    )
                }
                is Effect.IsAllowPreviousProfileError -> {
                    state.copy(
                        isAllowPreviousProfileProcessing = false
                    )
                }
                Effect.PayGoBackLoading -> {
                    state.copy(
                        payGoBackIsProcessing = true
                    )
                }
                // Success and both error outcomes end the pay-to-go-back processing alike. The
                // news publisher maps the two errors to separate News, so the reducer only needs
                // to reset the flag.
                Effect.PayGoBackSuccess,
                Effect.PayGoBackNetworkError,
                is Effect.PayGoBackServiceError -> {
                    state.copy(
                        payGoBackIsProcessing = false,
                    )
                }
                Effect.HideGoBackNotAllowedWarning -> {
                    state.copy(
                        profileNotAllowedData = null
                    )
                }
                Effect.EndReceiving -> {
                    state.copy(
                        isAllSetReceived = true
                    )
                }
                is Effect.GetNextPortionSuccess -> {
                    // The new portion is appended to the users already held and waiting is reset.
                    // The post-processor then asks for the first user of this portion to be shown.
                    state.copy(
                        usersPortionLoading = false,
                        users = ArrayList(state.users.plus(effect.portion)),
                        waitingNextPortion = State.WaitingType.None
                    )
                }
                is Effect.ShowUser -> {
                    // Showing a user ends any commercial break: it drops adItem and resets
                    // matchLikes and the previous-profile flag. The actor-supplied counter becomes
                    // showedUserCounter.
                    state.copy(
                        isCommercialBreak = false,
                        currentUser = effect.user,
                        availablePrevious = effect.availablePrevious,
                        isPrevious = effect.isPrevious,
                        isAllowPreviousProfileProcessing = false,
                        matchLikes = false,
                        showedUserCounter = effect.counterValue,
                        adItem = null,
                    )
                }
                Effect.DeactivateAdDisplay -> {
                    state.copy(
                        isAllowAdDisplay = false
                    )
                }
                Effect.ActivateAdDisplay -> {
                    state.copy(
                        isAllowAdDisplay = true
                    )
                }
                Effect.ErrorAdItem -> {
                    state.copy(
                        adError = true,
                    )
                }
                is Effect.AdConfigReceived -> {
                    // The time is recorded in epoch milliseconds from Date().time. UpdateAdItem
                    // below refreshes the same timestamp.
                    state.copy(
                        adDisplayType = effect.type,
                        lastTimeUpdateAdItem = Date().time,
                    )
                }
                // Preparing a new ad item disables display and clears the previous ad error until
                // the actor reports the outcome.
                Effect.UpdateAdItem -> {
                    state.copy(
                        isAllowAdDisplay = false,
                        adError = false,
                        lastTimeUpdateAdItem = Date().time,
                    )
                }
                is Effect.ShowAdvertising -> {
                    state.copy(
                        isCommercialBreak = true,
                        adItem = effect.adItem,
                    )
                }
                Effect.MatchingLikes -> {
                    state.copy(
                        usersPortionLoading = false,
                        matchLikes = true,
                    )
                }
                // Silent waiting keeps the current user on screen while the next portion loads in
                // the background.
                Effect.SilentWaitingNextPortion -> {
                    state.copy(
                        waitingNextPortion = State.WaitingType.Silent,
                    )
                }
                // Explicit waiting removes the current user, so the UI has nothing to show until
                // the portion arrives. Both waiting modes make the post-processor request
                // GetNextPortion.
                Effect.ExplicitWaitingNextPortion -> {
                    state.copy(
                        currentUser = null,
                        waitingNextPortion = State.WaitingType.Explicit,
                    )
                }
                is Effect.NextPortionNotAvailable -> {
                    state.copy(
                        waitingNextPortion = State.WaitingType.None,
                        isAllSetReceived = true,
                        gameOverMessage = effect.message
                    )
                }
                is Effect.GameOver -> {
                    // A null message falls back to the repository's default end-game text that was
                    // captured in the state.
                    state.copy(
                        usersPortionLoading = false,
                        currentUser = null,
                        waitingNextPortion = State.WaitingType.None,
                        isAllSetReceived = true,
                        isGameOver = true,
                        gameOverMessage = effect.message ?: state.defaultEndGameMessage
                    )
                }
                is Effect.ChangeTurnOnPushNotifyWarningVisibility -> {
                    state.copy(
                        pushNotificationWarningData = effect.pushNotificationWarningData
                    )
                }
                is Effect.SubscriptionButtonOptionChange -> {
                    state.copy(
                        subscriptionButtonOption = effect.subscriptionButtonOption
                    )
                }
                else -> {
                    // Effects handled elsewhere leave the state unchanged; the copy is equal to
                    // the input.
                    state.copy()
                }
            }
        }
    }

    // Returns a follow-up Action, or null for none. The state it receives has already had this
    // effect applied.
    internal class PostProcessorImpl : (Action, Effect, State) -> Action? {

        override fun invoke(
            action: Action,
            effect: Effect,
            state: State
        ): Action? =
            when (effect) {
                Effect.SilentWaitingNextPortion,
                Effect.ExplicitWaitingNextPortion -> {
                    Action.GetNextPortion
                }
                is Effect.GetNextPortionSuccess -> {
                    // Requires a non-empty portion, because element 0 is read directly.
                    Action.ShowUserIfNeed(effect.portion[0])
                }
                is Effect.AdConfigReceived -> {
                    // Because the reducer has already run, state.adDisplayType equals effect.type
                    // here. For example, a null config that arrives during a break while display
                    // is allowed gives CommercialBreakContinue. If display is not allowed, or
                    // there is no break, the result is null.
                    if (effect.type == null && state.isCommercialBreak && state.isAllowAdDisplay) {
                        Action.CommercialBreakContinue
                    } else null
                }
                else -> null
            }
    }

    // Maps effects to one-off News for the UI. Effects with no UI event, such as most loading
    // effects, fall to null.
    internal class GameOfSympathyNewsPublisher : (Action, Effect, State) -> News? {
        override fun invoke(
            action: Action,
            effect: Effect,
            state: State
        ): News? {
            return when (effect) {
                Effect.ShowChat -> {
                    // With no current user there is nothing to open, so no News is sent.
                    state.currentUser?.let { News.ShowChat(it) }
                }
                is Effect.ShowFullSizePhoto -> {
                    // Needs both a current user and a non-null photo list. If either is missing,
                    // the tap is ignored.
                    state.currentUser?.let { member ->
                        member.photos?.let { photos ->
                            News.ShowFullSizePhoto(
                                member.name,
                                member.age,
                                photos,
                                effect.position
                            )
                        }
                    }
                }
                Effect.ShowFilter -> News.ShowFilter
                Effect.ShowProfile -> {
                    state.currentUser?.let { News.ShowProfile(it) }
                }
                Effect.TurnOnPushNotify -> News.TurnOnPushNotify
                Effect.NeedGetLikes -> News.ShowUnlockLikes
                Effect.PayGoBackNotEnoughCoins -> News.GetCoins
                Effect.PayGoBackNetworkError -> News.NetworkError
                is Effect.PayGoBackServiceError -> {
                    News.ServiceError(effect.message)
                }
                Effect.GetAbonement -> News.GetAbonement
                Effect.StopAdvertising -> News.StopAdvertising
                Effect.Exit -> News.Finish
                is Effect.ShowError -> effect.message?.let { News.ServiceError(it) } ?: News.NetworkError
                else -> {
                    null
                }
            }
        }
    }

    companion object {
        /**
         * Reads six values from the repository to form a start state. Every other field takes
         * State's default. Refresh calls this again, so coins, subscription option and genders are
         * re-read each time.
         */
        private fun createState(
            gameOfSympathyRepository: GameOfSympathyRepository
        ) =
            State(
                subscriptionButtonOption = gameOfSympathyRepository.getSubscriptionButtonOption(),
                inWallet = gameOfSympathyRepository.getCoinsInWallet(),
                myGender = gameOfSympathyRepository.getMyGender(),
                lookGender = gameOfSympathyRepository.getLookGender(),
                defaultEndGameMessage = gameOfSympathyRepository.getDefaultEndGameMessage(),
                isPurchasesEndpointEnabled = gameOfSympathyRepository.isPurchasesEndpointEnabled()
            )

    }
}
