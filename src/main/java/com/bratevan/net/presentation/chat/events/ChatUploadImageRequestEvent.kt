/*
 * A command with a companion id and an upload id, both 0 unless assigned.
 */
package com.bratevan.net.presentation.chat.events

class ChatUploadImageRequestEvent(val command: Command) {
    enum class Command {
        GIVE_CURRENT_UPLOADS,
        CANCEL_UPLOAD,
    }

    var companionId = 0
    var cancelUploadById: Long = 0
}
