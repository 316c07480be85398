/*
 * Converts chat message entities into MessageUi rows for display. The list transform maps each
 * entity in order through the single-entity transform. That transform copies ids, texts and flags,
 * and for non-deleted image messages it works out access icons, click handling, image URLs via
 * initImageUrl and view size via initViewSize. It finally sets the outgoing delivery status. View
 * size bounds are fractions of the display width, read from the injected DisplayParametersData on
 * each call.
 */
package com.bratevan.net.models.mappers.chat;

import android.util.Log;

import com.bratevan.net.data.common.DisplayParametersData;
import com.bratevan.net.models.entities.chat.ImageParams;
import com.bratevan.net.models.entities.chat.MessageEntity;
import com.bratevan.net.models.ui.chat.MessageUi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MessageUiMapper {

    private static final String LOG_TAG = MessageUiMapper.class.getSimpleName();

    private final DisplayParametersData displayParametersData;

    @Inject
    public MessageUiMapper(DisplayParametersData displayParametersData) {
        this.displayParametersData = displayParametersData;
    }

    /**
     * Returns a new list in input order; an empty input gives an empty list.
     */
    public List<MessageUi> transform(List<MessageEntity> messages,
                                     boolean isAllowedImageMessages,
                                     boolean isAvailableImages) {

        List<MessageUi> messagesUi = new ArrayList<>();

        for (MessageEntity messageEntity : messages) {
            messagesUi.add(transform(messageEntity, isAllowedImageMessages, isAvailableImages));
        }

        return messagesUi;
    }

    /**
     * isAllowedImageMessages and isAvailableImages affect only image messages; both must be true
     * for an incoming image to get its full URL.
     */
    public MessageUi transform(MessageEntity messageEntity,
                               boolean isAllowedImageMessages,
                               boolean isAvailableImages) {

        MessageUi messageUi = new MessageUi();

        messageUi.setTemplate(messageEntity.isTemplate());

        // getId feeds both the timestamp and the local id, while getMessageId is used as the id
        // and, as text, as the transition name.
        messageUi.setTimestamp(messageEntity.getId());

        messageUi.setId(messageEntity.getMessageId());
        messageUi.setLocalId(messageEntity.getId());
        messageUi.setDateCategory(messageEntity.getDayTimestamp());
        messageUi.setMessageText(messageEntity.getMessageText());
        messageUi.setMessageTextVisible(!messageEntity.isImage());
        messageUi.setIncomingMessage(messageEntity.isIncoming());
        messageUi.setTransitionName(String.valueOf(messageEntity.getMessageId()));

        messageUi.setPostTimeText(messageEntity.getPostDateText());

        // The progress indicator shows for any message that failed to send, and for an outgoing
        // message still marked as a template.
        messageUi.setShowProgress(messageEntity.isSentError() || (messageEntity.isOutgoing() && messageEntity.isTemplate()));
        messageUi.setServiceError(messageEntity.isSentError());

        // The short date is set either as a resource id, flagged by postDateTextResIdExist, or as
        // plain text, never both.
        if (messageEntity.isAvailableShortDateTitleResId()) {
            messageUi.setPostDateTextResIdExist(true);
            messageUi.setPostDateTextResId(messageEntity.getShortDateTitleResId());
        } else {
            messageUi.setPostDateText(messageEntity.getShortDateTitle());
        }

        messageUi.setDateVisible(!messageEntity.isDeleted());
        messageUi.setDeletedTitleVisible(messageEntity.isDeleted());
        messageUi.setEditedMessage(messageEntity.isEdited());

        // Image fields are filled only for non-deleted image messages, and imageParams is used
        // without a null check, so such entities need it set. The access icon shows when images
        // are allowed but not yet available and the image is cached: allowed true, available
        // false, caching true gives a visible icon.
        if (!messageEntity.isDeleted() && messageEntity.isImage()) {
            //init data for images
            ImageParams imageParams = messageEntity.getImageParams();

            messageUi.setImageExist(true);
            messageUi.setCacheImageRequired(imageParams.isCaching());
            messageUi.setIconToAccessImageVisible(
                    isAllowedImageMessages && !isAvailableImages && imageParams.isCaching());

            // A template image or a cached image is clickable.
            boolean isClickable = messageEntity.isTemplate() || imageParams.isCaching();
            messageUi.setClickable(isClickable);

            initImageUrl(messageUi, messageEntity, isAllowedImageMessages && isAvailableImages);
            initViewSize(messageUi, imageParams);
        }

        messageUi.setOutgoingMessageStatus(getSuitableOutgoingMessageStatus(messageEntity));

        return messageUi;
    }

    /**
     * Checks run in priority order: incoming or deleted messages hide the status, then template
     * wins over send error, which wins over the viewed flag. A template that also has a send error
     * therefore shows UPLOADING.
     */
    private MessageUi.OutgoingMessageStatus getSuitableOutgoingMessageStatus(MessageEntity messageEntity) {

        if (!messageEntity.isOutgoing() || messageEntity.isDeleted()) {
            return MessageUi.OutgoingMessageStatus.HIDE;
        } else {
            if (messageEntity.isTemplate()) {
                return MessageUi.OutgoingMessageStatus.UPLOADING;
            } else if (messageEntity.isSentError()) {
                return MessageUi.OutgoingMessageStatus.ERROR;
            } else if (messageEntity.isViewed()) {
                return MessageUi.OutgoingMessageStatus.READ;
            } else {
                return MessageUi.OutgoingMessageStatus.UNREAD;
            }
        }
    }

    /**
     * Clamps the height, then the width, against bounds taken from the display width. The width
     * steps run last, and maxWidth and minWidth are both 0.4 of the display width, so the final
     * width always equals that value; the height is recomputed from the ratio and is not held to
     * its own bounds. Example: display width 1000, image 800x600, ratio 1.5. Height 600 is cut to
     * 400, giving width 600; width is then cut to 400, giving height 266. The view is 400x266.
     */
    private void initViewSize(MessageUi messageUi,
                              ImageParams imageParams) {

        int maxWidth = (int) (displayParametersData.getWidth() * 0.4);
        int maxHeight = (int) (displayParametersData.getWidth() * 0.4);
        int minHeight = (int) (displayParametersData.getWidth() * 0.2);
        int minWidth = (int) (displayParametersData.getWidth() * 0.4);

        int w = imageParams.getWidth();
        int h = imageParams.getHeight();

        Log.e(LOG_TAG, "initViewSize w " + w + " h " + h + " r " + imageParams.getRatio());

        if(h > maxHeight) {
            h = maxHeight;
            w = (int) (h * imageParams.getRatio());
        }

        if(h < minHeight) {
            h = minHeight;
            w = (int) (h * imageParams.getRatio());
        }

        if(w > maxWidth) {
            w = maxWidth;
            h = (int) (w / imageParams.getRatio());
        }

        if(w < minWidth) {
            w = minWidth;
            h = (int) (w / imageParams.getRatio());
        }

        messageUi.setWidthImageView(w);
        messageUi.setHeightImageView(h);
    }

    /**
     * Incoming messages without image access get only the blurred thumbnail and no full URL;
     * outgoing messages get both the normal thumbnail and the full URL whatever the access.
     */
    private void initImageUrl(MessageUi messageUi, MessageEntity messageEntity,
                              boolean isAccessToImagesAvailable) {

        boolean isOnlyThumb = !messageEntity.isOutgoing() && !isAccessToImagesAvailable;

        messageUi.setOnlyThumb(isOnlyThumb);

        if (isOnlyThumb) {
            messageUi.setThumbImageUrl(messageEntity.getBlurThumbImageUrl());
        } else {
            messageUi.setThumbImageUrl(messageEntity.getThumbImageUrl());
            messageUi.setFullImageUrl(messageEntity.getFullImageUrl());
        }
    }

}
