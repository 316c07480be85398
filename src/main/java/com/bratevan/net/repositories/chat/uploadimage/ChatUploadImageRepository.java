/*
 * Sends image messages into a chat and asks the server whether an image is already known,
 * converting each raw response with its own mapper. The existence check goes to the
 * "MessagesImages" service. Both send paths go to "Messages" with the same "SendMessage" task and
 * the fixed "image_media" type, and differ only in payload: a full upload body or the id of an
 * existing image. This class does not link the check to either send, so the choice between them is
 * left to the caller.
 */
package com.bratevan.net.repositories.chat.uploadimage;

import com.bratevan.net.data.chat.uploadimage.ChatUploadImageApiServiceOld;
import com.bratevan.net.models.entities.chat.SendMessageEntity;
import com.bratevan.net.models.entities.chat.images.ChatImageCheckExistEntity;
import com.bratevan.net.models.mappers.chat.SendMessageMapper;
import com.bratevan.net.models.mappers.chat.images.ChatImageCheckExistMapper;
import com.bratevan.net.presentation.chat.uploadimage.ChatUploadImageRequestBody;

import io.reactivex.Single;

public class ChatUploadImageRepository {

    private static final String SERVICE_MESSAGES = "Messages";
    private static final String SERVICE_MESSAGES_IMAGES = "MessagesImages";

    private static final String TASK_SEND_MESSAGE = "SendMessage";
    private static final String TASK_CHECK_EXISTS = "CheckExists";

    /**
     * Sent as the message type on both send paths, so an uploaded image and a reused one arrive as
     * the same kind of message.
     */
    private static final String MESSAGE_TYPE = "image_media";

    private final ChatUploadImageApiServiceOld chatUploadImageApiService;

    private final ChatImageCheckExistMapper chatImageCheckExistMapper;
    private final SendMessageMapper sendMessageMapper;

    public ChatUploadImageRepository(
            ChatUploadImageApiServiceOld chatUploadImageApiService,
            ChatImageCheckExistMapper chatImageCheckExistMapper,
            SendMessageMapper sendMessageMapper
    ) {
        this.chatUploadImageApiService = chatUploadImageApiService;

        this.chatImageCheckExistMapper = chatImageCheckExistMapper;
        this.sendMessageMapper = sendMessageMapper;
    }

    /**
     * The serial is passed unchanged as the lookup key, and the mapper turns the answer into a
     * ChatImageCheckExistEntity.
     */
    public Single<ChatImageCheckExistEntity> isImageExist(String serial) {
        return chatUploadImageApiService.taskCheckExists(SERVICE_MESSAGES_IMAGES, TASK_CHECK_EXISTS, serial)
                .map(chatImageCheckExistMapper::transform);
    }

    /**
     * Carries the image data in the request body for the given chat. The result is mapped with the
     * same SendMessageMapper as sendExistsImageMessage, so both paths yield a SendMessageEntity.
     */
    public Single<SendMessageEntity> sendImageMessage(int chatId, ChatUploadImageRequestBody chatUploadImageRequestBody) {
        return chatUploadImageApiService.taskSendImageMessage(SERVICE_MESSAGES, TASK_SEND_MESSAGE,
                chatId, MESSAGE_TYPE, chatUploadImageRequestBody)
                .map(sendMessageMapper::transform);
    }

    /**
     * Sends only the imageId of an image the server already holds, in place of a new upload body.
     */
    public Single<SendMessageEntity> sendExistsImageMessage(int chatId, int imageId) {
        return chatUploadImageApiService.taskSendExistsImageMessage(SERVICE_MESSAGES, TASK_SEND_MESSAGE,
                chatId, MESSAGE_TYPE, imageId)
                .map(sendMessageMapper::transform);
    }
}
