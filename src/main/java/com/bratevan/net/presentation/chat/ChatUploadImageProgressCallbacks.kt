package com.bratevan.net.presentation.chat

import com.bratevan.net.models.entities.chat.MessageEntity
import com.bratevan.net.presentation.chat.events.ChatUploadImageEvent
import com.bratevan.net.presentation.chat.uploadimage.ChatUploadImageRequestBody
import org.greenrobot.eventbus.EventBus

/**
 * Posts the upload's percentage for this template message, so the open chat moves its progress bar.
 */
class ChatUploadImageProgressCallbacks(private val messageEntity: MessageEntity) :
    ChatUploadImageRequestBody.UploadCallbacks {

    override fun onProgressUpdate(path: String?, percentage: Int) {
        val event = ChatUploadImageEvent(ChatUploadImageEvent.UploadStatus.PROGRESS)
        event.companionUserId = messageEntity.recipientUserId
        event.messageEntity = messageEntity
        event.progress = percentage
        EventBus.getDefault().post(event)
    }
}
