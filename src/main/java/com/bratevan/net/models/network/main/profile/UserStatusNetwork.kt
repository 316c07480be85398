package com.bratevan.net.models.network.main.profile

import belrevia.core.utils.rest.models.StatusResponseNetwork
import com.google.gson.annotations.SerializedName

/**
 * User/SwitchContactStatus: the list the member is in for me after the change ("favorite",
 * "inbox", "ignore").
 */
class UserStatusNetwork : StatusResponseNetwork() {

    @SerializedName("user_id")
    var userId: Int? = null

    @SerializedName("user_owner_contact")
    var userOwnerContact: String? = null
}
