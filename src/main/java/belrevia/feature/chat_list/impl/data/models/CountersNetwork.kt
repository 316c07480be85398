/*
 * Gson model of the status answer to marking all messages as read, which carries the member's
 * counters afterwards; counters stays null when that key is absent.
 */
package belrevia.feature.chat_list.impl.data.models

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * Messages/MarkAllMessagesAsRead: the member's counters after the marking.
 */
class CountersNetwork : StatusResponseNetwork() {

    @SerializedName("counters")
    val counters: Counters? = null

    class Counters {
        /**
         * 0 is only the Kotlin initializer; Gson writes the JSON value over it.
         */
        @SerializedName("new_messages_total")
        val newMessagesTotal: Int = 0
    }
}
