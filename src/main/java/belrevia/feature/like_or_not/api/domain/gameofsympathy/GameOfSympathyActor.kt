/*
 * Turns each action of the sympathy game into an ordered stream of effects, working only from the
 * state passed in with that action. invoke hands wishes to execute, and most other actions map
 * straight to effects. Moving on goes through next, which picks the following member, the game's
 * end or a wait for more members; advertisingOr can put an ad in front of that member. Server
 * requests go through call, and each one is preceded by a loading effect. Flags in the state, such
 * as usersPortionLoading, isAllowPreviousProfileProcessing and payGoBackIsProcessing, stop a
 * second request of the same kind from starting.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.filterActiveItems
import belrevia.feature.advertising.api.domain.models.isFrequencyIndex
import belrevia.feature.advertising.api.domain.models.pickWeightedItem
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.like_or_not.api.domain.GameOfSympathyRepository
import belrevia.feature.like_or_not.api.domain.LikeOrNotRepository
import belrevia.feature.like_or_not.api.domain.gameofsympathy.state.State
import belrevia.feature.like_or_not.api.domain.models.AllowPreviousProfileResult
import belrevia.feature.like_or_not.api.domain.models.GameOfSympathyMember
import belrevia.feature.like_or_not.api.domain.models.LikeResult
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx2.rxSingle

/**
 * The game's work: portions of members from the server, one member shown at a time, likes and
 * skips sent for the member shown, a match when the member liked the player back, a paid way back
 * to the member voted on last, and an ad between members when the ad configuration asks for one.
 * Network calls run on the io dispatcher; every effect reaches the reducer on the main thread.
 */
internal class GameOfSympathyActor(
    private val gameOfSympathyRepository: GameOfSympathyRepository,
    private val advertisingRepository: AdvertisingRepository,
    private val likeOrNotRepository: LikeOrNotRepository,
    private val myProfileDataSource: MyProfileDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val dispatchersProvider: DispatchersProvider,
) : (State, Action) -> Observable<out Effect> {

    /**
     * The reducer receives effects in the order each branch emits them. concat keeps that order
     * even when the later part waits on the network.
     */
    override fun invoke(state: State, action: Action): Observable<out Effect> = when (action) {
        is Action.Execute -> execute(state, action.wish)
        // A refresh and a change of the looked-for gender both restart the game the same way.
        Action.Refresh, is Action.ChangeLookGender -> refresh()
        // The state's own flags decide whether a request is made at all.
        Action.GetNextPortion -> getNextPortion(state)
        is Action.ShowUserIfNeed ->
            if (state.currentUser == null && !state.isGameOver) show(state, action.user, isPrevious = false)
            else Observable.empty()
        // UpdateAdItem comes before any effect of the next member. This is the same as the wish of
        // the same name in execute.
        Action.CommercialBreakContinue -> Observable.concat(Observable.just(Effect.UpdateAdItem), next(state))
        is Action.ExecuteGlobalNews -> globalNews(action.news)
        is Action.UpdateAdvertisingConfig -> Observable.just(Effect.AdConfigReceived(action.type))
    }

    /**
     * Maps each wish to its effects. Most wishes only pass an effect through; voting, going back,
     * paying and moving on do the real work.
     */
    private fun execute(state: State, wish: Wish): Observable<out Effect> = when (wish) {
        Wish.Like -> vote(state, like = true)
        Wish.Dislike -> vote(state, like = false)
        Wish.Previous -> previous(state)
        Wish.PayGoBack -> payGoBack(state)
        Wish.HideGoBackLockWarning -> Observable.just(Effect.HideGoBackNotAllowedWarning)
        // The go-back warning is hidden before the subscription screen is asked for.
        Wish.GetAbonement -> Observable.just(Effect.HideGoBackNotAllowedWarning, Effect.GetAbonement)
        Wish.Continue -> next(state)
        Wish.CommercialBreakContinue -> Observable.concat(Observable.just(Effect.UpdateAdItem), next(state))
        Wish.AdvertisingActivate -> Observable.just(Effect.ActivateAdDisplay)
        // A failed ad is reported and the game moves on as if the ad had been shown.
        Wish.AdvertisingNotLoaded -> Observable.concat(Observable.just(Effect.ErrorAdItem), next(state))
        Wish.Refresh -> refresh()
        Wish.ShowChat -> Observable.just(Effect.ShowChat)
        Wish.ShowProfile -> Observable.just(Effect.ShowProfile)
        Wish.ShowFilter -> Observable.just(Effect.ShowFilter)
        is Wish.ShowFullSizePhoto -> Observable.just(Effect.ShowFullSizePhoto(wish.position))
        Wish.TurnOnPushNotify -> Observable.just(Effect.TurnOnPushNotify)
        Wish.TurnOnPushNotifyRemindMeLater -> {
            // This must run before pushWarning, because the warning data is read from the flag it
            // sets.
            gameOfSympathyRepository.remindAboutPushNotificationsLater()
            pushWarning()
        }
        Wish.UpdatePushNotifyWarningStatus -> pushWarning()
        Wish.StopAdvertising -> Observable.just(Effect.StopAdvertising)
        Wish.Exit -> Observable.just(Effect.Exit)
        // The screen reports the member it shows; the photos of the one after are loaded ahead.
        Wish.Viewed -> {
            // indexOf returns -1 when no member is shown, so the member at index 0 is preloaded.
            // If the current member is at index 2, index 3 is preloaded; past the end, getOrNull
            // gives null and nothing happens.
            state.users.getOrNull(state.users.indexOf(state.currentUser) + 1)
                ?.let(gameOfSympathyRepository::preloadPhotos)
            Observable.empty()
        }
    }

    /**
     * The warning data is read at the moment of the call. The wait for the next portion comes
     * last, after the reset.
     */
    private fun refresh(): Observable<Effect> = Observable.just(
        Effect.Refresh,
        Effect.ChangeTurnOnPushNotifyWarningVisibility(gameOfSympathyRepository.getPushNotificationWarningData()),
        Effect.ExplicitWaitingNextPortion
    )

    private fun pushWarning(): Observable<Effect> = Observable.just(
        Effect.ChangeTurnOnPushNotifyWarningVisibility(gameOfSympathyRepository.getPushNotificationWarningData())
    )

    /**
     * One portion at a time: the members the game holds are left out of it.
     */
    private fun getNextPortion(state: State): Observable<out Effect> {
        // No second request while one is loading, and none after the last portion has arrived.
        if (state.usersPortionLoading || state.isAllSetReceived) return Observable.empty()
        // Slots without a member are skipped; the ids of every member held so far go to the
        // server.
        val shownIds = state.users.mapNotNull { it?.id }
        val request = call { gameOfSympathyRepository.getNextPortion(shownIds) }.flatMap { result ->
            when (result) {
                is ApiResult.Success -> {
                    val portion = result.data
                    // This is read after the request because the repository updates its
                    // end-of-game message while handling the answer.
                    val message = gameOfSympathyRepository.getDefaultEndGameMessage()
                    when {
                        // An empty portion with nobody on screen ends the game. An empty message
                        // is passed as null.
                        portion.members.isEmpty() && state.currentUser == null -> Observable.just(Effect.GameOver(message.ifEmpty { null }))
                        // An empty portion while a member is still on screen does not end the game
                        // yet.
                        portion.members.isEmpty() -> Observable.just(Effect.NextPortionNotAvailable(message))
                        // EndReceiving comes before the members, so the reducer knows no more
                        // portions will come when it takes the last ones.
                        portion.isLast -> Observable.just(Effect.EndReceiving, Effect.GetNextPortionSuccess(portion.members))
                        else -> Observable.just(Effect.GetNextPortionSuccess(portion.members))
                    }
                }
                else -> Observable.just(Effect.GetNextPortionError)
            }
        }
        // The loading effect is emitted at once; the result follows once the io request is done.
        return Observable.concat(Observable.just(Effect.GetNextPortionLoading), request)
    }

    /**
     * Builds the effect that puts a member on screen. counterValue is the state's counter plus
     * one.
     */
    private fun show(state: State, user: GameOfSympathyMember, isPrevious: Boolean): Observable<Effect> {
        // A member not in the list gives -1. Going back from index 0 or -1 is never offered, and
        // neither is going back from a member already reached by going back. A new member at index
        // 3 offers it.
        val index = state.users.indexOf(user)
        return Observable.just(
            Effect.ShowUser(
                user = user,
                availablePrevious = !isPrevious && index > 0,
                isPrevious = isPrevious,
                counterValue = state.showedUserCounter + 1
            )
        )
    }

    /**
     * The member after the one shown, an ad first when its turn has come, or the wait for the next
     * portion; the next portion is asked for ahead when fewer than 5 members are left.
     */
    private fun next(state: State): Observable<out Effect> {
        // With no current member, indexOf gives -1, so the first member is taken.
        val nextIndex = state.users.indexOf(state.currentUser) + 1
        val user = state.users.getOrNull(nextIndex)
        // The list is used up. The game ends only if the server has said the last portion was
        // sent; otherwise the screen waits openly for more.
        if (user == null) {
            return if (state.isAllSetReceived) {
                Observable.just(Effect.GameOver(state.gameOverMessage.ifEmpty { null }))
            } else {
                Observable.just(Effect.ExplicitWaitingNextPortion)
            }
        }
        // The next portion is asked for quietly when fewer than 5 members remain from nextIndex
        // on. With 10 members, nextIndex 6 leaves 4 and asks; nextIndex 5 leaves 5 and does not.
        val prefetch = if (state.users.size - nextIndex < PREFETCH && !state.isAllSetReceived && !state.usersPortionLoading) {
            Observable.just<Effect>(Effect.SilentWaitingNextPortion)
        } else {
            Observable.empty()
        }
        // Photos are preloaded when next is called, before anything subscribes to the returned
        // stream.
        gameOfSympathyRepository.preloadPhotos(user)
        // The ad or the member comes first; the quiet request comes after.
        return Observable.concat(advertisingOr(state, show(state, user, isPrevious = false)), prefetch)
    }

    /**
     * Returns the member unchanged unless an ad's turn has come. When an ad is shown, the member
     * is not emitted; the later CommercialBreakContinue or AdvertisingNotLoaded calls next again.
     */
    private fun advertisingOr(state: State, member: Observable<Effect>): Observable<Effect> {
        val frequency = state.adDisplayType
        // There is no ad without an ad configuration, after an ad error, or when isFrequencyIndex
        // does not accept the counter for the configured frequency.
        if (frequency == null || state.adError ||
            !isFrequencyIndex(state.showedUserCounter, frequency.frequency, frequency.frequency)
        ) {
            return member
        }
        // Only the first ad group is used. Its active items are narrowed to Regular and External,
        // and one is picked by weight. When none is left, ads are switched off and the member
        // follows at once.
        return advertisingRepository.observeAdGroups()
            .firstElement()
            .map { group ->
                group.filterActiveItems(emptySet())
                    .filter { it.type is AdGroupEntity.Type.Regular || it.type is AdGroupEntity.Type.External }
                    .pickWeightedItem()
                    ?.let<AdGroupEntity.Item, Effect> { Effect.ShowAdvertising(it) }
                    ?: Effect.DeactivateAdDisplay
            }
            .toObservable()
            .flatMap { if (it is Effect.ShowAdvertising) Observable.just(it) else Observable.concat(Observable.just(it), member) }
            .defaultIfEmpty(Effect.DeactivateAdDisplay)
    }

    /**
     * Sends a like or a skip for the member on screen. With nobody on screen, nothing is sent.
     */
    private fun vote(state: State, like: Boolean): Observable<out Effect> {
        val user = state.currentUser ?: return Observable.empty()
        // A like that makes a match shows the match and does not move on; any other successful
        // vote moves to the next member.
        return call { likeOrNotRepository.setLike(user.id, like) }.flatMap { result ->
            when (result) {
                is ApiResult.Success -> when (val vote = result.data) {
                    is LikeResult.Done -> if (like && vote.isMatching) Observable.just(Effect.MatchingLikes) else next(state)
                    // The server refused for used-up likes, and the player is sent to get more.
                    LikeResult.Lock -> Observable.just(Effect.NeedGetLikes)
                }
                is ApiResult.ServiceError -> Observable.just(Effect.ShowError(result.message))
                else -> Observable.just(Effect.ShowError(null))
            }
        }
    }

    /**
     * Returns the member before the current one. At index 0, or with no current member, the index
     * is -1 or -2 and getOrNull returns null.
     */
    private fun previousMember(state: State): GameOfSympathyMember? =
        state.users.getOrNull(state.users.indexOf(state.currentUser) - 1)

    private fun previous(state: State): Observable<out Effect> {
        val previous = previousMember(state)
        // Nothing is asked when going back is not offered, there is no member before, or a check
        // is already running.
        if (!state.availablePrevious || previous == null || state.isAllowPreviousProfileProcessing) {
            return Observable.empty()
        }
        val request = call { gameOfSympathyRepository.isAllowPreviousProfile(previous.id) }.flatMap { result ->
            when (result) {
                is ApiResult.Success -> when (val allow = result.data) {
                    // Shown as a previous member, so going back again is not offered from it.
                    AllowPreviousProfileResult.Allow -> show(state, previous, isPrevious = true)
                    is AllowPreviousProfileResult.Lock -> Observable.just(
                        Effect.PreviousProfileNotAllowed(State.ProfileNotAllowedData(allow.price, allow.needAbonement))
                    )
                }
                is ApiResult.ServiceError -> Observable.just(Effect.IsAllowPreviousProfileError, Effect.ShowError(result.message))
                else -> Observable.just(Effect.IsAllowPreviousProfileError, Effect.ShowError(null))
            }
        }
        // The loading effect comes first, so the processing flag can block repeated taps.
        return Observable.concat(Observable.just(Effect.IsAllowPreviousProfileLoading), request)
    }

    /**
     * Going back for coins: with too few coins the player is sent to get coins, without the
     * subscription the offer needs to the subscription; otherwise the server takes the price.
     */
    private fun payGoBack(state: State): Observable<out Effect> {
        // Paying needs a Lock offer kept from previous(), a member before the current one, and no
        // payment already running.
        val offer = state.profileNotAllowedData ?: return Observable.empty()
        val previous = previousMember(state) ?: return Observable.empty()
        if (state.payGoBackIsProcessing) return Observable.empty()
        // The subscription is checked before the coins, so a player missing both is sent to the
        // subscription.
        if (offer.needAbonement && myProfileDataSource.getMyProfile().subscriptionsOption !is
                belrevia.core.profile.api.domain.models.SubscriptionsOption.Paid) {
            return Observable.just(Effect.HideGoBackNotAllowedWarning, Effect.GetAbonement)
        }
        // For example, a price of 30 with 20 coins in the wallet sends the player to get coins
        // without calling the server.
        if (state.inWallet < offer.price) {
            return Observable.just(Effect.HideGoBackNotAllowedWarning, Effect.PayGoBackNotEnoughCoins)
        }
        val request = call { gameOfSympathyRepository.payGoBack(previous.id) }.flatMap { result ->
            when (result) {
                is ApiResult.Success -> {
                    // The profile is asked to reload for the real balance. The wallet shown here
                    // is lowered at once, for example from 50 to 20 for a price of 30.
                    globalNewsDataSource.publish(NeedUpdateMyProfileDataNews())
                    Observable.concat(
                        Observable.just(Effect.HideGoBackNotAllowedWarning, Effect.PayGoBackSuccess,
                            Effect.InWalletChange(state.inWallet - offer.price)),
                        show(state, previous, isPrevious = true)
                    )
                }
                is ApiResult.ServiceError ->
                    if (result.code == NOT_ENOUGH_COINS) {
                        // The server can still refuse for coins after the local check passed. The
                        // player then gets the same path as the local refusal, with the server's
                        // message first.
                        Observable.just(Effect.PayGoBackServiceError(result.message), Effect.HideGoBackNotAllowedWarning, Effect.PayGoBackNotEnoughCoins)
                    } else {
                        Observable.just(Effect.PayGoBackServiceError(result.message))
                    }
                else -> Observable.just(Effect.PayGoBackNetworkError)
            }
        }
        return Observable.concat(Observable.just(Effect.PayGoBackLoading), request)
    }

    /**
     * Only news of an updated profile matters here. Coins and the subscription button are then
     * read fresh from the repository.
     */
    private fun globalNews(news: GlobalNewsDataSource.GlobalNews): Observable<out Effect> =
        if (news is UpdatedMyProfileDataNews) {
            Observable.just(
                Effect.InWalletChange(gameOfSympathyRepository.getCoinsInWallet()),
                Effect.SubscriptionButtonOptionChange(gameOfSympathyRepository.getSubscriptionButtonOption())
            )
        } else {
            Observable.empty()
        }

    /**
     * rxSingle runs the block on the io dispatcher, and its value is delivered on the main thread.
     * T is non-null because a Single cannot carry null.
     */
    private fun <T : Any> call(block: suspend () -> T): Observable<T> =
        rxSingle(dispatchersProvider.io) { block() }
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())

    companion object {
        // The least number of members left, from the next one on, before the next portion is asked
        // for ahead.
        private const val PREFETCH = 5
        // The server's error code for a payment refused for lack of coins.
        const val NOT_ENOUGH_COINS = "not_enough_coins"
    }
}
