package com.bratevan.net.presentation.main.chat.composables

/**
 * The writing bar: with voice recording ([maxVoiceDuration] seconds), without it, or
 * editing a message.
 */
sealed class MessageBarMode {
    data class Default(val maxVoiceDuration: Int) : MessageBarMode()
    data object WithoutVoice : MessageBarMode()
    data class Edit(val messagePlaceholder: String) : MessageBarMode()
}
