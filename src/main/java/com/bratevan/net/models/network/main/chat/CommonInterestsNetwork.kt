/*
 * Gson-mapped status response carrying a text message and an emoji; each stays null when its key
 * is absent.
 */
package com.bratevan.net.models.network.main.chat

import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

class CommonInterestsNetwork : StatusResponseNetwork() {

    @SerializedName(value = "message")
    val message: String? = null

    @SerializedName(value = "emoji")
    val emoji: String? = null
}
