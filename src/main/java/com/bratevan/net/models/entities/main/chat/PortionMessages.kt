/*
 * Holds one page of messages with the chat status and whether another page can be loaded.
 */
package com.bratevan.net.models.entities.main.chat

data class PortionMessages(
    val portionData: PortionData,
    val availableNextPortion: Boolean
) {
    class PortionData(
        val chatStatus: ChatStatus,
        val portion: List<Message>
    )
}
