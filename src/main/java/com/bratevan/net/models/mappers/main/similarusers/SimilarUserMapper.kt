/*
 * Converts a nullable network similar-user record into a SimilarUser entity, returning null only
 * when the record itself is null. Missing numbers become 0, missing strings become empty, and
 * integer flags count as true only when they equal 1. The photo list is built from boldPhotos when
 * that list is present, otherwise from the main photo URL.
 */
package com.bratevan.net.models.mappers.main.similarusers

import com.bratevan.net.models.entities.main.similarusers.SimilarUser
import com.bratevan.net.models.network.main.similarusers.SimilarUserNetwork
import belrevia.core.network.api.common.profile.ProfileNetwork

class SimilarUserMapper {

    fun toSimilarUser(similarUserNetwork: SimilarUserNetwork?): SimilarUser? {
        if (similarUserNetwork == null) return null

        return with(similarUserNetwork) {
            val id = memberId ?: 0
            val name = name ?: ""
            val age = age ?: 0
            // Any gender id other than 1, including a missing gender, maps to Female.
            val gender =
                if (gender?.id == 1) SimilarUser.Gender.Male else SimilarUser.Gender.Female
            val isOnline = online == 1
            val isBold = bold == 1
            val isFavorite = favoriteStatus == 1
            val isVip = profileVerified == 1
            val totalPhotos = totalPhotos ?: 0
            val mainPhoto: ProfileNetwork.Photo? = mainPhoto
            val mainPhotoUrl = mainPhoto?.url ?: ""
            val mainPhotoThumbUrl = mainPhoto?.thumbUrl ?: ""
            // A non-null but empty boldPhotos gives an empty list, because the main photo is used
            // only when boldPhotos is null. Photos whose url is null are skipped.
            val allPhotosUrls = mutableListOf<String>().apply {
                val boldPhotos = boldPhotos
                if (boldPhotos != null) {
                    boldPhotos.forEach { photo -> photo.url?.apply { add(this) } }
                } else {
                    mainPhoto?.url?.apply { add(this) }
                }
            }
            val distance = distanceShort ?: ""
            // Arguments are positional, so their order must match the SimilarUser constructor; the
            // thumb URL is passed before the full URL.
            SimilarUser(
                id,
                name,
                age,
                gender,
                isOnline,
                isBold,
                isFavorite,
                isVip,
                totalPhotos,
                mainPhotoThumbUrl,
                mainPhotoUrl,
                allPhotosUrls,
                distance
            )
        }
    }
}
