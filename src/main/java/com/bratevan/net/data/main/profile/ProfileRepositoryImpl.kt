package com.bratevan.net.data.main.profile

import com.bratevan.net.data.common.globalnews.SentGiftNews
import com.bratevan.net.data.main.gifts.GiftDataSource
import com.bratevan.net.models.entities.main.polls.UserVotedPollsData
import com.bratevan.net.models.mappers.main.polls.UserVotedPollMapper
import com.bratevan.net.models.mappers.main.profile.ProfileMapper
import com.bratevan.net.models.mappers.main.similarusers.SimilarUserMapper
import com.bratevan.net.repositories.main.profile.ProfileRepository

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.profile.api.domain.models.DictionaryProperty
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.feature.advertising.api.domain.AdvertisingRepository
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
     * A userId of zero or below is sent as null, so the server looks the profile up by username
     * alone.
     */
    override fun getProfile(
        userId: Int,
        username: String?,
        profileType: ProfileRepository.ProfileType
    ): Observable<EntityWrapper> {
        val handler = ResponseToWrapperHandler()
        // Each call returns a fresh stream that is never terminated by an error. Failures are
        // turned into an error wrapper by onErrorReturn.
        return profileApiService.getProfile(
            userId = if (userId > 0) userId else null,
            username = username,
            type = when (profileType) {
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
                it.printStackTrace()
                handler.handleError(it)
            }
    }

    override fun getUnits(): Units =
        myProfileDataSource.getMyProfile().units

    override fun isMyProfileActive(): Boolean =
        myProfileDataSource.getMyProfile().isActive

    override fun getUnreadMessagesCount(userId: Int): Observable<EntityWrapper> {
        val handler = ResponseToWrapperHandler()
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
     * Returns null when no dictionary property has this id. When several match, the first is used.
     */
    override fun getDictionaryProperty(propertyId: PropertyId): DictionaryProperty? =
        myProfileDataSource.getDictionaryProperties().firstOrNull {
            it.propertyId == propertyId
        }

    override fun setDictionaryString(dictionaryProperty: DictionaryProperty, value: String) {
        myProfileDataSource.saveProperty(
            dictionaryProperty = dictionaryProperty.propertyId,
            values = listOf(
                value
            )
        )
    }

    override fun setDictionaryLong(
        dictionaryProperty: DictionaryProperty,
        value: Long
    ) {
        // The value is epoch milliseconds, formatted in the device's default time zone. For
        // example, 0 gives "1970-01-01" in UTC but "1969-12-31" in any zone west of UTC. The
        // default locale also decides which digits are written.
        val formatter = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        )
        val formatedDate: String = formatter.format(Date(value))
        myProfileDataSource.saveProperty(
            dictionaryProperty = dictionaryProperty.propertyId,
            values = listOf(
                formatedDate
            )
        )
    }

    override fun setDictionaryInt(
        dictionaryProperty: DictionaryProperty,
        value: Int
    ) {
        myProfileDataSource.saveProperty(
            dictionaryProperty = dictionaryProperty.propertyId,
            values = listOf(
                value.toString()
            )
        )
    }

    override fun setDictionaryValues(
        dictionaryProperty: DictionaryProperty,
        values: List<Number>
    ) {
        // Each number is truncated to an Int before it is written as text. For example, 2.7 is
        // saved as "2", and a Long outside the Int range wraps around.
        myProfileDataSource.saveProperty(
            dictionaryProperty = dictionaryProperty.propertyId,
            values = values.map { value ->
                value.toInt().toString()
            }
        )
    }

    /**
     * Only the PaidClose subscription option counts. Every other option gives false.
     */
    override fun isProfileComplete(): Boolean =
        myProfileDataSource.getMyProfile().subscriptionsOption is SubscriptionsOption.PaidClose

    /**
     * Emits the gift prices from giftDataSource.
     */
    override fun observeProfiles(): Observable<*> =
        giftDataSource.getGiftPrices()

    override fun unblockUser(userId: Int): Observable<EntityWrapper> {
        val handler = ResponseToWrapperHandler()
        return profileApiService.unblockUser(userId = userId)
            .map { answer ->
                handler.handle(
                    answer,
                    true
                )
                    .also { wrapper ->
                        if (wrapper.status.isSuccess) {
                            globalNewsDataSource.post(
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

    override fun addToFavorites(userId: Int): Observable<EntityWrapper> {
        val handler = ResponseToWrapperHandler()
        return profileApiService.addToFavorites(userId = userId)
            .map { answer ->
                globalNewsDataSource.post(
                    SwitchUserFavoriteStatusNews(
                        favoriteUserId = userId,
                        isFavorite = true
                    )
                )
                handler.handle(
                    answer,
                    true
                )
            }
            .onErrorReturn {
                it.printStackTrace()
                handler.handleError(it)
            }
    }

    override fun blockUser(userId: Int): Observable<EntityWrapper> {
        val handler = ResponseToWrapperHandler()
        return profileApiService.blockUser(userId = userId)
            .map { answer ->
                handler.handle(
                    answer,
                    true
                )
                    .also { wrapper ->
                        if (wrapper.status.isSuccess) {
                            globalNewsDataSource.post(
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

    override fun removeFromFavorites(userId: Int): Observable<EntityWrapper> {
        val handler = ResponseToWrapperHandler()
        return profileApiService.removeFromFavorites(userId = userId)
            .map { answer ->
                globalNewsDataSource.post(
                    SwitchUserFavoriteStatusNews(
                        favoriteUserId = userId,
                        isFavorite = false
                    )
                )
                handler.handle(
                    answer,
                    true
                )
            }
            .onErrorReturn {
                it.printStackTrace()
                handler.handleError(it)
            }
    }

    override fun getUserVotedPolls(
        userId: Int,
        limit: Int,
        loaded: Int
    ): Observable<EntityWrapper> {
        val handler = ResponseToWrapperHandler()
        // The number of items already loaded is used as the offset. For example, after two pages
        // of 20, loaded = 40 requests items 40 onward.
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
                        isFull = answer.hasMore == false
                    )
                )
            }
            .onErrorReturn {
                it.printStackTrace()
                handler.handleError(it)
            }
    }

    override fun getSimilarUsers(
        userId: Int,
        limit: Int
    ): Observable<EntityWrapper> {
        val handler = ResponseToWrapperHandler()
        return profileApiService.getSimilarUsers(
            userId = userId,
            limit = limit
        )
            .map { answer ->
                answer.similarUsers?.let { users ->
                    handler.handle(
                        answer,
                        users.mapNotNull { user ->
                            similarUserMapper.map(user)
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
     * When several properties share an id, the first one wins. Returns null if none match.
     */
    override fun getProperty(propertyId: PropertyId): MyProfile.Property? =
        myProfileDataSource.getMyProfile().properties.firstOrNull { property ->
            property.propertyId == propertyId
        }

    // Properties of my profile that have no value filled in
    override fun getProperties(): List<MyProfile.Property> =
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
     * Returns true only when the property exists and has no value filled in, using the same
     * emptiness rules as getProperties(). An absent property gives false.
     */
    override fun hasProperty(propertyId: PropertyId): Boolean =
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
     * Emits the ads stream from advertisingRepository.
     */
    override fun observeMyProfile(): Observable<*> =
        advertisingRepository.observeAds()

    /**
     * Emits the ad changes stream from advertisingRepository.
     */
    override fun observeChanges(): Observable<*> =
        advertisingRepository.observeAdsChanges()

    // Only news concerning the given user or the whole message/profile state
    override fun getGlobalNewsProvider(userId: Int): Observable<*> {
        // Any news type not listed here is dropped, including other user-specific news.
        return globalNewsDataSource.observeNews().filter { news ->
            when (news) {
                is SentGiftNews ->
                    news.userId == userId
                is LikeUserNews ->
                    news.userId == userId
                is SwitchUserFavoriteStatusNews ->
                    news.favoriteUserId == userId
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
