// The answer of MemberProfile/GetCounters, for NewEventsCounterDataStore.
package belrevia.core.network.api.member_profile

import belrevia.core.utils.rest.NetworkBase
import com.google.gson.annotations.SerializedName

/**
 * The answer of MemberProfile/GetCounters.
 */
class CountersResultNetwork : NetworkBase() {
    /**
     * Null when the answer has no "counters" object, so a reader must check that before reading
     * any count.
     */
    @SerializedName("counters")
    val counters: Counters? = null

    /**
     * Gson fills each count by its key, and a key missing from the answer leaves its count null
     * rather than zero.
     */
    class Counters {
        @SerializedName("new_messages_total")
        val newMessagesTotal: Int? = null

        @SerializedName("new_visits")
        val newVisits: Int? = null

        @SerializedName("new_likes")
        val newLikes: Int? = null

        @SerializedName("new_likes_match")
        val newLikesMatch: Int? = null

        @SerializedName("new_gifts")
        val newGifts: Int? = null
    }
}
