/*
 * Declares what callers can do with profiles. Remote-style lookups and actions return Observables
 * of EntityWrapper, or of ad and news values. Settings and the user's own profile properties are
 * read and written synchronously.
 */
package com.bratevan.net.repositories.main.profile

import com.bratevan.net.models.entities.main.gifts.GiftPrice
import com.bratevan.net.models.entities.main.polls.UserVotedPollsData
import com.bratevan.net.models.entities.main.profiles.memberprofile.ProfileHolder
import com.bratevan.net.models.entities.main.similarusers.SimilarUser
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.profile.api.domain.models.DictionaryProperty
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.my_profile_api.domain.models.entity.Units
import io.reactivex.Observable

interface ProfileRepository {

    /**
     * Callers that leave profileType out get Full, and username may be null.
     */
    fun getProfile(userId: Int, username: String?, profileType: ProfileType = ProfileType.Full): Observable<EntityWrapper<ProfileHolder>>

    fun getUnits(): Units

    fun isMyProfileHighlighted(): Boolean

    fun getUnreadMessageCount(userId: Int): Observable<EntityWrapper<Int>>

    /**
     * Returns null when no dictionary entry exists for the id.
     */
    fun getDictionaryProperty(propertyId: PropertyId): DictionaryProperty?

    fun setMyPropertyStringValue(dictionaryProperty: DictionaryProperty, value: String)

    /**
     * The setters differ only in the type of value they take: a String, a Long, an Int, or a list
     * of numbers.
     */
    fun setMyPropertyLongValue(dictionaryProperty: DictionaryProperty, value: Long)

    fun setMyPropertyValue(dictionaryProperty: DictionaryProperty, value: Int)

    fun setMyPropertyValues(dictionaryProperty: DictionaryProperty, values: List<Number>)

    fun isAdCloseButtonNeeded(): Boolean

    fun getGiftPrices(): Observable<EntityWrapper<List<GiftPrice>>>

    fun unblockUser(userId: Int): Observable<EntityWrapper<Boolean>>

    fun addToFavorites(userId: Int): Observable<EntityWrapper<Boolean>>

    fun blockUser(userId: Int): Observable<EntityWrapper<Boolean>>

    fun removeFromFavorites(userId: Int): Observable<EntityWrapper<Boolean>>

    /**
     * limit sets the page size and loaded is the number of items the caller already holds.
     */
    fun getUserVotedPolls(userId: Int, limit: Int, loaded: Int): Observable<EntityWrapper<UserVotedPollsData>>

    fun getSimilarUsers(userId: Int, limit: Int): Observable<EntityWrapper<List<SimilarUser>>>

    /**
     * Returns null when the user's own profile has no such property.
     */
    fun getMyProperty(propertyId: PropertyId): MyProfile.Property?

    fun getMyProperties(): List<MyProfile.Property>

    /**
     * Gives a yes-or-no answer about the user's own property with the given id.
     */
    fun isMyPropertyEmpty(propertyId: PropertyId): Boolean

    /**
     * The ad group of the banner above the profile, without the promotions I closed.
     */
    fun observeTopAdGroup(): Observable<AdGroupEntity>

    /**
     * The ad group of the banner below the profile, without the promotions I closed.
     */
    fun observeBottomAdGroup(): Observable<AdGroupEntity>

    /**
     * Gives an Observable of GlobalNewsDataSource.GlobalNews values for the given user id.
     */
    fun getGlobalNewsProvider(userId: Int): Observable<GlobalNewsDataSource.GlobalNews>

    /**
     * Sealed with exactly two data objects, so a when over ProfileType that covers Short and Full
     * needs no else branch.
     */
    sealed class ProfileType {

        data object Short : ProfileType()

        data object Full : ProfileType()
    }
}
