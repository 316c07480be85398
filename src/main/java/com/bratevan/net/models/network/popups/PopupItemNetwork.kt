/*
 * Gson model of one popup as the server sends it, with a type string and a modal integer that the
 * mapper turns into typed values.
 */
package com.bratevan.net.models.network.popups

import com.google.gson.annotations.SerializedName

class PopupItemNetwork(
    @SerializedName("id") val id: Int,
    @SerializedName("design_id") val designId: Int,
    @SerializedName("type") val type: String,
    @SerializedName("modal") val modal: Int,
    @SerializedName("extra") val extra: PopupItemExtraNetwork?,
    @SerializedName("android_id") val productId: String
) {
    companion object {
        const val TYPE_TRIAL_TARIFF_DELAYED = "trial_tariff_delayed"
    }

    /**
     * Only the value 1 means modal; 0 or any other number reads as false.
     */
    val isModal: Boolean
        get() = modal == 1
}
