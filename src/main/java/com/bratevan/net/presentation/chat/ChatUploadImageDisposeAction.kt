package com.bratevan.net.presentation.chat

import com.bratevan.net.models.entities.chat.MessageEntity
import com.bratevan.net.presentation.chat.events.ChatUploadImageEvent
import io.reactivex.functions.Action
import org.greenrobot.eventbus.EventBus

/**
 * Runs when an upload is disposed before it ends (the member cancelled it): the template is marked
 * cancelled and the open chat is told, so it can offer to send it again.
 */
class ChatUploadImageDisposeAction(private val messageEntity: MessageEntity) : Action {

    override fun run() {
        messageEntity.templateStatus = MessageEntity.TemplateStatus.CANCEL
        val event = ChatUploadImageEvent(ChatUploadImageEvent.UploadStatus.CANCEL)
        event.companionUserId = messageEntity.recipientUserId
        event.messageEntity = messageEntity
        EventBus.getDefault().post(event)
    }
}
