/*
 * Turns each profile-screen action, together with the current State, into an RxJava Observable of
 * effects, emitting nothing by returning an empty Observable. Execute actions unwrap a user Wish.
 * Each wish either emits News right away, performs a synchronous repository or analytics side
 * effect, or starts a request whose results are moved to the Android main thread and mapped to
 * effects, often after a leading loading effect added with startWith. Some results feed back into
 * the flow: block and unblock push GetProfile into actionRelay on success, and Refresh fires
 * refreshRelay. Loaded profiles pass through withUpdatedProperties, which consults the user's own
 * properties in profileRepository to flag rule-bound properties and set item states.
 */
package com.bratevan.net.features.main.profile

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.bratevan.net.models.entities.main.polls.UserVotedPoll
import com.bratevan.net.models.entities.main.polls.UserVotedPollsData
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import com.bratevan.net.models.entities.main.profiles.memberprofile.ProfileHolder
import com.bratevan.net.models.entities.main.profiles.memberprofile.getItemState
import com.bratevan.net.repositories.main.profile.ProfileRepository
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.profile.api.domain.models.PropertyData
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.AnalyticsEvent
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.selectItem
import belrevia.feature.advertising.api.domain.models.selectItemWithPromo
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.AnalyticsEventNews
import belrevia.feature.like_or_not.api.domain.LikeOrNotRepository
import belrevia.feature.like_or_not.api.domain.models.LikeResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx2.rxObservable

/**
 * The class is itself the function (State, Action) -> Observable of effects. The two relays are
 * only written to here: actionRelay receives follow-up actions and refreshRelay receives refresh
 * signals, so anything they trigger happens outside this class.
 */
class ProfileActor(
    private val profileRepository: ProfileRepository,
    private val advertisingRepository: AdvertisingRepository,
    private val likeOrNotRepository: LikeOrNotRepository,
    private val dispatchersProvider: DispatchersProvider,
    private val actionRelay: BehaviorRelay<ProfileFeature.Action>,
    private val refreshRelay: PublishRelay<Unit>,
    private val globalNewsDataSource: GlobalNewsDataSource,
) : (State, ProfileFeature.Action) -> Observable<out ProfileFeature.Effect> {

    /**
     * Reads state but never changes it; every branch yields one Observable. Side effects placed
     * directly in a branch, such as analytics publishing or closePromo, run at invoke time, not
     * when the returned Observable is subscribed.
     */
    override fun invoke(
        state: State,
        action: ProfileFeature.Action
    ): Observable<out ProfileFeature.Effect> {
        return when (action) {
            is ProfileFeature.Action.Execute -> with(action.wish) {
                when (this) {
                    is ProfileFeature.Wish.ChangeCurrentPhotoPosition -> {
                        // A null position counts as 0, and a missing profile or photos data counts
                        // as a total of 0, so the slot comparison below still works before the
                        // profile has loaded.
                        val currentCurrentPhotoPosition = state.currentPhotoPosition ?: 0
                        val currentPhotosTotal = state.profile?.photosData?.total ?: 0

                        // Re-selecting the same position emits nothing at all, not even the
                        // position effect.
                        if (currentCurrentPhotoPosition != position) {
                            // concat keeps the order: the position change is always emitted before
                            // any gift price effect. Example: total 3, current 3 (first slot after
                            // the photos), new position 1 gives ChangedCurrentPhotoPosition(1)
                            // followed by GetRandomGiftPrice; moving from 1 to 2 gives only the
                            // position effect.
                            Observable.concat(
                                Observable.just(ProfileFeature.Effect.ChangedCurrentPhotoPosition(position)),
                                // Coming back from the slots after the photos requests a new random gift price
                                if (currentCurrentPhotoPosition >= currentPhotosTotal && position < currentPhotosTotal) {
                                    getRandomGiftPrice()
                                } else {
                                    Observable.empty()
                                },
                            )
                        } else {
                            Observable.empty()
                        }
                    }

                    ProfileFeature.Wish.HideMatchingLikes -> {
                        // The analytics event is published synchronously when the wish is handled,
                        // then the effect hides the matching-likes view.
                        globalNewsDataSource.publish(AnalyticsEventNews(AnalyticsEvent.ViewMutualSympathyProfile))
                        Observable.just(ProfileFeature.Effect.HideMatchingLikes)
                    }

                    is ProfileFeature.Wish.ChangeMyPropertyIds -> {
                        // The when over the property data kind is only used for its side effect;
                        // the trailing let discards its result and always returns an empty
                        // Observable. The single-value kinds store values.first(), so values must
                        // not be empty for them (first() throws on an empty list), and any extra
                        // values are ignored. Text stores nothing here.
                        when (dictionaryProperty.data) {
                            is PropertyData.SelectableSingle,
                            is PropertyData.SelectableDimension,
                            is PropertyData.SelectableDate,
                            is PropertyData.Location,
                                -> {
                                profileRepository.setMyPropertyValue(dictionaryProperty, values.first())
                            }

                            PropertyData.Text -> {
                            }

                            is PropertyData.SelectableMultiple -> {
                                profileRepository.setMyPropertyValues(dictionaryProperty, values)
                            }
                        }.let { Observable.empty() }
                    }

                    is ProfileFeature.Wish.ChangeMyPropertyStringValue -> {
                        // The repository call's result is dropped and no effect is emitted; the
                        // same holds for the long-value branch below.
                        profileRepository.setMyPropertyStringValue(dictionaryProperty, value).let {
                            Observable.empty()
                        }
                    }

                    is ProfileFeature.Wish.ChangeMyPropertyLongValue -> {
                        profileRepository.setMyPropertyLongValue(dictionaryProperty, value).let {
                            Observable.empty()
                        }
                    }

                    is ProfileFeature.Wish.FillMyProperty -> {
                        // The fill prompt is offered only when the user's own property is still
                        // empty; a filled property, or a dictionary lookup that returns null,
                        // emits nothing.
                        if (profileRepository.isMyPropertyEmpty(propertyId)) {
                            // The HIV status date is filled through the HIV status property
                            val fixPropertyId = if (propertyId == PropertyId.GayHivStatusDate) {
                                PropertyId.GayHivStatus
                            } else {
                                propertyId
                            }
                            // The dictionary lookup uses the remapped id, so a request for the HIV
                            // status date shows the HIV status property instead.
                            profileRepository.getDictionaryProperty(fixPropertyId)?.let { myEmptyProperty ->
                                Observable.just(
                                    ProfileFeature.Effect.ShowFillingMyEmptyProperty(
                                        myEmptyProperty
                                    )
                                )
                            } ?: run {
                                Observable.empty()
                            }
                        } else {
                            Observable.empty()
                        }
                    }

                    ProfileFeature.Wish.BlockUser -> {
                        // Only News is emitted here; the block request itself is sent by
                        // ConfirmBlockUser.
                        Observable.just(ProfileFeature.Effect.News)
                    }

                    ProfileFeature.Wish.CloseBottomPromo -> {
                        // The promo is closed in the repository before the effect hides it.
                        if (state.adConfigBottom.adItem?.type is AdGroupEntity.Type.Promo) {
                            // The is-check above smart-casts the type, so promoTarget is read
                            // directly; the promo is closed in the repository synchronously at
                            // invoke time. A bottom item that is missing or not a promo emits
                            // nothing.
                            advertisingRepository.closePromo(state.adConfigBottom.adItem.type.promoTarget)
                            Observable.just(ProfileFeature.Effect.ClosePromoBottom)
                        } else {
                            Observable.empty()
                        }
                    }

                    ProfileFeature.Wish.CloseTopPromo -> {
                        // Same handling as the bottom promo, but for the top slot and
                        // ClosePromoTop.
                        if (state.adConfigTop.adItem?.type is AdGroupEntity.Type.Promo) {
                            advertisingRepository.closePromo(state.adConfigTop.adItem.type.promoTarget)
                            Observable.just(ProfileFeature.Effect.ClosePromoTop)
                        } else {
                            Observable.empty()
                        }
                    }

                    ProfileFeature.Wish.ComplainAboutUser -> {
                        Observable.just(ProfileFeature.Effect.News)
                    }

                    ProfileFeature.Wish.CopyUserId -> {
                        Observable.just(ProfileFeature.Effect.News)
                    }

                    ProfileFeature.Wish.Exit -> {
                        Observable.just(ProfileFeature.Effect.News)
                    }

                    ProfileFeature.Wish.HighlightedMyProfile -> {
                        // News is emitted only when the user's own profile is not yet highlighted;
                        // an already highlighted profile emits nothing.
                        if (!profileRepository.isMyProfileHighlighted()) {
                            Observable.just(ProfileFeature.Effect.News)
                        } else {
                            Observable.empty()
                        }
                    }

                    ProfileFeature.Wish.Like -> {
                        // A like is sent only for a loaded profile that is not yet liked; a
                        // missing or already liked profile emits nothing.
                        state.profile?.let { profile ->
                            if (!profile.isLiked) {
                                // rxObservable runs setLike on the io dispatcher, sends its single
                                // ApiResult and completes; the result is then handled on the main
                                // thread.
                                rxObservable(dispatchersProvider.io) { send(likeOrNotRepository.setLike(profile.userId, true)) }
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap<ProfileFeature.Effect> {
                                        // Mapping of the like result: Success with Done and
                                        // isMatching gives MatchingLikes, Done without a match
                                        // gives nothing, Lock gives NeedGetLikes, Loading gives
                                        // LikeLoading and any other result gives LikeError.
                                        // startWith puts one LikeLoading in front of all of these.
                                        when (it) {
                                            is ApiResult.Success<LikeResult> -> {
                                                when (val likeResult = it.data) {
                                                    is LikeResult.Done -> {
                                                        if (likeResult.isMatching) {
                                                            Observable.just(ProfileFeature.Effect.MatchingLikes)
                                                        } else {
                                                            Observable.empty()
                                                        }
                                                    }

                                                    is LikeResult.Lock -> {
                                                        Observable.just(ProfileFeature.Effect.NeedGetLikes)
                                                    }
                                                }
                                            }

                                            ApiResult.Loading -> {
                                                Observable.just(ProfileFeature.Effect.LikeLoading)
                                            }

                                            else -> {
                                                Observable.just(ProfileFeature.Effect.LikeError)
                                            }
                                        }
                                    }
                                    .startWith(ProfileFeature.Effect.LikeLoading)
                            } else {
                                Observable.empty()
                            }
                        } ?: run {
                            Observable.empty()
                        }
                    }

                    ProfileFeature.Wish.NavigateToPolls -> {
                        Observable.just(ProfileFeature.Effect.News)
                    }

                    ProfileFeature.Wish.Refresh -> {
                        // Refresh only signals refreshRelay; no effect comes from here.
                        refreshRelay.accept(Unit)
                        Observable.empty()
                    }

                    ProfileFeature.Wish.ShareToFriend -> {
                        Observable.just(ProfileFeature.Effect.News)
                    }

                    ProfileFeature.Wish.ShowChat -> {
                        Observable.just(ProfileFeature.Effect.News)
                    }

                    ProfileFeature.Wish.ShowContextMenu -> {
                        Observable.just(ProfileFeature.Effect.News)
                    }

                    is ProfileFeature.Wish.ShowFullscreenPhotos -> {
                        // Fullscreen photos open only once the profile status is Success; in any
                        // other status the wish is ignored.
                        when (state.status) {
                            is State.Status.Success -> Observable.just(ProfileFeature.Effect.News)
                            else -> Observable.empty()
                        }
                    }

                    ProfileFeature.Wish.SwitchFavoritesStatus -> {
                        // Without a loaded profile nothing happens. isFavorite is captured before
                        // the request, so both effects below refer to the state at the time of the
                        // tap.
                        state.profile?.let { profile ->
                            val isFavorite = profile.isInFavorites
                            // The branch picks the request by the current flag; the add path also
                            // publishes an analytics event first, the remove path publishes none.
                            when (isFavorite) {
                                true -> {
                                    profileRepository.removeFromFavorites(profile.userId)
                                }

                                false -> {
                                    globalNewsDataSource.publish(AnalyticsEventNews(AnalyticsEvent.ClickAddFavoriteButton))
                                    profileRepository.addToFavorites(profile.userId)
                                }
                            }.observeOn(AndroidSchedulers.mainThread())
                                .flatMap<ProfileFeature.Effect> {
                                    // Only a failure emits: FavoriteError carries the original
                                    // flag, while the leading FavoriteLoading carries the flipped
                                    // one. Example: a profile in favorites emits
                                    // FavoriteLoading(false), sends the remove request, and emits
                                    // FavoriteError(true) if it does not succeed; success emits
                                    // nothing further.
                                    if (it.state != EntityWrapper.State.Success) {
                                            Observable.just(ProfileFeature.Effect.FavoriteError(isFavorite))
                                    } else {
                                        Observable.empty()
                                    }
                                }.startWith(ProfileFeature.Effect.FavoriteLoading(isFavorite = !isFavorite))
                        } ?: kotlin.run {
                            Observable.empty()
                        }
                    }

                    ProfileFeature.Wish.ConfirmBlockUser -> {
                        // Blocks by initialData.userId, so it works even when no profile is
                        // loaded. No effect is emitted; on success GetProfile is pushed into
                        // actionRelay to reload the profile, and on failure nothing happens.
                        profileRepository.blockUser(state.initialData.userId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap {
                                if (it.state == EntityWrapper.State.Success) {
                                    actionRelay.accept(ProfileFeature.Action.GetProfile)
                                }
                                Observable.empty()
                            }
                    }

                    is ProfileFeature.Wish.ShowAnotherProfile -> {
                        Observable.just(ProfileFeature.Effect.News)
                    }

                    ProfileFeature.Wish.SendGift -> {
                        // Without a loaded profile nothing is emitted.
                        state.profile?.let { profile ->
                            val photoUrls =
                                ArrayList<String>().apply {
                                    // With photo access every photo URL is passed; otherwise only
                                    // the main photo. Null photos or a null main photo leave the
                                    // list empty, and the gift store is still shown.
                                    if (profile.hasPhotoAccess) {
                                        profile.photosData.photos?.map { it.url }?.let {
                                            addAll(
                                                it
                                            )
                                        }
                                    } else {
                                        profile.photosData.mainPhoto?.let {
                                            add(it.url)
                                        }
                                    }
                                }

                            Observable.just(
                                ProfileFeature.Effect.ShowGiftStoreNews(
                                    userId = profile.userId,
                                    name = profile.name,
                                    gender = profile.gender,
                                    photoUrls = photoUrls
                                )
                            )
                        } ?: Observable.empty()
                    }

                    ProfileFeature.Wish.SendRandomGift -> {
                        // Builds the photo URLs exactly like SendGift, but the confirmation also
                        // needs a loaded profile and a random gift price in state; without either
                        // nothing is emitted.
                        state.profile?.let { profile ->
                            val photoUrls =
                                ArrayList<String>().apply {
                                    if (profile.hasPhotoAccess) {
                                        profile.photosData.photos?.map { it.url }?.let {
                                            addAll(
                                                it
                                            )
                                        }
                                    } else {
                                        profile.photosData.mainPhoto?.let {
                                            add(it.url)
                                        }
                                    }
                                }

                            // The gift id comes from the price chosen earlier by
                            // getRandomGiftPrice.
                            state.randomGiftPrice?.let {
                                Observable.just(
                                    ProfileFeature.Effect.ShowConfirmSendGift(
                                        userId = profile.userId,
                                        name = profile.name,
                                        gender = profile.gender,
                                        photoUrls = photoUrls,
                                        giftId = it.id
                                    )
                                )
                            } ?: Observable.empty()
                        } ?: Observable.empty()
                    }

                    ProfileFeature.Wish.UnblockUser -> {
                        // Same flow as ConfirmBlockUser: unblocks by initialData.userId, emits
                        // nothing, and reloads through actionRelay only on success.
                        profileRepository.unblockUser(state.initialData.userId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap {
                                if (it.state == EntityWrapper.State.Success) {
                                    actionRelay.accept(ProfileFeature.Action.GetProfile)
                                }
                                Observable.empty()
                            }
                    }

                    else -> {
                        // Every wish without its own branch is ignored.
                        Observable.empty()
                    }
                }
            }

            ProfileFeature.Action.GetProfile -> {
                // Loads by both userId and userName from the initial data; GetProfileLoading is
                // emitted first and then one effect per repository emission.
                profileRepository.getProfile(
                    userId = state.initialData.userId,
                    username = state.initialData.userName
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { result ->
                        when {
                            result.state == EntityWrapper.State.Success -> {
                                // A Success result is expected to carry a ProfileHolder with a
                                // non-null profile; otherwise the cast or !! throws inside map and
                                // the stream ends with an error instead of an effect.
                                val profileData = (result.data as ProfileHolder).profile!!
                                // The rule flags and item states are applied before the profile
                                // reaches the state.
                                val updatedProfileData = profileData.withUpdatedProperties()
                                ProfileFeature.Effect.GetProfileSuccess(updatedProfileData)
                            }

                            result.state is EntityWrapper.State.UserError -> {
                                // The result code decides the user-error effect; a null payload or
                                // an unmatched code falls back to ServiceError.
                                when (val err = result.data?.resultCode) {
                                    is ProfileHolder.ResultCode.Error -> {
                                        ProfileFeature.Effect.GetProfileError(err.message)
                                    }

                                    is ProfileHolder.ResultCode.UserIsIgnoring -> {
                                        ProfileFeature.Effect.GetProfileYouHaveBlocked(err.message)
                                    }

                                    is ProfileHolder.ResultCode.YouHaveBeenIgnored -> {
                                        ProfileFeature.Effect.GetProfileYouAreBlocked(err.message)
                                    }

                                    else -> {
                                        ProfileFeature.Effect.ServiceError
                                    }
                                }
                            }

                            result.state is EntityWrapper.State.ServiceError -> {
                                ProfileFeature.Effect.ServiceError
                            }

                            else -> {
                                // Any state other than Success, UserError and ServiceError is
                                // reported as NetworkError.
                                ProfileFeature.Effect.NetworkError
                            }
                        }
                    }
                    .startWith(ProfileFeature.Effect.GetProfileLoading)
            }

            is ProfileFeature.Action.GetSimilarUsers -> {
                // Loads up to similarUsersLimit similar users. There is no loading or error
                // effect: only an emission carrying data produces GetSimilarUsersSuccess, and a
                // null payload emits nothing.
                profileRepository.getSimilarUsers(
                    userId = state.initialData.userId,
                    limit = state.initialData.similarUsersLimit
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap {
                        it.data?.let { users ->
                            Observable.just(
                                ProfileFeature.Effect.GetSimilarUsersSuccess(
                                    users
                                )
                            )
                        } ?: Observable.empty()
                    }
            }

            is ProfileFeature.Action.GetAdConfigTop -> {
                // When the bottom slot already shows a promo, its target is passed to
                // selectItemWithPromo together with the offered items; otherwise selectItem
                // chooses. Null items give a null adGroupItem, and the effect is still emitted.
                val adGrouping =
                    if (state.adConfigBottom.adItem?.type is AdGroupEntity.Type.Promo) {
                        state.adConfigBottom.adItem.type.let { type ->
                            action.adGroupEntity.items?.let { items ->
                                selectItemWithPromo(
                                    items,
                                    type.promoTarget
                                )
                            }
                        }
                    } else {
                        action.adGroupEntity.items?.let { items -> selectItem(items) }
                    }

                // closeable is read from the repository when the action is handled.
                Observable.just(
                    ProfileFeature.Effect.GetAdConfigTop(
                        adGroupItem = adGrouping,
                        closeable = profileRepository.isAdCloseButtonNeeded()
                    )
                )
            }

            is ProfileFeature.Action.GetAdConfigBottom -> {
                // Mirror of GetAdConfigTop: the top slot's promo target steers the choice for the
                // bottom slot.
                val adGrouping =
                    if (state.adConfigTop.adItem?.type is AdGroupEntity.Type.Promo) {
                        state.adConfigTop.adItem.type.let { type ->
                            action.adGroupEntity.items?.let { items ->
                                selectItemWithPromo(
                                    items,
                                    type.promoTarget
                                )
                            }
                        }
                    } else {
                        action.adGroupEntity.items?.let { items -> selectItem(items) }
                    }

                Observable.just(
                    ProfileFeature.Effect.GetAdConfigBottom(
                        adGroupItem = adGrouping,
                        closeable = profileRepository.isAdCloseButtonNeeded()
                    )
                )
            }

            ProfileFeature.Action.GetRandomGiftPrice -> {
                // Same request that ChangeCurrentPhotoPosition starts when returning from the
                // slots after the photos.
                getRandomGiftPrice()
            }

            ProfileFeature.Action.GetUnreadMessage -> {
                // Each repository emission produces exactly one UpdateUnreadMessageCounter, with
                // no loading effect.
                profileRepository.getUnreadMessageCount(userId = state.initialData.userId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        if (it.state == EntityWrapper.State.Success) {
                            // A missing payload and a failed request both reset the counter to 0.
                            ProfileFeature.Effect.UpdateUnreadMessageCounter(it.data ?: 0)
                        } else {
                            ProfileFeature.Effect.UpdateUnreadMessageCounter(0)
                        }
                    }
            }

            is ProfileFeature.Action.AddGift -> {
                // A missing position or profile counts as 0, as in ChangeCurrentPhotoPosition.
                val currentCurrentPhotoPosition = state.currentPhotoPosition ?: 0
                val currentPhotosTotal = state.profile?.photosData?.total ?: 0
                Observable.concat(
                    Observable.just(ProfileFeature.Effect.AddGift(action.gift)),
                    if (currentPhotosTotal in 1..currentCurrentPhotoPosition) {
                        Observable.just(
                            ProfileFeature.Effect.ChangedCurrentPhotoPosition(
                                currentPhotosTotal - 1
                            )
                        )
                    } else {
                        Observable.empty()
                    },
                )
            }

            is ProfileFeature.Action.UpdateUnreadMessageCounter -> {
                // Passes the count from the action straight through to the same effect used by
                // GetUnreadMessage.
                Observable.just(ProfileFeature.Effect.UpdateUnreadMessageCounter(action.count))
            }

            ProfileFeature.Action.UpdateLikeStatus -> {
                // Only a LikeLoading effect is emitted; no like request is sent here.
                Observable.just(ProfileFeature.Effect.LikeLoading)
            }

            is ProfileFeature.Action.SwitchFavoriteStatus -> {
                // Emits FavoriteLoading with the flag given by the action, with no request.
                Observable.just(ProfileFeature.Effect.FavoriteLoading(isFavorite = action.isFavorite))
            }

            ProfileFeature.Action.ApplyIsNotFairTransformer -> {
                // Reapplies the rule flags and item states to the current profile, so changes in
                // the user's own properties show up without a reload; without a profile nothing
                // happens.
                state.profile?.let {
                    Observable.just(ProfileFeature.Effect.UpdatedUserData(it.withUpdatedProperties()))
                } ?: kotlin.run { Observable.empty() }
            }

            ProfileFeature.Action.GetUserVotedPolls -> {
                // A page is requested only while the status is WaitingNextPortion; any other
                // status, for instance AllReceived, emits nothing.
                if (state.pollsData.status == State.PollsData.Status.WaitingNextPortion) {
                    // The number of polls already held is used as the offset, so each request
                    // continues after the last loaded poll.
                    profileRepository.getUserVotedPolls(
                        userId = state.initialData.userId,
                        limit = state.pollsData.limit,
                        loaded = state.pollsData.votedPolls.size
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap {
                            if (it.state == EntityWrapper.State.Success) {
                                val data = it.data
                                val list = data?.polls
                                // A Success result without data or without a poll list is treated
                                // as empty.
                                if (data == null || list == null) {
                                    Observable.just(ProfileFeature.Effect.GetUserVotedPollsEmpty)
                                } else {
                                    // The new page is appended to the polls already in state and
                                    // the page number goes up by one. Example: 20 held plus 10
                                    // received gives 30 polls, and hasMore false sets AllReceived
                                    // so no further page is requested.
                                    val newList = ArrayList<UserVotedPoll>()
                                    newList.addAll(state.pollsData.votedPolls)
                                    newList.addAll(list)
                                    Observable.just(
                                        ProfileFeature.Effect.GetUserVotedPollsSuccess(
                                            userVotedPolls = newList,
                                            page = state.pollsData.page + 1,
                                            status = if (!(it.data as UserVotedPollsData).hasMore) {
                                                State.PollsData.Status.AllReceived
                                            } else {
                                                State.PollsData.Status.WaitingNextPortion
                                            }
                                        )
                                    )
                                }
                            } else if (it.state is EntityWrapper.State.NoResult) {
                                // NoResult also counts as empty; any other non-success state emits
                                // GetUserVotedPollsError. GetUserVotedPollsLoading is always
                                // emitted first.
                                Observable.just(ProfileFeature.Effect.GetUserVotedPollsEmpty)
                            } else {
                                Observable.just(ProfileFeature.Effect.GetUserVotedPollsError)
                            }
                        }.startWith(ProfileFeature.Effect.GetUserVotedPollsLoading)
                } else {
                    Observable.empty()
                }
            }
        }
    }

    /**
     * Only these eight property groups are updated; every other field of the profile is copied
     * unchanged.
     */
    private fun Profile.withUpdatedProperties(): Profile {
        // For each group the rule pass runs first, so the following fillPropertyItems copies
        // properties that already carry isFilterApplied and keeps it. The same ruleIds list of the
        // profile is applied to all groups.
        return copy(
            searchCriteria = updatePropertiesForRule(
                searchCriteria,
                ruleIds
            ).fillPropertyItems(),
            howToMeet = updatePropertiesForRule(
                howToMeet,
                ruleIds
            ).fillPropertyItems(),
            characteristics = updatePropertiesForRule(
                characteristics,
                ruleIds
            ).fillPropertyItems(),
            appearanceAndStyle = updatePropertiesForRule(
                appearanceAndStyle,
                ruleIds
            ).fillPropertyItems(),
            lifeStyle = updatePropertiesForRule(
                lifeStyle,
                ruleIds
            ).fillPropertyItems(),
            interests = updatePropertiesForRule(
                interests,
                ruleIds
            ).fillPropertyItems(),
            future = updatePropertiesForRule(
                future,
                ruleIds
            ).fillPropertyItems(),
            lifeImportant = updatePropertiesForRule(
                lifeImportant,
                ruleIds
            ).fillPropertyItems()
        )
    }

    /**
     * For every property whose id is in the rule list, isFilterApplied is set to true when the
     * user has no own property with that id, and to false when one exists. Example: rule [A], the
     * user's properties lack A, so A becomes isFilterApplied = true. Properties outside the rule
     * list stay unchanged. getMyProperties is read once per rule property.
     */
    private fun updatePropertiesForRule(
        properties: List<Profile.Property>,
        rule: List<PropertyId>
    ): List<Profile.Property> {
        // Works on a copy of the list, so the list passed in is not modified.
        val updatedProperties = ArrayList(properties)

        properties.filter { rule.contains(it.id) }.forEach { ruleProperty ->
            // The HIV status date has no own entry among my properties, the HIV status is checked instead
            val myProperty = if (ruleProperty.id == PropertyId.GayHivStatusDate) {
                profileRepository.getMyProperties().find { it.propertyId == PropertyId.GayHivStatus }
            } else {
                profileRepository.getMyProperties().find { it.propertyId == ruleProperty.id }
            }
            // All entries with the same id are replaced; with duplicate ids every such entry ends
            // up as a copy of the last duplicate processed.
            updatedProperties.forEachIndexed { index, _property ->
                if (_property.id == ruleProperty.id) {
                    updatedProperties[index] =
                        ruleProperty.copy(isFilterApplied = myProperty == null)
                }
            }
        }

        return updatedProperties
    }

    /**
     * Properties with a null id, or with no own property of the user for that id, are kept as they
     * are. For the others every item is copied with a state computed by getItemState from the
     * user's own property and the item id; item order is kept.
     */
    private fun List<Profile.Property>.fillPropertyItems(): List<Profile.Property> {
        val updatedProperties = ArrayList(this)
        this.forEachIndexed { indexProperty, _property ->
            _property.id?.let { profileRepository.getMyProperty(it) }?.let { filter ->
                val filledItems = ArrayList<Profile.Property.Item>()
                _property.items.forEach {
                    filledItems.add(
                        it.copy(
                            state =
                                getItemState(
                                    filter,
                                    it.id
                                )
                        )
                    )
                }
                updatedProperties[indexProperty] = _property.copy(items = filledItems)
            }
        }
        return updatedProperties
    }

    /**
     * Only a Success result emits: a random element of the returned list becomes the gift price. A
     * null payload emits the effect with null, and an empty list makes random() throw, which ends
     * the stream with an error. Other states emit nothing.
     */
    private fun getRandomGiftPrice(): Observable<ProfileFeature.Effect> {
        return profileRepository.getGiftPrices()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                if (it.state == EntityWrapper.State.Success) {
                    val giftId =
                        it.data?.random()
                    Observable.just(ProfileFeature.Effect.GetRandomGiftPrice(giftId))
                } else {
                    Observable.empty()
                }
            }
    }
}
