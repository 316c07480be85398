/*
 * Status response reporting a receiving_status string, the same key that each MessageNetwork image
 * carries; null when absent.
 */
package com.bratevan.net.models.network.main.chat

import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

class ReceivingStatusResultNetwork : StatusResponseNetwork() {

    @SerializedName("receiving_status")
    val receivingStatus: String? = null

    companion object
}
