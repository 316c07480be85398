/*
 * Describes one gift record: sender and recipient ids, gift title, icon, order and visibility,
 * plus a nested user block with location, gender and main photo. Every field is private and has no
 * accessor, so outside code reaches the values only through reflection, as Gson does when it fills
 * them. The class is internal, so it is visible only within its module. SentGiftNetwork nests it
 * under the key gift.
 */
package com.bratevan.net.models.network.main.gifts

import com.google.gson.annotations.SerializedName

internal class GiftNetwork {

    @SerializedName("sender_member_id")
    private var senderUserId: Int? = null

    @SerializedName("recipient_member_id")
    private var recipientUserId: Int? = null

    @SerializedName("gift_title")
    private var giftTitle: String? = null

    @SerializedName("gift_icon")
    private var giftIconUrl: String? = null

    @SerializedName("gift_order")
    private var giftOrder: Int? = null

    /**
     * Kept as the raw string from JSON, with no check against a set of allowed values here.
     */
    @SerializedName("gift_visibility")
    private var giftVisibility: String? = null

    @SerializedName("user")
    private var user: UserInfo? = null

    internal class UserInfo {

        @SerializedName("name")
        private var name: String? = null

        @SerializedName("age")
        private var age: Int? = null

        @SerializedName("role")
        private var roleKey: String? = null

        @SerializedName("location")
        private var location: Location? = null

        @SerializedName("gender")
        private var gender: Gender? = null

        @SerializedName("main_photo")
        private var mainPhoto: MainPhoto? = null

        internal class Location {
            @SerializedName("region_name")
            private var regionName: String? = null
        }

        internal class MainPhoto {

            @SerializedName("photo")
            private var photoUrl: String? = null

            /**
             * The three thumbnails come from separate keys, and each may be null on its own.
             */
            @SerializedName("thumb_120x180")
            private var thumbUrl120x180: String? = null

            @SerializedName("thumb_250x250")
            private var thumbUrl250x250: String? = null

            @SerializedName("thumb_500x500")
            private var thumbUrl500x500: String? = null
        }

        internal class Gender {

            @SerializedName("id")
            private var id: Int? = null

            companion object
        }

        companion object
    }

    companion object
}
