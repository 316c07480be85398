package com.bratevan.net.models.entities.main.profiles.memberprofile

import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile

/**
 * Another member's profile as the profile screen shows it, with the viewer's relation to the
 * member (liked, in favourites). The property groups hold what the member told about themselves;
 * ruleIds are the properties the member shows only to members who filled in their own.
 */
data class Profile(
    val userId: Int,
    val name: String,
    val age: Int,
    val gender: Gender,
    val about: String = "",
    val location: Location = Location(),
    val onlineStatus: OnlineStatus = OnlineStatus(),
    val photosData: PhotosData = PhotosData(),
    val giftsData: GiftsData = GiftsData(),
    val isLiked: Boolean = false,
    val isLikedMe: Boolean = false,
    val isLikeStatusLoading: Boolean = false,
    val isInFavorites: Boolean = false,
    val isHighlighted: Boolean = false,
    val hasPhotoAccess: Boolean = true,
    val zodiacSign: ZodiacSign? = null,
    val verification: Verification = Verification(),
    val shareToFriendData: ShareToFriendData? = null,
    val searchCriteria: List<Property> = emptyList(),
    val howToMeet: List<Property> = emptyList(),
    val characteristics: List<Property> = emptyList(),
    val appearanceAndStyle: List<Property> = emptyList(),
    val lifeStyle: List<Property> = emptyList(),
    val interests: List<Property> = emptyList(),
    val future: List<Property> = emptyList(),
    val lifeImportant: List<Property> = emptyList(),
    val ruleIds: List<PropertyId> = emptyList(),
) {

    /**
     * name: the city; title: the region; nearestCity: the city shown under the name.
     */
    data class Location(
        val name: String = "",
        val title: String = "",
        val nearestCity: String = ""
    )

    /**
     * An ordinary member, or the support service (whose chat shows only its name).
     */
    sealed class Role {
        data object User : Role()
        data object Support : Role()
    }

    data class OnlineStatus(
        val status: Status = Status.Offline,
        val title: String = ""
    ) {
        sealed class Status {
            data object Online : Status()
            data object Offline : Status()
        }
    }

    data class PhotosData(
        val mainPhoto: Photo? = null,
        val photos: List<Photo>? = null,
        val total: Int = 0
    ) {
        data class Photo(
            val url: String,
            val previewUrl: String
        )
    }

    data class GiftsData(
        val isGiftGivingAvailable: Boolean = false,
        val gifts: List<Gift> = emptyList()
    ) {
        data class Gift(
            val id: Int,
            val imageUrl: String,
            val senderId: Int,
            val senderName: String,
            val senderPhotoUrl: String?,
            val sentDate: String,
            val isAnonymous: Boolean,
            val message: String
        )
    }

    data class Verification(
        val isVerified: Boolean = false,
        val isVerifiedByFavorite: Boolean = false,
        val isVerifiedByEmail: Boolean = false,
        val isVerifiedByPhoto: Boolean = false,
        val isVerifiedByPhone: Boolean = false,
        val isVerifiedBySocialNetworks: Boolean = false,
        val socialNetworks: List<SocialNetworks> = emptyList()
    )

    data class ShareToFriendData(
        val subject: String,
        val message: String
    )

    /**
     * One property with its values; isFilterApplied marks a rule property hidden from me until I
     * fill in my own.
     */
    data class Property(
        val id: PropertyId?,
        val name: String,
        val summary: String,
        val items: List<Item> = emptyList(),
        val isChips: Boolean = false,
        val isDividersHidden: Boolean = false,
        val isFilterApplied: Boolean = false
    ) {
        data class Item(
            val id: Int,
            val title: String,
            val value: String,
            val isChecked: Boolean = false,
            val state: ItemState = ItemState.Default
        )

        /**
         * Matched: I gave the same value in my own property.
         */
        sealed class ItemState {
            data object Default : ItemState()
            data object Matched : ItemState()
        }
    }

    sealed class ZodiacSign(val title: String) {
        class Aries(title: String) : ZodiacSign(title)
        class Taurus(title: String) : ZodiacSign(title)
        class Gemini(title: String) : ZodiacSign(title)
        class Cancer(title: String) : ZodiacSign(title)
        class Leo(title: String) : ZodiacSign(title)
        class Virgo(title: String) : ZodiacSign(title)
        class Libra(title: String) : ZodiacSign(title)
        class Scorpio(title: String) : ZodiacSign(title)
        class Sagittarius(title: String) : ZodiacSign(title)
        class Capricorn(title: String) : ZodiacSign(title)
        class Aquarius(title: String) : ZodiacSign(title)
        class Pisces(title: String) : ZodiacSign(title)
    }
}

/**
 * How an item of the member's property stands against the same property of mine (filter).
 */
fun getItemState(filter: MyProfile.Property?, itemId: Int): Profile.Property.ItemState =
    if (when (val data = filter?.data) {
            is MyProfile.Property.Data.SingleItem -> data.value?.id == itemId
            is MyProfile.Property.Data.Items -> data.value.any { it.id == itemId }
            is MyProfile.Property.Data.Location -> data.value?.id == itemId
            is MyProfile.Property.Data.Dimension -> data.value?.id == itemId
            else -> false
        }) {
        Profile.Property.ItemState.Matched
    } else {
        Profile.Property.ItemState.Default
    }
