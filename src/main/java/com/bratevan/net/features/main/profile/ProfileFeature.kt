/*
 * Builds the screen logic for another member's profile as an MVICore feature: wishes from the
 * screen become actions, an actor turns actions into effects, a reducer folds effects into State,
 * and a news publisher turns certain effects into one-off News events. The bootstrapper merges the
 * startup loads, ad-group updates, refresh requests and global news into one action stream that is
 * delivered on the Android main thread. The same actionRelay and refreshRelay instances go to both
 * the bootstrapper and ProfileActor, so anything pushed into them comes back through the
 * bootstrapper as new actions. The initial State is built synchronously at construction from my
 * own profile and the repository's units.
 */
package com.bratevan.net.features.main.profile

import com.badoo.mvicore.feature.BaseFeature
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.bratevan.net.models.entities.main.gifts.GiftPrice
import com.bratevan.net.models.entities.main.polls.UserVotedPoll
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import com.bratevan.net.models.entities.main.similarusers.SimilarUser
import com.bratevan.net.repositories.main.profile.ProfileRepository
import belrevia.core.profile.api.domain.models.DictionaryProperty
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.LikeOrNotRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Each instance gets its own default relays unless a caller passes them; the global news stream is
 * requested once, for initialData.userId, so one feature only ever follows news about that one
 * member.
 */
class ProfileFeature(
    private val initialData: State.InitialData,
    myProfileDataSource: MyProfileDataSource,
    profileRepository: ProfileRepository,
    advertisingRepository: AdvertisingRepository,
    likeOrNotRepository: LikeOrNotRepository,
    dispatchersProvider: DispatchersProvider,
    globalNewsDataSource: GlobalNewsDataSource,
    actionRelay: BehaviorRelay<Action> = BehaviorRelay.create(),
    refreshRelay: PublishRelay<Unit> = PublishRelay.create()
) : BaseFeature<ProfileFeature.Wish, ProfileFeature.Action, ProfileFeature.Effect, State, ProfileFeature.News>(
    initialState = initialStateOf(initialData, myProfileDataSource, profileRepository),
    bootstrapper = ProfileBootstrapper(
        repository = profileRepository,
        advertisingRepository = advertisingRepository,
        actionRelay = actionRelay,
        refreshRelay = refreshRelay,
        globalNewsProvider = profileRepository.getGlobalNewsProvider(initialData.userId),
        dispatchersProvider = dispatchersProvider
    ),
    wishToAction = WishToAction(),
    actor = ProfileActor(
        profileRepository = profileRepository,
        advertisingRepository = advertisingRepository,
        likeOrNotRepository = likeOrNotRepository,
        dispatchersProvider = dispatchersProvider,
        actionRelay = actionRelay,
        refreshRelay = refreshRelay,
        globalNewsDataSource = globalNewsDataSource
    ),
    reducer = ProfileReducer(),
    newsPublisher = ProfileNewsPublisher()
) {

    // Screen intents; WishToAction sends all of them except GetMoreVotedPolls to the actor wrapped
    // in Action.Execute.
    sealed class Wish {

        object Refresh : Wish()

        object ShowContextMenu : Wish()

        /**
         * index becomes startIndex of NavigateToFullscreenPhoto as is, without a check against the
         * number of photos.
         */
        data class ShowFullscreenPhotos(val index: Int) : Wish()

        object Like : Wish()

        object ShowChat : Wish()

        object NavigateToPolls : Wish()

        object HighlightedMyProfile : Wish()

        /**
         * The only wish mapped to its own action, the same GetUserVotedPolls that the bootstrapper
         * emits at startup, so loading the next page reuses the first load's path.
         */
        object GetMoreVotedPolls : Wish()

        object SwitchFavoritesStatus : Wish()

        object ShareToFriend : Wish()

        object CopyUserId : Wish()

        object BlockUser : Wish()

        object ConfirmBlockUser : Wish()

        object SendGift : Wish()

        object SendRandomGift : Wish()

        data class FillMyProperty(val propertyId: PropertyId) : Wish()

        data class ChangeMyPropertyIds(
            val dictionaryProperty: DictionaryProperty,
            val values: List<Int>
        ) : Wish()

        data class ChangeMyPropertyStringValue(
            val dictionaryProperty: DictionaryProperty,
            val value: String
        ) : Wish()

        data class ChangeMyPropertyLongValue(
            val dictionaryProperty: DictionaryProperty,
            val value: Long
        ) : Wish()

        object UnblockUser : Wish()

        object HideMatchingLikes : Wish()

        object CloseTopPromo : Wish()

        object CloseBottomPromo : Wish()

        /**
         * userId is matched against state.similarUsers by the news publisher; an id not in that
         * list produces no navigation.
         */
        data class ShowAnotherProfile(val userId: Int) : Wish()

        object ComplainAboutUser : Wish()

        data class ChangeCurrentPhotoPosition(val position: Int): Wish()

        object Exit : Wish()

    }

    // Commands for the actor, coming from the bootstrapper, from the relays and from wishes.
    sealed class Action {

        data class UpdateUnreadMessageCounter(val count: Int) : Action()

        object GetRandomGiftPrice : Action()

        object GetProfile : Action()

        object GetSimilarUsers : Action()

        object GetUserVotedPolls : Action()

        object GetUnreadMessage : Action()

        object ApplyIsNotFairTransformer : Action()

        object UpdateLikeStatus : Action()

        data class AddGift(val gift: Profile.GiftsData.Gift) : Action()

        data class GetAdConfigTop(val adGroupEntity: AdGroupEntity) : Action()

        data class GetAdConfigBottom(val adGroupEntity: AdGroupEntity) : Action()

        data class SwitchFavoriteStatus(val isFavorite: Boolean) : Action()

        /**
         * Carries a screen wish to the actor unchanged; the news publisher later reads the wrapped
         * wish to choose which News to emit.
         */
        data class Execute(val wish: Wish): Action()

    }

    // Results of the actor; most change State in the reducer, and a few only trigger News in the
    // publisher.
    sealed class Effect {

        /**
         * The reducer answers this with a fresh State that keeps only initialData, myGender,
         * myPhotoUrl and units, so the profile, polls, ads and counters all return to their
         * defaults.
         */
        object Refresh : Effect()

        object GetProfileLoading : Effect()

        data class GetProfileSuccess(val profile: Profile) : Effect()

        data class GetProfileYouHaveBlocked(val message: String) : Effect()

        data class GetProfileYouAreBlocked(val message: String) : Effect()

        data class GetProfileError(val message: String) : Effect()

        object ServiceError : Effect()

        object NetworkError : Effect()

        data class GetUserVotedPollsSuccess(
            val userVotedPolls: List<UserVotedPoll>,
            val page: Int,
            val status: State.PollsData.Status
        ) : Effect()

        object GetUserVotedPollsLoading : Effect()

        object GetUserVotedPollsEmpty : Effect()

        object GetUserVotedPollsError : Effect()

        /**
         * Carries no data; it tells the news publisher to derive a News from the triggering
         * Action.Execute wish and the current State, and the reducer leaves State unchanged for
         * it.
         */
        object News : Effect()

        object LikeLoading : Effect()

        object LikeError : Effect()

        /**
         * Handled twice: the reducer clears the like loading flag and the news publisher emits
         * ShowUnlockLikes.
         */
        object NeedGetLikes : Effect()

        object MatchingLikes : Effect()

        object HideMatchingLikes : Effect()

        data class ShowFillingMyEmptyProperty(val dictionaryProperty: DictionaryProperty) : Effect()

        data class ShowConfirmSendGift(
            val userId: Int,
            val name: String,
            val gender: Gender,
            val photoUrls: List<String>,
            val giftId: Int
        ) : Effect()

        data class UpdatedUserData(val profile: Profile) : Effect()

        data class ShowGiftStoreNews(
            val userId: Int,
            val name: String,
            val gender: Gender,
            val photoUrls: List<String>
        ) : Effect()

        data class UpdateUnreadMessageCounter(val count: Int) : Effect()

        data class FavoriteLoading(val isFavorite: Boolean) : Effect()

        data class FavoriteError(val isFavorite: Boolean) : Effect()

        data class GetSimilarUsersSuccess(val similarUsers: List<SimilarUser>) : Effect()

        /**
         * The reducer stores the value as is, so a null clears the remembered photo position.
         */
        data class ChangedCurrentPhotoPosition(val position: Int?): Effect()

        object ClosePromoTop : Effect()

        object ClosePromoBottom : Effect()

        data class GetRandomGiftPrice(val giftPrice: GiftPrice?) : Effect()

        data class AddGift(val gift: Profile.GiftsData.Gift) : Effect()

        /**
         * A null item leaves the top slot empty; closeable is stored alongside it in
         * State.AdConfig.
         */
        data class GetAdConfigTop(
            val adGroupItem: AdGroupEntity.Item?,
            val closeable: Boolean
        ) : Effect()

        data class GetAdConfigBottom(
            val adGroupItem: AdGroupEntity.Item?,
            val closeable: Boolean
        ) : Effect()

    }

    // One-off events for the screen, such as navigation, dialogs and clipboard; they are not kept
    // in State.
    sealed class News {

        object Exit : News()

        data class CopyUserId(val userId: Int) : News()

        data class ShowContextMenu(val userId: Int, val isFull: Boolean) : News()

        object ShowMyPolls : News()

        object ShowHighlightedProfileStore : News()

        data class ShowConfirmBlockUser(val gender: Gender, val name: String) : News()

        data class ShowChat(
            val userId: Int,
            val userFirstName: String,
            val userAge: Int,
            val userLocation: String,
            val userPhotoUrl: String?,
            val userGender: Gender,
            val onlineStatus: Profile.OnlineStatus,
            val photosData: Profile.PhotosData
        ) : News()

        data class NavigateToFullscreenPhoto(
            val name: String,
            val age: Int,
            val photos: List<Profile.PhotosData.Photo>,
            val startIndex: Int
        ) : News()

        data class NavigateToProfile(val similarUser: SimilarUser) : News()

        data class NavigateToUserComplaint(
            val userId: Int,
            val userFirstName: String,
            val userAge: Int,
            val userLocation: String,
            val userPhotoUrl: String?,
            val userGender: Gender
        ) : News()

        data class ShowGiftStore(
            val userId: Int,
            val name: String, val gender: Gender,
            val photoUrls: List<String>
        ) : News()

        data class ShowGiftStoreWithSelectedGift(
            val userId: Int,
            val name: String,
            val gender: Gender,
            val photoUrls: List<String>,
            val giftId: Int
        ) : News()

        data class ShowFillingMyEmptyProperty(val dictionaryProperty: DictionaryProperty) : News()

        data class ShareToFriend(val subject: String, val message: String) : News()

        object ShowUnlockLikes : News()

    }

    // Invoked by BaseFeature to obtain the stream of actions that feed the actor without any wish.
    class ProfileBootstrapper(
        private val repository: ProfileRepository,
        private val advertisingRepository: AdvertisingRepository,
        private val actionRelay: BehaviorRelay<Action>,
        private val refreshRelay: PublishRelay<Unit>,
        private val globalNewsProvider: Observable<GlobalNewsDataSource.GlobalNews>,
        private val dispatchersProvider: DispatchersProvider
    ) : () -> Observable<Action> {

        override fun invoke(): Observable<Action> {
            // Every source added below is merged, so none of them blocks another and actions
            // interleave in arrival order.
            val sources = mutableListOf<Observable<Action>>()
            // The five startup loads are emitted first, in this order, before anything the relay
            // holds; as a BehaviorRelay it then replays its latest value, if any, to this
            // subscriber and passes on later ones.
            sources += actionRelay.startWith(
                listOf(Action.GetProfile, Action.GetUnreadMessage, Action.GetSimilarUsers, Action.GetUserVotedPolls, Action.GetRandomGiftPrice)
            )
            // The ad groups come again on every change of the ads or of the closed promotions.
            sources += repository.observeTopAdGroup().map<Action> {
                Action.GetAdConfigTop(it)
            }
            sources += repository.observeBottomAdGroup().map<Action> {
                Action.GetAdConfigBottom(it)
            }
            // Each refresh signal turns into exactly one GetProfile, so a refresh reloads the
            // profile only, not the similar users, polls or gift price.
            sources += refreshRelay.flatMap<Action> { Observable.just<Action>(Action.GetProfile) }
            // Each news about this member becomes its action; other news none.
            sources += globalNewsProvider.flatMap<Action> {
                // Observable.wrap adapts the mapper, which is typed as an ObservableSource, into
                // an Observable that flatMap can merge.
                @Suppress("UNCHECKED_CAST")
                Observable.wrap(ProfileBootstrapperNewsMapper(it) as ObservableSource<Action>)
            }
            // observeOn moves every merged action onto the main thread before the actor sees it,
            // so the actor and reducer run there whatever thread the repositories emit on.
            return Observable.merge(sources).observeOn(AndroidSchedulers.mainThread())
        }

    }

    // Pure mapping; for example Wish.Like becomes Action.Execute(Wish.Like), while
    // Wish.GetMoreVotedPolls becomes Action.GetUserVotedPolls.
    class WishToAction :
        (Wish) -> Action {

        override fun invoke(wish: Wish): Action = when (wish) {
            Wish.GetMoreVotedPolls -> Action.GetUserVotedPolls
            else -> Action.Execute(wish)
        }

    }

    // Pure function from the old State and one Effect to the next State; it never calls
    // repositories and never emits News.
    class ProfileReducer : (State, Effect) -> State {

        /**
         * GetProfileSuccess copies the gift list into a new ArrayList, so later AddGift effects
         * build on that copy instead of the profile's own list. AddGift puts the new gift first:
         * with gifts [A, B], AddGift(C) gives [C, A, B], and with no list it gives [C]. The error
         * effects replace only status, so a profile loaded earlier stays in State. The else branch
         * returns an equal copy, so effects meant only for News leave every field unchanged.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.GetProfileLoading -> state.copy(status = State.Status.Loading)
            is Effect.GetProfileSuccess -> state.copy(
                status = State.Status.Success(effect.profile),
                profile = effect.profile,
                alreadyExistsGifts = ArrayList(effect.profile.giftsData.gifts)
            )
            is Effect.GetProfileYouHaveBlocked -> state.copy(status = State.Status.YouHaveBlocked(effect.message))
            is Effect.GetProfileYouAreBlocked -> state.copy(status = State.Status.YouAreBlocked(effect.message))
            is Effect.GetProfileError -> state.copy(status = State.Status.OtherError(effect.message))
            is Effect.ServiceError -> state.copy(status = State.Status.ServiceError)
            is Effect.NetworkError -> state.copy(status = State.Status.NetworkError)
            is Effect.GetRandomGiftPrice -> state.copy(randomGiftPrice = effect.giftPrice)
            is Effect.GetAdConfigTop -> state.copy(
                adConfigTop = State.AdConfig(
                    adItem = effect.adGroupItem,
                    closeable = effect.closeable
                )
            )
            is Effect.GetAdConfigBottom -> state.copy(
                adConfigBottom = State.AdConfig(
                    adItem = effect.adGroupItem,
                    closeable = effect.closeable
                )
            )
            is Effect.GetUserVotedPollsSuccess -> state.copy(
                pollsData = state.pollsData.copy(
                    votedPolls = effect.userVotedPolls,
                    status = effect.status,
                    page = effect.page
                )
            )
            is Effect.GetUserVotedPollsLoading -> state.copy(
                pollsData = state.pollsData.copy(status = State.PollsData.Status.Loading)
            )
            is Effect.GetUserVotedPollsEmpty -> state.copy(
                pollsData = state.pollsData.copy(status = State.PollsData.Status.AllReceived)
            )
            is Effect.GetUserVotedPollsError -> state.copy(
                pollsData = state.pollsData.copy(status = State.PollsData.Status.WaitingNextPortion)
            )
            is Effect.UpdateUnreadMessageCounter -> state.copy(unreadMessagesCounter = effect.count)
            is Effect.Refresh -> State(
                initialData = state.initialData,
                myGender = state.myGender,
                myPhotoUrl = state.myPhotoUrl,
                units = state.units
            )
            is Effect.AddGift -> state.copy(
                alreadyExistsGifts = arrayListOf(effect.gift) + state.alreadyExistsGifts.orEmpty()
            )
            is Effect.UpdatedUserData -> state.copy(profile = effect.profile)
            is Effect.GetSimilarUsersSuccess -> state.copy(similarUsers = effect.similarUsers)
            is Effect.FavoriteLoading -> state.copy(profile = state.profile?.copy(isInFavorites = effect.isFavorite))
            is Effect.FavoriteError -> state.copy(profile = state.profile?.copy(isInFavorites = effect.isFavorite))
            is Effect.ChangedCurrentPhotoPosition -> state.copy(currentPhotoPosition = effect.position)
            // With no profile loaded, the safe call keeps profile null and the flag has nowhere to
            // be set.
            Effect.LikeLoading -> state.copy(profile = state.profile?.copy(isLikeStatusLoading = true))
            // Both outcomes end the loading state; NeedGetLikes also reaches the news publisher as
            // ShowUnlockLikes.
            Effect.LikeError, Effect.NeedGetLikes -> state.copy(profile = state.profile?.copy(isLikeStatusLoading = false))
            Effect.MatchingLikes -> state.copy(matchLikes = true)
            Effect.HideMatchingLikes -> state.copy(matchLikes = false)
            // Only the item is cleared; closeable is kept, so a later GetAdConfigTop replaces the
            // whole config again.
            Effect.ClosePromoTop -> state.copy(adConfigTop = state.adConfigTop.copy(adItem = null))
            Effect.ClosePromoBottom -> state.copy(adConfigBottom = state.adConfigBottom.copy(adItem = null))
            else -> state.copy()
        }

    }

    // Chooses at most one News per processed effect from the action, the effect and the State
    // after the reducer has run.
    class ProfileNewsPublisher : (Action, Effect, State) -> News? {

        /**
         * Branches are tried top to bottom and the first match wins; an effect that matches none
         * returns null and publishes nothing.
         */
        override fun invoke(action: Action, effect: Effect, state: State): News? = when {
            effect is Effect.ShowGiftStoreNews -> News.ShowGiftStore(
                userId = effect.userId,
                name = effect.name,
                gender = effect.gender,
                photoUrls = effect.photoUrls
            )
            effect is Effect.ShowConfirmSendGift -> News.ShowGiftStoreWithSelectedGift(
                userId = effect.userId,
                name = effect.name,
                gender = effect.gender,
                photoUrls = effect.photoUrls,
                giftId = effect.giftId
            )
            effect is Effect.ShowFillingMyEmptyProperty -> News.ShowFillingMyEmptyProperty(effect.dictionaryProperty)
            // Effect.News is an object, so equality is identity here; it yields News only when the
            // triggering action is an Execute.
            effect == Effect.News -> {
                when {
                    action is Action.Execute -> {
                        when {
                            // Example: before the profile loads, with initialData.userId 42, this
                            // gives ShowContextMenu(42, isFull = false); with userId 0 or below,
                            // nothing is published.
                            action.wish is Wish.ShowContextMenu -> {
                                when {
                                    // isFull is false whenever the status is not Success, even
                                    // with a profile still kept from an earlier load after an
                                    // error effect.
                                    state.profile != null -> News.ShowContextMenu(
                                        userId = state.profile.userId,
                                        isFull = state.status is State.Status.Success
                                    )
                                    state.initialData.userId > 0 -> News.ShowContextMenu(
                                        userId = state.initialData.userId,
                                        isFull = false
                                    )
                                    else -> null
                                }
                            }

                            // Without a loaded profile the screen still opens, with an empty name,
                            // age 0 and an empty photo list.
                            action.wish is Wish.ShowFullscreenPhotos -> {
                                News.NavigateToFullscreenPhoto(
                                    name = state.profile?.name.orEmpty(),
                                    age = state.profile?.age ?: 0,
                                    photos = state.profile?.photosData?.photos ?: arrayListOf(),
                                    startIndex = action.wish.index
                                )
                            }

                            // Needs a loaded profile; before it arrives the wish is dropped and no
                            // chat is opened.
                            action.wish == Wish.ShowChat -> {
                                when {
                                    state.profile != null -> News.ShowChat(
                                        userId = state.profile.userId,
                                        userFirstName = state.profile.name,
                                        userAge = state.profile.age,
                                        userLocation = state.profile.location.name,
                                        userPhotoUrl = state.profile.photosData.mainPhoto?.url,
                                        userGender = state.profile.gender,
                                        onlineStatus = state.profile.onlineStatus,
                                        photosData = state.profile.photosData
                                    )
                                    else -> null
                                }
                            }

                            action.wish == Wish.NavigateToPolls -> News.ShowMyPolls

                            action.wish == Wish.HighlightedMyProfile -> News.ShowHighlightedProfileStore

                            // Missing profile or share data gives an empty subject and message
                            // rather than no event.
                            action.wish == Wish.ShareToFriend -> {
                                News.ShareToFriend(
                                    subject = state.profile?.shareToFriendData?.subject.orEmpty(),
                                    message = state.profile?.shareToFriendData?.message.orEmpty()
                                )
                            }

                            // Same fallback as the context menu: the loaded profile's id first,
                            // then a positive initialData.userId, otherwise nothing.
                            action.wish == Wish.CopyUserId -> {
                                when {
                                    state.profile != null -> News.CopyUserId(userId = state.profile.userId)
                                    state.initialData.userId > 0 -> News.CopyUserId(userId = state.initialData.userId)
                                    else -> null
                                }
                            }

                            // Without a profile the confirmation shows Gender.Male and an empty
                            // name; wishes not handled in this when, such as ConfirmBlockUser,
                            // publish nothing even with Effect.News.
                            action.wish == Wish.BlockUser -> {
                                News.ShowConfirmBlockUser(
                                    gender = state.profile?.gender ?: Gender.Male,
                                    name = state.profile?.name.orEmpty()
                                )
                            }

                            action.wish == Wish.Exit -> News.Exit
                            action.wish is Wish.ShowAnotherProfile -> {
                                // The first similar user with a matching id is used; an unknown id
                                // or a list not yet loaded gives null.
                                val user = state.similarUsers?.find { action.wish.userId == it.userId }
                                if (user != null) News.NavigateToProfile(user) else null
                            }

                            // Like ShowChat, it needs a loaded profile and publishes nothing
                            // before one arrives.
                            action.wish is Wish.ComplainAboutUser -> {
                                when {
                                    state.profile != null -> News.NavigateToUserComplaint(
                                        userId = state.profile.userId,
                                        userFirstName = state.profile.name,
                                        userAge = state.profile.age,
                                        userLocation = state.profile.location.name,
                                        userPhotoUrl = state.profile.photosData.mainPhoto?.url,
                                        userGender = state.profile.gender
                                    )
                                    else -> null
                                }
                            }

                            else -> null
                        }
                    }

                    else -> null
                }
            }
            // Checked only after the Effect.News branch; the two effects are distinct objects, so
            // the order does not change the result.
            effect == Effect.NeedGetLikes -> News.ShowUnlockLikes
            else -> null
        }

    }

    // Runs inside the superclass constructor call, before this instance exists, which is why the
    // initial State is built in the companion object.
    companion object {

        /**
         * getMyProfile is called once for the gender and once for the avatar; a null avatarUrl
         * becomes an empty string, and units are read from the repository at construction.
         */
        private fun initialStateOf(
            initialData: State.InitialData,
            myProfileDataSource: MyProfileDataSource,
            profileRepository: ProfileRepository
        ): State {
            return State(
                initialData = initialData,
                myGender = myProfileDataSource.getMyProfile().gender,
                myPhotoUrl = myProfileDataSource.getMyProfile().avatarUrl.orEmpty(),
                units = profileRepository.getUnits()
            )
        }
    }

}
