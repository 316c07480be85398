package com.bratevan.net.repositories.main.profile

import belrevia.core.profile.api.domain.models.DictionaryProperty
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.my_profile_api.domain.models.entity.Units
import io.reactivex.Observable

interface ProfileRepository {

    /**
     * Callers that omit profileType get the Full profile.
     */
    fun getProfile(userId: Int, username: String, profileType: ProfileType = ProfileType.Full): Observable<MyProfile>

    fun observeProfiles(): Observable<List<Int>>

    fun observeMyProfile(): Observable<MyProfile>

    fun getUserPhotos(userId: Int): Observable<List<MyProfile.Photo2>>

    fun observeLikes(userId: Int): Observable<Boolean>

    fun getUnits(): Units

    fun observeUser(userId: Int): Observable<MyProfile>

    fun isLoaded(): Boolean

    fun getPhotos(userId: Int, limit: Int, offset: Int): Observable<List<MyProfile.Photo2>>

    fun getProperty(propertyId: PropertyId): MyProfile.Property

    fun setDictionaryValues(dictionaryProperty: DictionaryProperty, values: List<Int>)

    fun getProperties(): List<MyProfile.Property>

    fun observeProfileById(userId: Int): Observable<MyProfile>

    fun hasProperty(propertyId: PropertyId): Boolean

    fun setDictionaryString(dictionaryProperty: DictionaryProperty, value: String)

    fun setDictionaryInt(dictionaryProperty: DictionaryProperty, id: Int)

    /**
     * Emits Unit only. Subscribers learn that something changed and must query for the new state
     * themselves.
     */
    fun observeChanges(): Observable<Unit>

    fun getDictionaryProperty(propertyId: PropertyId): DictionaryProperty?

    fun isProfileComplete(): Boolean

    fun observeUserStatus(userId: Int): Observable<Boolean>

    fun setDictionaryLong(dictionaryProperty: DictionaryProperty, value: Long)

    fun observeUserPhotos(userId: Int): Observable<List<MyProfile.Photo2>>

    fun getLimitedPhotos(userId: Int, limit: Int): Observable<List<MyProfile.Photo2>>

    /**
     * Sealed with two object cases, so a when over ProfileType is exhaustive without an else
     * branch. Adding a case forces every such when to be updated.
     */
    sealed class ProfileType {

        data object Short : ProfileType()

        data object Full : ProfileType()
    }
}
