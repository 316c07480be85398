package com.bratevan.net.presentation.main.chat.composables

import com.bratevan.net.presentation.main.chat.composables.messages.MessageType

/**
 * The history grouped under date labels (newest group and newest message first); [isLoading] is
 * true while a page loads.
 */
data class MessagesData(
    val messages: Map<String, List<MessageType>>,
    val commonInterestsData: CommonInterestsData = CommonInterestsData(),
    val isLoading: Boolean = false,
)

data class CommonInterestsData(val visible: Boolean = false, val city: String = "", val article: String = "")
