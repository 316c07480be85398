/*
 * Gson model of the popup response, holding the refresh timeout and the popup plus status fields
 * inherited from NetworkBase.
 */
package com.bratevan.net.models.network.popups

import com.google.gson.annotations.SerializedName
import com.bratevan.net.models.network.NetworkBase

class PopupDataNetwork(
    @SerializedName("refresh_timeout") val refreshTimeout: Int,
    @SerializedName("popup") val popup: PopupItemNetwork
): NetworkBase()
