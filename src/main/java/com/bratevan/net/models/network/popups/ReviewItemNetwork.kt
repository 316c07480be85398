/*
 * Holds one review's message, photo URL and name, which Gson fills from the JSON keys title, url
 * and name.
 */
package com.bratevan.net.models.network.popups

import com.google.gson.annotations.SerializedName

class ReviewItemNetwork (
        @field:SerializedName("title")
        var reviewMessage: String? = null,
        @field:SerializedName("url")
        var photoUrl: String? = null,
        @field:SerializedName("name")
        var name: String? = null
) {
}
