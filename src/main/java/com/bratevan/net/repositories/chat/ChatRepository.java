/*
 * Turns chat API calls into domain entities and builds local placeholder messages. Most network
 * methods call ChatApiService or ChatImagesApiService with a fixed service name and task name,
 * then map the raw response through the matching mapper inside the returned Single, so nothing is
 * sent until that Single is subscribed. Draft text is kept per user in UnsetMessagesDataStore and
 * image URLs come from ChatImageUrlFactory. getTemplateMessage and getTemplateImageMessage create
 * outgoing messages marked as templates in SENDING state.
 */
package com.bratevan.net.repositories.chat;

import android.graphics.BitmapFactory;
import android.util.Log;

import com.bratevan.net.data.chat.ChatApiService;
import com.bratevan.net.data.chat.ChatImageUrlFactory;
import com.bratevan.net.data.chat.ChatImagesApiService;
import com.bratevan.net.data.chat.unsetmessages.UnsetMessagesDataStore;
import com.bratevan.net.models.EntitiesWrapper;
import com.bratevan.net.models.entities.OnlyStatusResultEntity;
import com.bratevan.net.models.entities.chat.DeleteMessageEntity;
import com.bratevan.net.models.entities.chat.EditMessageEntity;
import com.bratevan.net.models.entities.chat.ImageParams;
import com.bratevan.net.models.entities.chat.MarkAllMessagesAsReadResultEntity;
import com.bratevan.net.models.entities.chat.MessageEntity;
import com.bratevan.net.models.entities.chat.PortionMessagesEntity;
import com.bratevan.net.models.entities.chat.SendMessageEntity;
import com.bratevan.net.models.entities.chat.images.ImageMessagesAccessStatusEntity;
import com.bratevan.net.models.mappers.OnlyStatusResultMapper;
import com.bratevan.net.models.mappers.chat.DeleteMessageMapper;
import com.bratevan.net.models.mappers.chat.EditMessageMapper;
import com.bratevan.net.models.mappers.chat.MarkAllMessagesAsReadResultMapper;
import com.bratevan.net.models.mappers.chat.MessageMapper;
import com.bratevan.net.models.mappers.chat.PortionMessagesMapper;
import com.bratevan.net.models.mappers.chat.SendMessageMapper;
import com.bratevan.net.models.mappers.chat.images.ImageMessagesAccessStatusMapper;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Date;

public class ChatRepository {

    /**
     * Service name used only by the two image-permission methods; every other call goes to
     * SERVICE.
     */
    private static final String SERVICE_MESSAGES_IMAGES = "MessagesImages";
    private static final String SERVICE = "Messages";
    /**
     * Task names sent with each API call; each method pairs one of these with SERVICE or
     * SERVICE_MESSAGES_IMAGES.
     */
    private static final String TASK_MARK_MESSAGES_AS_READ = "MarkMessagesAsRead";
    private static final String TASK_GET_MESSAGES = "GetMessages";
    private static final String TASK_SEND_MESSAGE = "SendMessage";
    private static final String TASK_EDIT_MESSAGE = "EditMessage";
    private static final String TASK_DELETE_MESSAGE = "DeleteMessage";
    private static final String TASK_MARK_ALL_MESSAGES_AS_READ = "MarkAllMessagesAsRead";
    private static final String TASK_START_TYPING = "StartTypingMessage";
    private static final String TASK_STOP_TYPING = "StopTypingMessage";
    private static final String TASK_CHECK_EXISTS = "CheckExists";
    private static final String TASK_GET_RECEIVING_STATUS = "GetReceivingStatus";
    private static final String TASK_SET_RECEIVING_STATUS = "SetReceivingStatus";

    /**
     * Numeric codes sent by setImageMessagesAccessStatus: ALLOWED maps to 1 and every other access
     * value to 0.
     */
    private static final int RECEIVING_STATUS_BLOCKED = 0;
    private static final int RECEIVING_STATUS_ACCEPT = 1;

    private final ChatApiService chatApiService;
    private final ChatImagesApiService chatImagesApiService;

    private final ChatImageUrlFactory chatImageUrlFactory;
    private final UnsetMessagesDataStore unsetMessagesDataStore;

    private final MarkAllMessagesAsReadResultMapper markAllMessagesAsReadResultMapper;
    private final PortionMessagesMapper portionMessagesMapper;
    private final SendMessageMapper sendMessageMapper;
    private final EditMessageMapper editMessageMapper;
    private final DeleteMessageMapper deleteMessageMapper;
    private final OnlyStatusResultMapper onlyStatusResultMapper;
    private final MessageMapper messageMapper;
    private final ImageMessagesAccessStatusMapper imageMessagesAccessStatusMapper;

    @SuppressWarnings("WeakerAccess")
    public ChatRepository(ChatApiService chatApiService,
                          ChatImagesApiService chatImagesApiService,
                          ChatImageUrlFactory chatImageUrlFactory,
                          UnsetMessagesDataStore unsetMessagesDataStore,
                          PortionMessagesMapper portionMessagesMapper,
                          MessageMapper messageMapper,
                          ImageMessagesAccessStatusMapper imageMessagesAccessStatusMapper,
                          SendMessageMapper sendMessageMapper,
                          EditMessageMapper editMessageMapper,
                          DeleteMessageMapper deleteMessageMapper,
                          MarkAllMessagesAsReadResultMapper markAllMessagesAsReadResultMapper,
                          OnlyStatusResultMapper onlyStatusResultMapper) {

        this.chatApiService = chatApiService;
        this.chatImagesApiService = chatImagesApiService;
        this.chatImageUrlFactory = chatImageUrlFactory;
        this.unsetMessagesDataStore = unsetMessagesDataStore;
        this.portionMessagesMapper = portionMessagesMapper;
        this.messageMapper = messageMapper;
        this.imageMessagesAccessStatusMapper = imageMessagesAccessStatusMapper;
        this.sendMessageMapper = sendMessageMapper;
        this.editMessageMapper = editMessageMapper;
        this.deleteMessageMapper = deleteMessageMapper;
        this.markAllMessagesAsReadResultMapper = markAllMessagesAsReadResultMapper;
        this.onlyStatusResultMapper = onlyStatusResultMapper;
    }

    public Maybe<String> getUnsetMessageTextById(int id) {
        // The id is handed to the store as a user id, so drafts are keyed by the other user of the
        // conversation.
        return unsetMessagesDataStore.getUnsetMessageTextByUserId(id);
    }

    public Completable setUnsetMessageText(int id, String message) {
        return unsetMessagesDataStore.saveUnsetMessageText(id, message);
    }

    public Single<MarkAllMessagesAsReadResultEntity> markUserMessagesAsRead(int senderId) {
        // Marks only the messages from senderId, whereas markAllMessagesAsRead sends no id at all.
        return chatApiService.taskMarkMessagesAsRead(SERVICE, TASK_MARK_MESSAGES_AS_READ, senderId)
                .map(markAllMessagesAsReadResultMapper::transform);
    }

    public Single<PortionMessagesEntity> getPortionMessages(int senderId, int startMessageId, int numberOfMessages) {
        // Paging arguments pass to the API unchanged; no range checks on startMessageId or
        // numberOfMessages are made here.
        return chatApiService.taskGetMessages(SERVICE, TASK_GET_MESSAGES, senderId, startMessageId, numberOfMessages)
                .map(portionMessagesMapper::transform);
    }

    public Single<SendMessageEntity> sendMessage(int recipientUserId, String messageText) {
        // Text messages send suggestedMessageId 0, while sendSuggestedMessage sends null text with
        // a real id; both use one task, so 0 and null mark the unused field.
        return chatApiService.taskSendMessage(SERVICE, TASK_SEND_MESSAGE, recipientUserId, messageText, 0)
                .map(sendMessageMapper::transform);
    }

    public Single<SendMessageEntity> sendSuggestedMessage(int recipientUserId, int suggestedMessageId) {
        return chatApiService.taskSendMessage(SERVICE, TASK_SEND_MESSAGE, recipientUserId, null, suggestedMessageId)
                .map(sendMessageMapper::transform);
    }

    public MessageEntity getTemplateMessage(int senderId, int recipientId, String text) {
        MessageEntity messageEntity = new MessageEntity();
        //noinspection UnnecessaryLocalVariable
        long dummyId = new Date().getTime();
        messageEntity.setId(dummyId);
        messageEntity.setMessageText(text);
        messageEntity.setSenderUserId(senderId);
        messageEntity.setRecipientUserId(recipientId);
        messageEntity.setMessageType(MessageEntity.MessageType.DEFAULT);
        messageEntity.setMessageDirection(MessageEntity.MessageDirection.OUTGOING);
        messageEntity.setViewed(false);
        messageEntity.setTemplate(true);
        messageEntity.setTemplateStatus(MessageEntity.TemplateStatus.SENDING);
        // Date details come from MessageMapper rather than being set here, and this runs last,
        // after all other fields are filled.
        messageMapper.insertDateInformationInTemplateMessage(messageEntity);
        return messageEntity;
    }

    public MessageEntity getTemplateImageMessage(int senderId, int recipientId, String uri, String thumbFilePath) {
        // Starts from an empty-text template and switches it to IMAGE, with the same uri used as
        // both thumb and full URL.
        MessageEntity templateMessage = this.getTemplateMessage(senderId, recipientId, "");
        templateMessage.setMessageType(MessageEntity.MessageType.IMAGE);
        templateMessage.setThumbImageUrl(uri);
        templateMessage.setFullImageUrl(uri);
        templateMessage.setTemplateImageAbsolutePath(thumbFilePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the image size without allocating pixels; for example a
        // 1080x720 file gives outWidth 1080 and outHeight 720, and a file that cannot be decoded
        // leaves both at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(thumbFilePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        Log.e("getTemplateImageMessage", "width " + width + " height " + height);
        templateMessage.setImageParams(new ImageParams(width, height));
        return templateMessage;
    }

    public Single<EditMessageEntity> editMessage(int messageId, String messageText) {
        return chatApiService.taskEditMessage(SERVICE, TASK_EDIT_MESSAGE, messageId, messageText)
                .map(editMessageMapper::transform);
    }

    public Single<DeleteMessageEntity> deleteMessage(int messageId) {
        return chatApiService.taskDeleteMessage(SERVICE, TASK_DELETE_MESSAGE, messageId)
                .map(deleteMessageMapper::transform);
    }

    public Single<OnlyStatusResultEntity> markAllMessagesAsRead() {
        return chatApiService.taskMarkAllMessagesAsRead(SERVICE, TASK_MARK_ALL_MESSAGES_AS_READ)
                .map(onlyStatusResultMapper::transform);
    }

    public Single<OnlyStatusResultEntity> startTyping(int recipientId) {
        return chatApiService.taskStartTypingMessage(SERVICE, TASK_START_TYPING, recipientId)
                .map(onlyStatusResultMapper::transform);
    }

    public Completable stopTyping(int recipientId) {
        // Unlike startTyping, this returns a Completable with no mapper, so callers learn only
        // success or failure.
        return chatApiService.taskStopTypingMessage(SERVICE, TASK_STOP_TYPING, recipientId);
    }

    public String getBlurThumbPhotoUrlByMessageId(int messageId) {
        // The three URL getters return a String directly from ChatImageUrlFactory, with no Rx
        // wrapping or mapper.
        return chatImageUrlFactory.getChatImageUrlThumbBlur(messageId);
    }

    public String getThumbPhotoUrlByMessageId(int messageId) {
        return chatImageUrlFactory.getChatImageUrlThumb(messageId);
    }

    public String getFullPhotoUrlByMessageId(int messageId) {
        return chatImageUrlFactory.getChatImageUrlFull(messageId);
    }

    public Single<EntitiesWrapper<ImageMessagesAccessStatusEntity>> getImageMessagesAccessStatus(int recipientId) {
        // Uses the images service, and its mapper yields an EntitiesWrapper around the access
        // status.
        return chatImagesApiService.taskGetReceivingStatus(SERVICE_MESSAGES_IMAGES, TASK_GET_RECEIVING_STATUS, recipientId)
                .map(imageMessagesAccessStatusMapper::transform);
    }

    public Single<EntitiesWrapper<ImageMessagesAccessStatusEntity>> setImageMessagesAccessStatus(int recipientId, ImageMessagesAccessStatusEntity.Access access) {
        // Any access other than ALLOWED, including null, since == does not dereference it, is sent
        // as blocked (0).
        int status = access == ImageMessagesAccessStatusEntity.Access.ALLOWED ? RECEIVING_STATUS_ACCEPT : RECEIVING_STATUS_BLOCKED;
        return chatImagesApiService.taskSetReceivingStatus(SERVICE_MESSAGES_IMAGES, TASK_SET_RECEIVING_STATUS, recipientId, status)
                .map(imageMessagesAccessStatusMapper::transform);
    }

}
