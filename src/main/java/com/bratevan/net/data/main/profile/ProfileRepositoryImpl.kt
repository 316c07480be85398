/*
 * Serves profile screens by combining network calls, the locally held own profile, ad streams and
 * the app-wide news bus. Every network method uses the same steps: call ProfileApiService, build
 * an EntityWrapper with a ResponseToWrapperHandler inside map, and turn any stream error into an
 * error wrapper with onErrorReturn, so subscribers get a wrapper rather than onError. Block,
 * unblock and favorite changes publish news only when the wrapper's state is Success, and
 * getGlobalNewsProvider filters that same news stream for one user. Reads of the own profile and
 * property writes go straight to MyProfileDataSource, with each saved value sent as a list of
 * strings.
 */
package com.bratevan.net.data.main.profile

import com.bratevan.net.data.common.globalnews.SentGiftNews
import com.bratevan.net.data.main.gifts.GiftDataSource
import com.bratevan.net.models.entities.main.gifts.GiftPrice
import com.bratevan.net.models.entities.main.profiles.memberprofile.ProfileHolder
import com.bratevan.net.models.entities.main.similarusers.SimilarUser
import com.bratevan.net.models.network.main.profile.SimilarUsersNetwork
import com.bratevan.net.models.network.main.profile.UnreadMessagesCountNetwork
import com.bratevan.net.models.network.main.profile.UserStatusNetwork
import com.bratevan.net.models.entities.main.polls.UserVotedPollsData
import com.bratevan.net.models.mappers.main.polls.UserVotedPollMapper
import com.bratevan.net.models.mappers.main.profile.ProfileMapper
import com.bratevan.net.models.mappers.main.similarusers.SimilarUserMapper
import com.bratevan.net.repositories.main.profile.ProfileRepository
import belrevia.core.network.api.common.profile.GetProfileNetwork
import belrevia.core.network.api.common.profile.GetUserVotedPollsNetwork

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.profile.api.domain.models.DictionaryProperty
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdConfigEntity
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.filterActiveItems
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.LikeUserNews
import belrevia.feature.app_events.api.news.ReadAllNewMessagesNews
import belrevia.feature.app_events.api.news.ReadNewMessagesFromUserNews
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UnreadUserMessagesNews
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.app_events.api.news.UserBlockNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.my_profile_api.domain.models.entity.Units

import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no mutable state of its own; each call reads the data sources again, so results follow
 * whatever MyProfileDataSource and the ad and news sources hold at that moment.
 */
class ProfileRepositoryImpl(
    private val myProfileDataSource: MyProfileDataSource,
    private val profileApiService: ProfileApiService,
    private val profileMapper: ProfileMapper,
    private val userVotedPollMapper: UserVotedPollMapper,
    private val similarUserMapper: SimilarUserMapper,
    private val advertisingRepository: AdvertisingRepository,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val giftDataSource: GiftDataSource
) : ProfileRepository {

    /**
     * A userId of 0 or below is sent as null, so only the username, which may also be null,
     * identifies the profile in that request.
     */
    override fun getProfile(
        userId: Int,
        username: String?,
        profileType: ProfileRepository.ProfileType
    ): Observable<EntityWrapper<ProfileHolder>> {
        val handler = ResponseToWrapperHandler<GetProfileNetwork, ProfileHolder>()
        // The mapper gets the current units from getUnits inside map, so they are read from the
        // own profile when each response arrives, not when this method is called.
        return profileApiService.getProfile(
            userId = if (userId > 0) userId else null,
            username = username,
            type = when (profileType) {
                // The when has no else branch, so it must cover every ProfileType value; adding a
                // value requires a matching API string here.
                ProfileRepository.ProfileType.Full -> "full"
                ProfileRepository.ProfileType.Short -> "short"
            }
        )
            .map { answer ->
                handler.handle(
                    answer,
                    profileMapper.map(
                        answer,
                        getUnits()
                    )
                )
            }
            .onErrorReturn {
                // onErrorReturn emits one error wrapper and then completes the stream normally, so
                // a failed call never reaches the subscriber's onError.
                it.printStackTrace()
                handler.handleError(it)
            }
    }

    /**
     * Read from the stored own profile on every call, with no network request.
     */
    override fun getUnits(): Units =
        myProfileDataSource.getMyProfile().units

    override fun isMyProfileHighlighted(): Boolean =
        myProfileDataSource.getMyProfile().isHighlighted

    /**
     * The count from the response is passed as the data, and the handler decides whether the
     * wrapper reports success or error.
     */
    override fun getUnreadMessageCount(userId: Int): Observable<EntityWrapper<Int>> {
        val handler = ResponseToWrapperHandler<UnreadMessagesCountNetwork, Int>()
        return profileApiService.getUnreadMessagesCount(userId = userId)
            .map { answer ->
                handler.handle(
                    answer,
                    answer.unreadMessagesCount
                )
            }
            .onErrorReturn {
                it.printStackTrace()
                handler.handleError(it)
            }
    }

    /**
     * Returns the first dictionary entry with a matching id, or null when the dictionary holds
     * none.
     */
    override fun getDictionaryProperty(propertyId: PropertyId): DictionaryProperty? =
        myProfileDataSource.getDictionaryProperties().firstOrNull {
            it.propertyId == propertyId
        }

    /**
     * Even a single value is saved as a one-element list, which is the only form saveProperty
     * takes here.
     */
    override fun setMyPropertyStringValue(dictionaryProperty: DictionaryProperty, value: String) {
        myProfileDataSource.saveProperty(
            dictionaryProperty = dictionaryProperty.propertyId,
            values = listOf(
                value
            )
        )
    }

    override fun setMyPropertyLongValue(
        dictionaryProperty: DictionaryProperty,
        value: Long
    ) {
        // The value is epoch milliseconds, formatted in the device's default time zone. For
        // example, 0 gives "1970-01-01" in UTC but "1969-12-31" in any zone west of UTC. Digits
        // are always written as ASCII.
        val formatter = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US
        )
        // A new formatter is built on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between callers.
        val formatedDate: String = formatter.format(Date(value))
        myProfileDataSource.saveProperty(
            dictionaryProperty = dictionaryProperty.propertyId,
            values = listOf(
                formatedDate
            )
        )
    }

    override fun setMyPropertyValue(
        dictionaryProperty: DictionaryProperty,
        value: Int
    ) {
        // The Int is saved as its decimal string, for example 42 as "42" and -7 as "-7".
        myProfileDataSource.saveProperty(
            dictionaryProperty = dictionaryProperty.propertyId,
            values = listOf(
                value.toString()
            )
        )
    }

    override fun setMyPropertyValues(
        dictionaryProperty: DictionaryProperty,
        values: List<Number>
    ) {
        // Each Number is converted with toInt, which truncates fractions toward zero: 2.9 is saved
        // as "2" and -1.5 as "-1". The order of the values is kept, and an empty list saves an
        // empty list.
        myProfileDataSource.saveProperty(
            dictionaryProperty = dictionaryProperty.propertyId,
            values = values.map { value ->
                value.toInt().toString()
            }
        )
    }

    /**
     * True only for the PaidClose subscription option; every other option hides the close button.
     */
    override fun isAdCloseButtonNeeded(): Boolean =
        myProfileDataSource.getMyProfile().subscriptionsOption is SubscriptionsOption.PaidClose

    /**
     * Passed straight through from the gift source with no extra mapping or error handling in this
     * class.
     */
    override fun getGiftPrices(): Observable<EntityWrapper<List<GiftPrice>>> =
        giftDataSource.getGiftPrices()

    /**
     * The data is always true; whether the unblock worked is read from the wrapper's state, which
     * the handler sets from the response.
     */
    override fun unblockUser(userId: Int): Observable<EntityWrapper<Boolean>> {
        val handler = ResponseToWrapperHandler<UserStatusNetwork, Boolean>()
        return profileApiService.unblockUser(userId = userId)
            .map { answer ->
                handler.handle(
                    answer,
                    true
                )
                    .also { wrapper ->
                        if (wrapper.state == EntityWrapper.State.Success) {
                            // Publishing happens inside map, before the wrapper is emitted
                            // downstream, so news listeners hear of the change before this
                            // caller's subscriber does.
                            globalNewsDataSource.publish(
                                UserBlockNews(
                                    userId = userId,
                                    action = UserBlockNews.Action.Unblock,
                                    whom = UserBlockNews.Whom.I
                                )
                            )
                        }
                    }
            }
            .onErrorReturn {
                it.printStackTrace()
                handler.handleError(it)
            }
    }

    /**
     * Same steps as unblockUser, but success publishes SwitchUserFavoriteStatusNews with
     * isFavorite true for this userId.
     */
    override fun addToFavorites(userId: Int): Observable<EntityWrapper<Boolean>> {
        val handler = ResponseToWrapperHandler<UserStatusNetwork, Boolean>()
        return profileApiService.addToFavorites(userId = userId)
            .map { answer ->
                handler.handle(
                    answer,
                    true
                )
                    .also { wrapper ->
                        if (wrapper.state == EntityWrapper.State.Success) {
                            globalNewsDataSource.publish(
                                SwitchUserFavoriteStatusNews(
                                    userId = userId,
                                    isFavorite = true
                                )
                            )
                        }
                    }
            }
            .onErrorReturn {
                it.printStackTrace()
                handler.handleError(it)
            }
    }

    /**
     * Mirrors unblockUser, with Block as the published action; nothing is published when the state
     * is not Success.
     */
    override fun blockUser(userId: Int): Observable<EntityWrapper<Boolean>> {
        val handler = ResponseToWrapperHandler<UserStatusNetwork, Boolean>()
        return profileApiService.blockUser(userId = userId)
            .map { answer ->
                handler.handle(
                    answer,
                    true
                )
                    .also { wrapper ->
                        if (wrapper.state == EntityWrapper.State.Success) {
                            globalNewsDataSource.publish(
                                UserBlockNews(
                                    userId = userId,
                                    action = UserBlockNews.Action.Block,
                                    whom = UserBlockNews.Whom.I
                                )
                            )
                        }
                    }
            }
            .onErrorReturn {
                it.printStackTrace()
                handler.handleError(it)
            }
    }

    /**
     * Success publishes the favorite news with isFavorite false, the reverse of addToFavorites.
     */
    override fun removeFromFavorites(userId: Int): Observable<EntityWrapper<Boolean>> {
        val handler = ResponseToWrapperHandler<UserStatusNetwork, Boolean>()
        return profileApiService.removeFromFavorites(userId = userId)
            .map { answer ->
                handler.handle(
                    answer,
                    true
                )
                    .also { wrapper ->
                        if (wrapper.state == EntityWrapper.State.Success) {
                            globalNewsDataSource.publish(
                                SwitchUserFavoriteStatusNews(
                                    userId = userId,
                                    isFavorite = false
                                )
                            )
                        }
                    }
            }
            .onErrorReturn {
                it.printStackTrace()
                handler.handleError(it)
            }
    }

    /**
     * The number already loaded is sent as the offset, so with a limit of 20 and 20 polls loaded
     * the next page starts at 20. A null poll list stays null, and polls the mapper returns null
     * for are dropped.
     */
    override fun getUserVotedPolls(
        userId: Int,
        limit: Int,
        loaded: Int
    ): Observable<EntityWrapper<UserVotedPollsData>> {
        val handler = ResponseToWrapperHandler<GetUserVotedPollsNetwork, UserVotedPollsData>()
        return profileApiService.getUserVotedPolls(
            userId = userId,
            limit = limit,
            offset = loaded
        )
            .map { answer ->
                handler.handle(
                    answer,
                    UserVotedPollsData(
                        polls = answer.polls?.mapNotNull { networkData ->
                            userVotedPollMapper.invoke(networkData)
                        },
                        hasMore = answer.hasMore
                    )
                )
            }
            .onErrorReturn {
                it.printStackTrace()
                handler.handleError(it)
            }
    }

    /**
     * A null user list gives an error wrapper built from a new Exception, while an empty list
     * gives success with an empty list. That error is made inside map, so it skips onErrorReturn
     * and prints no stack trace.
     */
    override fun getSimilarUsers(
        userId: Int,
        limit: Int
    ): Observable<EntityWrapper<List<SimilarUser>>> {
        val handler = ResponseToWrapperHandler<SimilarUsersNetwork, List<SimilarUser>>()
        return profileApiService.getSimilarUsers(
            userId = userId,
            limit = limit
        )
            .map { answer ->
                answer.similarUsers?.let { users ->
                    handler.handle(
                        answer,
                        users.mapNotNull { user ->
                            similarUserMapper.toSimilarUser(user)
                        }
                    )
                } ?: handler.handleError(
                    Exception("Error data: 'answer.similarUsers is null'")
                )
            }
            .onErrorReturn {
                it.printStackTrace()
                handler.handleError(it)
            }
    }

    /**
     * Returns the first own property with this id, or null when the profile has none.
     */
    override fun getMyProperty(propertyId: PropertyId): MyProfile.Property? =
        myProfileDataSource.getMyProfile().properties.firstOrNull { property ->
            property.propertyId == propertyId
        }

    // Properties of my profile that have no value filled in
    override fun getMyProperties(): List<MyProfile.Property> =
        myProfileDataSource.getMyProfile().properties.filter { property ->
            when (val data = property.data) {
                is MyProfile.Property.Data.Text ->
                    data.value.isEmpty()
                is MyProfile.Property.Data.Date ->
                    data.value == null
                is MyProfile.Property.Data.SingleItem ->
                    data.value == null
                is MyProfile.Property.Data.Items ->
                    data.value.isEmpty()
                is MyProfile.Property.Data.Location ->
                    data.value == null
                is MyProfile.Property.Data.Dimension ->
                    data.value == null
            }
        }

    /**
     * Uses the same emptiness rules as getMyProperties: an empty text such as "" counts as empty,
     * but " " does not. When the profile has no property with this id, the result is false, so a
     * missing property is reported as not empty.
     */
    override fun isMyPropertyEmpty(propertyId: PropertyId): Boolean =
        myProfileDataSource.getMyProfile().properties.firstOrNull { property ->
            property.propertyId == propertyId
        }?.let { property ->
            when (val data = property.data) {
                is MyProfile.Property.Data.Text ->
                    data.value.isEmpty()
                is MyProfile.Property.Data.Date ->
                    data.value == null
                is MyProfile.Property.Data.SingleItem ->
                    data.value == null
                is MyProfile.Property.Data.Items ->
                    data.value.isEmpty()
                is MyProfile.Property.Data.Location ->
                    data.value == null
                is MyProfile.Property.Data.Dimension ->
                    data.value == null
            }
        } ?: false

    /**
     * combineLatest emits only after both the ads stream and the changes stream have emitted at
     * least once, then again on every later emission of either one. Each emission copies the
     * chosen group with its items replaced by the result of filterActiveItems for the latest
     * closed promotions.
     */
    override fun observeTopAdGroup(): Observable<AdGroupEntity> =
        observeAdGroup { it.topProfileBannerAdGroup }

    /**
     * Same stream as observeTopAdGroup, but for the bottom profile banner group.
     */
    override fun observeBottomAdGroup(): Observable<AdGroupEntity> =
        observeAdGroup { it.bottomProfileBannerAdGroup }

    // The group of the ad config, again after each change of the ads or of the closed promotions
    private fun observeAdGroup(group: (AdConfigEntity) -> AdGroupEntity): Observable<AdGroupEntity> =
        Observable.combineLatest(
            advertisingRepository.observeAds(),
            advertisingRepository.observeAdsChanges()
        ) { ads, closedPromos -> group(ads).let { it.copy(items = it.filterActiveItems(closedPromos)) } }

    // Only news concerning the given user or the whole message/profile state
    override fun getGlobalNewsProvider(userId: Int): Observable<GlobalNewsDataSource.GlobalNews> {
        // Per-user news types pass only when their userId equals the given one, while
        // ReadAllNewMessagesNews and UpdatedMyProfileDataNews pass for every user. Any other type,
        // including the UserBlockNews this class publishes, is dropped by the else branch.
        return globalNewsDataSource.observeNews().filter { news ->
            when (news) {
                is SentGiftNews ->
                    news.userId == userId
                is LikeUserNews ->
                    news.userId == userId
                is SwitchUserFavoriteStatusNews ->
                    news.userId == userId
                is UnreadUserMessagesNews ->
                    news.userId == userId
                is ReadNewMessagesFromUserNews ->
                    news.userId == userId
                is ReadAllNewMessagesNews ->
                    true
                is UpdatedMyProfileDataNews ->
                    true
                else ->
                    false
            }
        }
    }
}
