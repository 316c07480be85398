package com.bratevan.net.models.network.main.chat

import com.google.gson.annotations.SerializedName

/**
 * Each page of messages comes with the chat status and unlock ways from the parent class.
 */
class GetMessagesResultNetwork : ChatStatusNetwork() {

    @SerializedName("messages")
    val messages: List<MessageNetwork>? = null

    /**
     * Nullable, so a missing key stays null, distinct from false. The envelope (MessageServerModel)
     * reads next_page itself, so this field is left to Gson's exclusion (a second field of that name
     * stops Gson): isNextPage is the page flag.
     */
    @Transient
    val nextPage: Boolean? = null

    @SerializedName(value = "change_email_url")
    private val changeEmailUrl: String? = null

    @SerializedName(value = "filter_type")
    val filterType: String? = null

    @SerializedName(value = "suggested_message")
    private val suggestedMessageNetwork: SuggestedMessageNetwork? = null

    /**
     * Its fields are private, so only Gson populates them.
     */
    class SuggestedMessageNetwork {

        @SerializedName(value = "id")
        private val id: String? = null

        @SerializedName(value = "text")
        private val text: String? = null
    }

    companion object
}
