/*
 * Gson model holding the similar members as SimilarUserNetwork items on top of the
 * StatusResponseNetwork envelope.
 */
package com.bratevan.net.models.network.main.profile

import com.bratevan.net.models.network.main.similarusers.SimilarUserNetwork
import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * SimilarMembers/GetSimilarMembers: members like the one shown.
 */
class SimilarUsersNetwork : StatusResponseNetwork() {

    /**
     * Null when the key is absent.
     */
    @SerializedName("similar_members")
    var similarUsers: List<SimilarUserNetwork>? = null
}
