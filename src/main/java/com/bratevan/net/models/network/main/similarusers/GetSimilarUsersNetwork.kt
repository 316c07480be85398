/*
 * Parsed reply whose similar_members array Gson turns into SimilarUserNetwork items; a missing key
 * leaves the list null.
 */
package com.bratevan.net.models.network.main.similarusers

import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

class GetSimilarUsersNetwork : StatusResponseNetwork() {
    @SerializedName("similar_members")
    var similarUsers: List<SimilarUserNetwork>? = null
        private set
}
