/*
 * Holds the immutable screen state for another member's profile: launch data, the loaded profile,
 * poll paging, similar users, ad slots and gift pricing. Status records the overall load outcome,
 * while PollsData keeps its own paging status.
 */
package com.bratevan.net.features.main.profile

import com.bratevan.net.models.entities.main.gifts.GiftPrice
import com.bratevan.net.models.entities.main.polls.UserVotedPoll
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import com.bratevan.net.models.entities.main.similarusers.SimilarUser
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.my_profile_api.domain.models.entity.Units

/**
 * initialData, myGender, myPhotoUrl and units have no defaults, so they must be supplied at
 * construction; the nullable fields start as null.
 */
data class State(
    val initialData: InitialData,
    val myGender: Gender,
    val myPhotoUrl: String,
    val status: Status = Status.Loading,
    val profile: Profile? = null,
    val unreadMessagesCounter: Int = 0,
    val alreadyExistsGifts: List<Profile.GiftsData.Gift> = mutableListOf(),
    val pollsData: PollsData = PollsData(),
    val similarUsers: List<SimilarUser>? = null,
    val units: Units,
    val adConfigTop: AdConfig = AdConfig(),
    val adConfigBottom: AdConfig = AdConfig(),
    val randomGiftPrice: GiftPrice? = null,
    val currentPhotoPosition: Int? = null,

    val matchLikes: Boolean = false
) {
    /**
     * These fields are var, and State.copy copies only the reference, so changing a PollsData in
     * place also changes it in every State copy that shares it. Paging starts at page 1 with 4
     * polls per page.
     */
    data class PollsData(
        var votedPolls: List<UserVotedPoll> = mutableListOf(),
        var status: Status = Status.WaitingNextPortion,
        var page: Int = 1,
        val limit: Int = 4
    ) {
        sealed class Status {
            data object Loading : Status()
            data object Empty : Status()
            data object WaitingNextPortion : Status()
            data object AllReceived : Status()
        }
    }

    /**
     * Only OtherError and the two blocked cases carry a message string.
     */
    sealed class Status {
        data object Loading : Status()
        data class OtherError(val message: String) : Status()
        data object ServiceError : Status()
        data class YouHaveBlocked(val message: String): Status()
        data class YouAreBlocked(val message: String): Status()
        data class Success(val profile: Profile) : Status()
        data object NetworkError : Status()
    }

    /**
     * The default config has no ad item and cannot be closed.
     */
    data class AdConfig(
        val adItem: AdGroupEntity.Item? = null,
        val closeable: Boolean = false
    )

    data class InitialData(
        val userId: Int,
        val userName: String?,
        val name: String,
        val age: Int,
        val gender: Gender?,
        val thumbPhotoUrl: String?,
        val mainPhotoUrl: String?,
        val similarUsersLimit: Int
    )
}
