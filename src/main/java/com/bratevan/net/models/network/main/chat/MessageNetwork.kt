/*
 * Gson model of one chat message, embedded by other responses either singly or as a list. It
 * carries the message, sender and recipient ids, type and status strings, text, an optional image,
 * send and view dates, a view flag and an edit timeout. Every field is nullable, so callers must
 * supply their own defaults.
 */
package com.bratevan.net.models.network.main.chat

import com.google.gson.annotations.SerializedName

class MessageNetwork {

    @SerializedName("msg_id")
    val msgId: Int? = null

    @SerializedName("sender_id")
    val senderId: Int? = null

    @SerializedName("recipient_id")
    val recipientId: Int? = null

    @SerializedName("msg_type")
    val msgType: String? = null

    @SerializedName("msg_status")
    val msgStatus: String? = null

    @SerializedName("text")
    val text: String? = null

    @SerializedName("image")
    val image: ImageNetwork? = null

    @SerializedName("date")
    val date: String? = null

    /**
     * An integer flag, not a Boolean, so readers must compare it to a value.
     */
    @SerializedName("viewed")
    val viewed: Int? = null

    @SerializedName("viewed_date")
    private val viewedDate: String? = null

    @SerializedName(value = "edit_timeout")
    val editTimeout: Int? = null

    /**
     * Image metadata only, with no URL: dimensions for the image and separately for the thumb_500
     * variant, plus cache and receiving flags.
     */
    class ImageNetwork {

        @SerializedName("width")
        val width: Int? = null

        @SerializedName("height")
        val height: Int? = null

        @SerializedName("use_cache")
        val useCache: Int? = null

        @SerializedName("receiving_status")
        val receivingStatus: String? = null

        @SerializedName("thumb_500_height")
        val thumbHeight: Int? = null

        @SerializedName("thumb_500_width")
        val thumbWidth: Int? = null

        companion object
    }

    companion object
}
