package com.bratevan.net.presentation.main.chat.composables

/**
 * The chat's top bar: [imageUrl] is the title line (name, age, city), [profileId] the online
 * text, [chatName] the avatar's address.
 */
data class ChatTopBarData(
    val imageUrl: String,
    val profileId: String,
    val hasActiveStatus: Boolean,
    val hasBlockedStatus: Boolean,
    val hasVip: Boolean,
    val chatName: String,
    val gender: Gender,
) {
    enum class Gender { Female, Male }
}
