/*
 * Builds a ProfileHolder from a profile answer: on success the profile with no result code,
 * otherwise a result code chosen by alert code and no profile. Missing fields become 0, empty
 * strings or false, and photos without a URL are dropped.
 */
package com.bratevan.net.models.mappers.main.profile

import com.bratevan.net.data.main.profile.ProfileStringResourcesProvider
import com.bratevan.net.data.units.UnitsStringDataSource
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import com.bratevan.net.models.entities.main.profiles.memberprofile.ProfileHolder
import belrevia.core.network.api.common.profile.GetProfileNetwork
import belrevia.core.network.api.common.profile.ProfileNetwork
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.my_profile_api.domain.models.entity.Units
import kotlin.math.roundToInt

/**
 * Turns the answer to User/GetProfile into the profile the screen shows, or into the reason it
 * can't be shown. Heights and weights are written in the viewer's units.
 */
class ProfileMapper(
    private val myGender: Gender,
    private val stringResourcesProvider: ProfileStringResourcesProvider,
    private val unitsStringDataSource: UnitsStringDataSource,
) {

    fun map(answer: GetProfileNetwork, units: Units): ProfileHolder {
        val message = answer.alertMessage.orEmpty()
        // The two ignore-related alert codes get their own result codes; every other failure is
        // Error with the server's message, empty when null.
        val resultCode = when {
            answer.isSuccess -> null
            answer.alertCode == "user_is_ignoring" -> ProfileHolder.ResultCode.UserIsIgnoring(message)
            answer.alertCode == "you_have_been_ignored" -> ProfileHolder.ResultCode.YouHaveBeenIgnored(message)
            else -> ProfileHolder.ResultCode.Error(message)
        }
        // A successful answer without a user gives both a null profile and a null result code.
        val profile = answer.user?.takeIf { answer.isSuccess }?.let { mapProfile(it, units) }
        return ProfileHolder(profile, resultCode)
    }

    /**
     * Height and weight become properties only when present, so the appearance list can be empty.
     */
    private fun mapProfile(network: ProfileNetwork, units: Units): Profile {
        val photos = network.photos.orEmpty().mapNotNull { mapPhoto(it) }
        // The main photo falls back to the first usable gallery photo, and an empty gallery
        // becomes a list of the main photo alone. total counts the gallery before that, so with
        // totalPhotos null and only a main photo it is 0.
        val mainPhoto = network.mainPhoto?.let { mapPhoto(it) } ?: photos.firstOrNull()
        // The city falls back to the region name, then to an empty string; the location title
        // prefers the region name over the city.
        val city = network.location?.city ?: network.location?.regionName.orEmpty()
        // Gender id 2 is Female and anything else, null included, is Male; flags such as online,
        // bold and canSendGift are true only when equal to 1, and the like and favorite states
        // compare exact strings.
        return Profile(
            userId = network.memberId ?: 0,
            name = network.name.orEmpty(),
            age = network.age ?: 0,
            gender = if (network.gender?.id == 2) Gender.Female else Gender.Male,
            about = network.about.orEmpty(),
            location = Profile.Location(
                name = city,
                title = network.location?.regionName ?: city,
                nearestCity = city
            ),
            onlineStatus = Profile.OnlineStatus(
                status = if (network.online == 1) Profile.OnlineStatus.Status.Online else Profile.OnlineStatus.Status.Offline,
                title = network.onlineAgo.orEmpty()
            ),
            photosData = Profile.PhotosData(
                mainPhoto = mainPhoto,
                photos = photos.ifEmpty { listOfNotNull(mainPhoto) },
                total = network.totalPhotos ?: photos.size
            ),
            giftsData = Profile.GiftsData(isGiftGivingAvailable = network.canSendGift == 1),
            isLiked = network.likeStatus == "like",
            isLikedMe = network.receivedLikeStatus == "like",
            isInFavorites = network.userOwnerContact == "favorite",
            isHighlighted = network.bold == 1,
            verification = Profile.Verification(isVerified = network.profileVerified == 1),
            shareToFriendData = network.shareToFriend?.let {
                // A missing subject or message becomes an empty string; no shareToFriend object
                // gives null.
                Profile.ShareToFriendData(it.subject.orEmpty(), it.message.orEmpty())
            },
            appearanceAndStyle = listOfNotNull(
                network.height?.let { Profile.Property(PropertyId.Height, stringResourcesProvider.getHeightLabel(), formatHeight(it, units)) },
                network.weight?.let { Profile.Property(PropertyId.Weight, stringResourcesProvider.getWeightLabel(), formatWeight(it, units)) }
            )
        )
    }

    private fun mapPhoto(network: ProfileNetwork.Photo): Profile.PhotosData.Photo? {
        // A null or empty URL drops the photo; a missing thumbnail falls back to the full URL.
        val url = network.url?.takeIf { it.isNotEmpty() } ?: return null
        return Profile.PhotosData.Photo(url = url, previewUrl = network.thumbUrl ?: url)
    }

    private fun formatHeight(centimeters: Int, units: Units): String {
        // Converts to whole inches before splitting into feet and inches: 180 cm is 70.87 inches,
        // rounded to 71, shown as 5'11".
        val totalInches = (centimeters / 2.54).roundToInt()
        val british = "${totalInches / 12}'${totalInches % 12}\""
        return when (units) {
            Units.Metric -> unitsStringDataSource.formatHeightCentimeters(centimeters)
            Units.British -> unitsStringDataSource.formatHeightBritish(british)
            Units.Mixed -> unitsStringDataSource.formatHeightImperialMetric(centimeters, british)
        }
    }

    private fun formatWeight(kilograms: Int, units: Units): String {
        // Rounds to whole pounds: 70 kg is 154.32, giving 154.
        val pounds = (kilograms * 2.20462).roundToInt()
        return when (units) {
            Units.Metric -> unitsStringDataSource.formatWeightKilograms(kilograms)
            Units.British -> unitsStringDataSource.formatWeightPounds(pounds)
            Units.Mixed -> unitsStringDataSource.formatWeightImperialMetric(kilograms, pounds)
        }
    }
}
