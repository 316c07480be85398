/*
 * Gson model of the contacts answer, a status response built on StatusResponseNetwork that adds a
 * list of contacts. Each contact pairs message counters, the last message and the other member's
 * user data. The nested classes mirror the JSON nesting: gender is an object that holds only an
 * id, and photos are a list of objects that each hold one thumbnail URL. Every field is nullable
 * with a null default. Gson fills these vals by reflection, so a key absent from the JSON stays
 * null and readers must handle null at every level.
 */
package belrevia.feature.chat_list.impl.data.models

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * Contacts/GetListContacts: a page of the member's contacts. An empty list answers "no_result"
 * with the title and text to show instead.
 */
class ContactsNetwork : StatusResponseNetwork() {

    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("contacts")
    val contacts: List<ContactNetwork>? = null

    /**
     * One entry of the list: counters of the conversation, its last message, the other member and
     * the typing flag.
     */
    class ContactNetwork {

        @SerializedName("total_messages")
        val totalMessages: Int? = null

        @SerializedName("unread_messages")
        val unreadMessages: Int? = null

        /**
         * Null when the JSON has no last_message object.
         */
        @SerializedName("last_message")
        val lastMessage: LastMessageNetwork? = null

        @SerializedName("user")
        val user: UserNetwork? = null

        /** 1 while the contact is typing a message to the member. */
        @SerializedName("is_typing")
        val isTyping: Int? = null
    }

    class LastMessageNetwork {

        @SerializedName("msg_id")
        val msgId: Int? = null

        @SerializedName("sender_id")
        val senderId: Int? = null

        /** "" for text, "image_media", "voice_media". */
        @SerializedName("msg_type")
        val msgType: String? = null

        /** "", "edit" or "delete". */
        @SerializedName("msg_status")
        val msgStatus: String? = null

        @SerializedName("text")
        val text: String? = null

        @SerializedName("viewed")
        val viewed: Int? = null
    }

    class UserNetwork {

        @SerializedName("member_id")
        val memberId: Int? = null

        @SerializedName("name")
        val name: String? = null

        /**
         * An object that carries only a numeric id, not a plain value.
         */
        @SerializedName("gender")
        val gender: GenderNetwork? = null

        @SerializedName("city")
        val city: String? = null

        @SerializedName("online")
        val online: Int? = null

        /**
         * Each photo offers only the 250x250 thumbnail; the list may be null or empty.
         */
        @SerializedName("photos")
        val photos: List<PhotoNetwork>? = null

        @SerializedName("is_verified")
        val isVerified: Int? = null

        @SerializedName("is_support")
        val isSupport: Int? = null

        @SerializedName("is_bold")
        val isBold: Int? = null

        /** "favorite", "inbox" or "ignore". */
        @SerializedName("user_owner_contact")
        val userOwnerContact: String? = null
    }

    class GenderNetwork {
        @SerializedName("id")
        val id: Int? = null
    }

    class PhotoNetwork {
        /**
         * The Kotlin name drops the size that the JSON key carries.
         */
        @SerializedName("thumb_250x250")
        val thumb: String? = null
    }
}
