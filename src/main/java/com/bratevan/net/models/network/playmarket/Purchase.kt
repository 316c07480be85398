package com.bratevan.net.models.network.playmarket

import com.google.gson.annotations.SerializedName

/**
 * A Google Play purchase as the billing managers hand it on: the fields of Google Play's receipt
 * (parsed from originalJson), the receipt itself and its signature, which the server confirms; or
 * an empty purchase marked canceled when the buyer did not pay.
 */
class Purchase {
    @SerializedName("orderId")
    var orderId: String? = null

    @SerializedName("packageName")
    var packageName: String? = null

    @SerializedName("productId")
    var sku: String? = null

    @SerializedName("purchaseTime")
    var purchaseTime: Long = 0

    /** 0 purchased, 1 canceled, 2 refunded. */
    @SerializedName("purchaseState")
    var purchaseState: Int = 0

    @SerializedName("developerPayload")
    var developerPayload: String? = null

    @SerializedName("purchaseToken")
    var purchaseToken: String? = null

    @Transient
    var originalJson: String = ""

    @Transient
    var signature: String = ""

    @Transient
    @get:JvmName("isCanceled")
    var canceled: Boolean = false
}
