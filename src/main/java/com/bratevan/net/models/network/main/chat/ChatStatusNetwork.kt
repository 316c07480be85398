/*
 * Gson-mapped chat status fields layered on the shared status response. The class is open so that
 * the send-message result can inherit these fields. Every field defaults to null, so a key absent
 * from the JSON stays null. The three description parts are private and have no accessor in this
 * class.
 */
package com.bratevan.net.models.network.main.chat

import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

open class ChatStatusNetwork : StatusResponseNetwork() {

    @SerializedName(value = "chat_status")
    val chatStatus: String? = null

    @SerializedName(value = "chat_status_description")
    val chatStatusDescription: String? = null

    @SerializedName(value = "chat_status_description_part_1")
    private val chatStatusDescriptionPart1: String? = null

    @SerializedName(value = "chat_status_description_part_2")
    private val chatStatusDescriptionPart2: String? = null

    @SerializedName(value = "chat_status_description_part_3")
    private val chatStatusDescriptionPart3: String? = null

    /**
     * Null unless the response includes the unlock_ways object.
     */
    @SerializedName(value = "unlock_ways")
    val unlockWays: UnlockWays? = null

    /**
     * Both fields are nullable, so a missing key stays null and is distinct from false or zero.
     */
    class UnlockWays {

        @SerializedName(value = "need_abonement")
        val needAbonement: Boolean? = null

        @SerializedName(value = "pay_coins")
        val payCoins: Int? = null
    }

    companion object
}
