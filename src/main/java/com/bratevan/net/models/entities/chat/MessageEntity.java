/*
 * Holds one chat message, from a server message to a local template, and answers questions about
 * it from its three enum fields and the template flag. Fields are package-private so
 * MessageEntity$$Parcelable, in the same package, reads and writes them directly; every other
 * class goes through the getters and setters. Each is… check compares one enum field with a single
 * constant, so a null type, direction or status reads as false rather than throwing. Nothing here
 * checks that the fields agree with each other, so keeping them consistent is up to whoever sets
 * them.
 */
package com.bratevan.net.models.entities.chat;

import java.util.Date;
import org.parceler.Parcel;

/**
 * One chat message: a server message (messageId) or a local template shown while it is sent (template,
 * id = a local timestamp). MessageEntity$$Parcelable carries it to ChatUploadImageService.
 */
@Parcel
public class MessageEntity {

     /**
      * Two separate ids: id is a long and messageId an int, and no method here links one to the
      * other.
      */
     long id;
     int messageId;
     int senderUserId;
     int recipientUserId;
     String messageText;
     MessageType messageType;
     MessageDirection messageDirection;
     MessageStatus messageStatus;
     boolean viewed;
     /**
      * The number of seconds editing stays open, as stored. isEditable only checks that it is
      * above 0, and nothing here counts it down.
      */
     int editTimeout;
     Date postDate;
     String postDateText;
     long dayTimestamp;
     /**
      * A value of 0 means no resource is set, which isAvailableShortDateTitleResId tests.
      * shortDateTitle holds a text of its own beside it.
      */
     int shortDateTitleResId;
     String shortDateTitle;
     /**
      * Null until set; unlike the parcel wrapper, this class never creates one on its own.
      */
     ImageParams imageParams;
     String thumbImageUrl;
     String fullImageUrl;
     String blurThumbImageUrl;
     /**
      * template and templateStatus are separate fields. templateIsCancel requires both, so a
      * status left on a message that is no longer a template is ignored there.
      */
     boolean template;
     TemplateStatus templateStatus;
     String templateImageAbsolutePath;
     String errorMessage;
     /**
      * suggested and suggestedMessageId are separate fields, and nothing here keeps them in step.
      */
     boolean suggested;
     int suggestedMessageId;

    public enum MessageType {
        DEFAULT,
        IMAGE
    }

    public enum MessageDirection {
        INCOMING,
        OUTGOING
    }

    /**
     * A message has a single status at a time, so isEdited and isDeleted can never both be true.
     * Setting STATUS_DELETE on an edited message leaves it reading only as deleted.
     */
    public enum MessageStatus {
        DEFAULT,
        STATUS_EDIT,
        STATUS_DELETE,
        STATUS_SENT_ERROR
    }

    /**
     * The state of a template's upload: SENDING until the server answers, CANCEL when the member
     * stopped it, ERROR_WITH_RETRY after a network failure, ERROR after the server refused it.
     */
    public enum TemplateStatus {
        SENDING,
        ERROR,
        ERROR_WITH_RETRY,
        CANCEL
    }

    /**
     * Leaves every field at its default (0, false, null). MessageEntity$$Parcelable.read builds
     * the object with this constructor and then sets each field.
     */
    public MessageEntity() {
    }

    public boolean isDeleted() {
        return messageStatus == MessageStatus.STATUS_DELETE;
    }

    public boolean isEdited() {
        return messageStatus == MessageStatus.STATUS_EDIT;
    }

    public boolean isSentError() {
        return messageStatus == MessageStatus.STATUS_SENT_ERROR;
    }

    public boolean isImage() {
        return messageType == MessageType.IMAGE;
    }

    /**
     * A null direction makes isIncoming and isOutgoing both false.
     */
    public boolean isIncoming() {
        return messageDirection == MessageDirection.INCOMING;
    }

    public boolean isOutgoing() {
        return messageDirection == MessageDirection.OUTGOING;
    }

    /**
     * Only a sent (not template) outgoing message that is not deleted, while the server's edit
     * timeout (seconds) lasts.
     */
    public boolean isEditable() {
        // An outgoing, non-template message with editTimeout 30 and status STATUS_EDIT gives true,
        // since among the statuses only deletion blocks editing. With editTimeout 0, a template,
        // or STATUS_DELETE, it gives false.
        return isOutgoing() && !template && !isDeleted() && editTimeout > 0;
    }

    /**
     * A status of CANCEL on a non-template message still gives false here.
     */
    public boolean templateIsCancel() {
        return template && templateStatus == TemplateStatus.CANCEL;
    }

    /**
     * Only 0 counts as no resource, so any other value, negative ones too, reads as available.
     */
    public boolean isAvailableShortDateTitleResId() {
        return shortDateTitleResId != 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(int senderUserId) {
        this.senderUserId = senderUserId;
    }

    public int getRecipientUserId() {
        return recipientUserId;
    }

    public void setRecipientUserId(int recipientUserId) {
        this.recipientUserId = recipientUserId;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public MessageStatus getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(MessageStatus messageStatus) {
        this.messageStatus = messageStatus;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public int getEditTimeout() {
        return editTimeout;
    }

    public void setEditTimeout(int editTimeout) {
        this.editTimeout = editTimeout;
    }

    public Date getPostDate() {
        return postDate;
    }

    public void setPostDate(Date postDate) {
        this.postDate = postDate;
    }

    public String getPostDateText() {
        return postDateText;
    }

    public void setPostDateText(String postDateText) {
        this.postDateText = postDateText;
    }

    public long getDayTimestamp() {
        return dayTimestamp;
    }

    public void setDayTimestamp(long dayTimestamp) {
        this.dayTimestamp = dayTimestamp;
    }

    public int getShortDateTitleResId() {
        return shortDateTitleResId;
    }

    public void setShortDateTitleResId(int shortDateTitleResId) {
        this.shortDateTitleResId = shortDateTitleResId;
    }

    public String getShortDateTitle() {
        return shortDateTitle;
    }

    public void setShortDateTitle(String shortDateTitle) {
        this.shortDateTitle = shortDateTitle;
    }

    /**
     * May return null when no size was ever set.
     */
    public ImageParams getImageParams() {
        return imageParams;
    }

    public void setImageParams(ImageParams imageParams) {
        this.imageParams = imageParams;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public String getFullImageUrl() {
        return fullImageUrl;
    }

    public void setFullImageUrl(String fullImageUrl) {
        this.fullImageUrl = fullImageUrl;
    }

    public String getBlurThumbImageUrl() {
        return blurThumbImageUrl;
    }

    public void setBlurThumbImageUrl(String blurThumbImageUrl) {
        this.blurThumbImageUrl = blurThumbImageUrl;
    }

    public boolean isTemplate() {
        return template;
    }

    /**
     * Changing this flag leaves templateStatus and templateImageAbsolutePath as they were.
     */
    public void setTemplate(boolean template) {
        this.template = template;
    }

    public TemplateStatus getTemplateStatus() {
        return templateStatus;
    }

    /**
     * Only compared with CANCEL here, in templateIsCancel; the other statuses are read by callers
     * through this getter's pair.
     */
    public void setTemplateStatus(TemplateStatus templateStatus) {
        this.templateStatus = templateStatus;
    }

    public String getTemplateImageAbsolutePath() {
        return templateImageAbsolutePath;
    }

    public void setTemplateImageAbsolutePath(String templateImageAbsolutePath) {
        this.templateImageAbsolutePath = templateImageAbsolutePath;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isSuggested() {
        return suggested;
    }

    public void setSuggested(boolean suggested) {
        this.suggested = suggested;
    }

    public int getSuggestedMessageId() {
        return suggestedMessageId;
    }

    public void setSuggestedMessageId(int suggestedMessageId) {
        // Stored as given; nothing here checks it against suggested.
        this.suggestedMessageId = suggestedMessageId;
    }
}
