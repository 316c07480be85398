package com.bratevan.net.models.network.main.profile

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * User/GetCountUnreadMessagesByMember: how many of the member's messages I have not read.
 */
class UnreadMessagesCountNetwork : StatusResponseNetwork() {

    @SerializedName("unread_messages")
    var unreadMessagesCount: Int? = null
}
