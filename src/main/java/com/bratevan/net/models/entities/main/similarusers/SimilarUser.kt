/*
 * Describes one similar user with a gender, status flags, a photo count, photo URLs and a distance
 * title that is already formatted as text.
 */
package com.bratevan.net.models.entities.main.similarusers

data class SimilarUser(
    val userId: Int,
    val name: String,
    val age: Int,
    val gender: Gender,
    val isOnline: Boolean,
    val isHighlighted: Boolean,
    val isFavorite: Boolean,
    val isVerified: Boolean,
    val numberOfPhotos: Int,
    val thumbPhotoUrl: String,
    val mainPhotoUrl: String,
    val photoUrls: List<String>,
    val distanceTitle: String,
) {

    /**
     * Because Gender is sealed with only Female and Male, a when over it can be exhaustive without
     * an else branch.
     */
    sealed class Gender {

        object Female : Gender()

        object Male : Gender()

    }
}
