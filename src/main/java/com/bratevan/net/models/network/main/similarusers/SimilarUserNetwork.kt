/*
 * Describes one similar member as Gson reads it from the similar_members array: ids, profile
 * flags, distance text and photos, reusing the Gender and Photo types from ProfileNetwork. Every
 * field carries @Expose, so it is read by a plain Gson and also by one built to honour only
 * exposed fields. Flags such as online or bold stay raw Int values.
 */
package com.bratevan.net.models.network.main.similarusers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import belrevia.core.network.api.common.profile.ProfileNetwork
import java.util.ArrayList

class SimilarUserNetwork {

    @Expose
    @SerializedName("favorite_status")
    var favoriteStatus: Int? = null
        private set

    @Expose
    @SerializedName("member_id")
    var memberId: Int? = null
        private set

    @Expose
    @SerializedName("name")
    var name: String? = null
        private set

    @Expose
    @SerializedName("age")
    var age: Int? = null
        private set

    /**
     * Unlike distanceShort, this field has no public getter, so only reflection reads it.
     */
    @Expose
    @SerializedName("distance")
    private var distance: String? = null

    @Expose
    @SerializedName("distance_short")
    var distanceShort: String? = null
        private set

    @Expose
    @SerializedName("profile_verified")
    var profileVerified: Int? = null
        private set

    @Expose
    @SerializedName("bold")
    var bold: Int? = null
        private set

    @Expose
    @SerializedName("online")
    var online: Int? = null
        private set

    @Expose
    @SerializedName("total_photos")
    var totalPhotos: Int? = null
        private set

    @Expose
    @SerializedName("gender")
    var gender: ProfileNetwork.Gender? = null
        private set

    @Expose
    @SerializedName("main_photo")
    var mainPhoto: ProfileNetwork.Photo? = null
        private set

    /**
     * Photos and boldPhotos come from separate keys and are never merged here.
     */
    @Expose
    @SerializedName("photos")
    private var photos: ArrayList<ProfileNetwork.Photo>? = null

    @Expose
    @SerializedName("bold_photos")
    var boldPhotos: ArrayList<ProfileNetwork.Photo>? = null
        private set

    companion object
}
