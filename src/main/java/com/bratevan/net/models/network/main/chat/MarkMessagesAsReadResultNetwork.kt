/*
 * Status response from marking messages as read, returning unread counters; only the overall
 * new_messages_total is public.
 */
package com.bratevan.net.models.network.main.chat

import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

class MarkMessagesAsReadResultNetwork : StatusResponseNetwork() {

    @SerializedName("counters")
    val counter: Counter? = null

    /**
     * Counters default to 0 rather than null, so a missing key reads as zero unread messages.
     */
    class Counter {
        @SerializedName("new_messages_total_1")
        private val newMessagesTotal1: Int = 0

        @SerializedName("new_messages_total")
        val newMessagesTotal: Int = 0

        @SerializedName("new_messages_total_4")
        private val newMessagesTotal4: Int = 0

    }

}
