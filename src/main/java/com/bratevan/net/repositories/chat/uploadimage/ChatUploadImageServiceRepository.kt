/*
 * Sends chat images through a remote API, either by uploading new image data or by reusing an
 * image the server already stores, and can check by hash whether an image already exists there.
 * Each method passes fixed service and task names and the message type to
 * ChatUploadImageApiService and maps the raw reply to a domain entity with an injected mapper. The
 * class holds no state and does not tie the calls together, so a caller choosing between upload
 * and reuse must run the check itself.
 */
package com.bratevan.net.repositories.chat.uploadimage

import com.bratevan.net.data.chat.uploadimage.ChatUploadImageApiService
import com.bratevan.net.models.entities.chat.SendMessageEntity
import com.bratevan.net.models.entities.chat.images.ChatImageCheckExistEntity
import com.bratevan.net.models.mappers.chat.SendMessageMapper
import com.bratevan.net.models.mappers.chat.images.ChatImageCheckExistMapper
import com.bratevan.net.presentation.chat.uploadimage.ChatUploadImageRequestBody

import io.reactivex.Single

/**
 * Chat upload image service repository
 */
class ChatUploadImageServiceRepository(
    private val chatUploadImageApiService: ChatUploadImageApiService,
    private val chatImageCheckExistMapper: ChatImageCheckExistMapper,
    private val sendMessageMapper: SendMessageMapper
) {

    /**
     * Only the existence check uses the images service; both send methods share the messages
     * service, the send task and the message type, and differ only in their payload.
     */
    companion object {
        private const val SERVICE_MESSAGES_IMAGES = "MessagesImages"
        private const val SERVICE_MESSAGES = "Messages"
        private const val TASK_CHECK_EXISTS = "CheckExists"
        private const val TASK_SEND_MESSAGE = "SendMessage"
        private const val MESSAGE_TYPE = "image_media"
    }

    /**
     * Checking that image exist task
     */
    fun isImageExist(
        md5Hash: String
    ): Single<ChatImageCheckExistEntity> {
        // The hash is passed on unchecked; the mapper runs only on a successful reply, and errors
        // pass through the Single unchanged.
        return chatUploadImageApiService.taskCheckExists(
            SERVICE_MESSAGES_IMAGES,
            TASK_CHECK_EXISTS,
            md5Hash
        )
            .map(chatImageCheckExistMapper::transform)
    }

    /**
     * Send image message
     */
    fun sendImageMessage(
        companionUserId: Int,
        progressRequestBody: ChatUploadImageRequestBody
    ): Single<SendMessageEntity> {
        // The request body carries the image data, and the reply goes through the same mapper as a
        // reuse send.
        return chatUploadImageApiService.taskSendImageMessage(
            SERVICE_MESSAGES,
            TASK_SEND_MESSAGE,
            companionUserId,
            MESSAGE_TYPE,
            progressRequestBody
        )
            .map(sendMessageMapper::transform)
    }

    /**
     * Send exists image message
     */
    fun sendExistsImageMessage(
        companionUserId: Int,
        existsImageId: Int
    ): Single<SendMessageEntity> {
        // Sends a stored image id instead of image data.
        return chatUploadImageApiService.taskSendExistsImageMessage(
            SERVICE_MESSAGES,
            TASK_SEND_MESSAGE,
            companionUserId,
            MESSAGE_TYPE,
            existsImageId
        )
            .map(sendMessageMapper::transform)

    }
}
