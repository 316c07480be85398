/*
 * Status response holding one suggested hint with its text and numeric id, mapped from the
 * suggested_messages key to a single Item object rather than a list.
 */
package com.bratevan.net.models.network.main.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

class HintSuggestedNetwork : StatusResponseNetwork() {

    @Expose
    @SerializedName("suggested_messages")
    val item: Item? = null

    class Item {
        @Expose
        @SerializedName("text")
        val text: String? = null

        @Expose
        @SerializedName("id")
        val id: Int? = null

    }
}
