/*
 * Status response that ends a rewarded session and reports rewarded_seconds as a nullable count,
 * null when the key is absent.
 */
package com.bratevan.net.models.network.main.chat

import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

class EndRewardedNetwork : StatusResponseNetwork() {

    @SerializedName(value = "rewarded_seconds")
    val rewardedSeconds: Int? = null
}
