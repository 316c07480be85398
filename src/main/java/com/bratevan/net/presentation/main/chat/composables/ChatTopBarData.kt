package com.bratevan.net.presentation.main.chat.composables

/**
 * The chat's top bar: [title] is the title line (name, age, city), [onlineText] the online
 * text, [avatarUrl] the avatar's address.
 */
data class ChatTopBarData(
    val title: String,
    val onlineText: String,
    val hasActiveStatus: Boolean,
    val hasBlockedStatus: Boolean,
    val hasVip: Boolean,
    val avatarUrl: String,
    val gender: Gender,
) {
    enum class Gender { Female, Male }
}
