/*
 * Parsed reply to sending a gift, which adds a balance number and the gift record under the key
 * gift.
 */
package com.bratevan.net.models.network.main.gifts

import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

class SentGiftNetwork : StatusResponseNetwork() {

    @SerializedName("balance")
    private var balance: Int? = null

    @SerializedName("gift")
    private var gift: GiftNetwork? = null
}
