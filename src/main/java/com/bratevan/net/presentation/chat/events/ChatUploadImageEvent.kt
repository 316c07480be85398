/*
 * Carries one update about a chat image upload; errorMessage and messageEntity are lateinit, so
 * reading either before it is assigned throws.
 */
package com.bratevan.net.presentation.chat.events

import com.bratevan.net.models.entities.chat.MessageEntity

class ChatUploadImageEvent(val uploadStatus: UploadStatus) {
    enum class UploadStatus {
        PROGRESS,
        SUCCESS,
        ERROR,
        CANCEL,
    }

    lateinit var errorMessage: String
    var progress = 0
    lateinit var messageEntity: MessageEntity
    var companionUserId = 0
    var retry = false
}
