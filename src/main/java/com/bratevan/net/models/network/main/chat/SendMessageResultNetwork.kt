/*
 * Chat status response for sending a message, adding the resulting message under the "message"
 * key.
 */
package com.bratevan.net.models.network.main.chat

import com.google.gson.annotations.SerializedName

class SendMessageResultNetwork : ChatStatusNetwork() {

    @SerializedName(value = "message")
    val messageNetwork: MessageNetwork? = null
}
