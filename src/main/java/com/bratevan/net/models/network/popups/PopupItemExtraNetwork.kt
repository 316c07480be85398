/*
 * Gson model of a popup's optional content; every field is nullable and is passed on as is by the
 * mapper.
 */
package com.bratevan.net.models.network.popups

import com.google.gson.annotations.SerializedName

class PopupItemExtraNetwork(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("button_title") val buttonTitle: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("target_url") val targetUrl: String?,
    @SerializedName("trial_days") val trialDays: Int?
)
