/*
 * Status response that starts a rewarded session; rewarded_id is exposed, while rewarded_count is
 * parsed into a private field with no accessor.
 */
package com.bratevan.net.models.network.main.chat

import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

class StartRewardedNetwork : StatusResponseNetwork() {

    @SerializedName(value = "rewarded_id")
    val rewardedId: Int? = null

    @SerializedName(value = "rewarded_count")
    private val rewardedCount: Int? = null
}
