/*
 * Status response from deleting a message; the "message" payload is parsed into a private field
 * with no accessor here.
 */
package com.bratevan.net.models.network.main.chat

import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

class DeleteMessageResultNetwork : StatusResponseNetwork() {

    @SerializedName(value = "message")
    private val messageNetwork: MessageNetwork? = null
}
