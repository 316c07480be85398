/*
 * Holds the display state of one chat row: text, date labels, image addresses and sizes, upload
 * progress and status flags, each a plain field with a getter and setter. Every field starts at
 * its Java default, so outgoingMessageStatus is null and every flag false until set. getItemId and
 * the no-argument setUploading are the only members with logic: the first picks which id
 * identifies the row to the adapter, the second moves the row into the uploading state.
 */
package com.bratevan.net.models.ui.chat;

/**
 * One row of the chat list, as MessageUiMapper builds it from a MessageEntity. id is the server's message
 * id, localId the template's local id.
 */
public class MessageUi {

    /**
     * Used as the item id only while template is true; it is a long, while id is an int.
     */
    private long localId;
    /**
     * Ignored by getItemId while template is true, so a template row may keep 0 here.
     */
    private int id;
    private long timestamp;
    private long dateCategory;
    private String messageText;
    private boolean messageTextVisible;
    private boolean incomingMessage;
    private String transitionName;
    private String postTimeText;
    private String postDateText;
    /**
     * 0 is the int default, so the id alone cannot tell whether a resource was set;
     * postDateTextResIdExist records that, and neither setter updates the other.
     */
    private int postDateTextResId;
    private boolean postDateTextResIdExist;
    private boolean dateVisible;
    private boolean deletedTitleVisible;
    private boolean editedMessage;
    /**
     * Decides which id getItemId returns, so flipping it while the row is in an adapter changes
     * the row's stable id.
     */
    private boolean template;
    private boolean showProgress;
    /**
     * serviceError and networkError are separate from the ERROR and NETWORK_ERROR statuses; no
     * setter here keeps them in step.
     */
    private boolean serviceError;
    private boolean networkError;
    /**
     * imageExist, the two URLs and the image view sizes are independent fields; nothing here
     * clears the URLs when imageExist is false.
     */
    private boolean imageExist;
    private boolean cacheImageRequired;
    private boolean iconToAccessImageVisible;
    private boolean clickable;
    private boolean onlyThumb;
    private String thumbImageUrl;
    private String fullImageUrl;
    /**
     * View sizes are stored as given, with no check for zero or negative values.
     */
    private int widthImageView;
    private int heightImageView;
    /**
     * No range is enforced here, and setUploading leaves it unchanged, so a restarted upload keeps
     * its last value until it is set again.
     */
    private int uploadProgress;
    /**
     * The flag and outgoingMessageStatus are separate fields; only the no-argument setUploading
     * sets both.
     */
    private boolean uploading;
    private boolean selectOverlayVisible;
    /**
     * Null by default, which is none of the enum values, not even HIDE.
     */
    private OutgoingMessageStatus outgoingMessageStatus;

    /**
     * The mark an outgoing row shows: hidden (incoming, deleted), sending, an error, or read/unread.
     */
    public enum OutgoingMessageStatus {
        HIDE,
        UPLOADING,
        UNREAD,
        READ,
        ERROR,
        NETWORK_ERROR,
        CANCEL_UPLOAD
    }

    /**
     * The row's upload starts again: uploading, no longer failed or cancelled.
     */
    public void setUploading() {
        // Only these two fields change; serviceError, networkError and uploadProgress keep their
        // values, so a caller restarting a failed upload must clear them itself if the row should
        // not show them.
        this.uploading = true;
        this.outgoingMessageStatus = OutgoingMessageStatus.UPLOADING;
    }

    /**
     * Rows have stable ids for the RecyclerView: the server id, or the local id of a template.
     */
    public long getItemId() {
        // Example: a template with localId 1700 returns 1700 whatever id holds; after
        // setTemplate(false) with id 42 it returns 42, the int widened to long.
        return template ? localId : id;
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getDateCategory() {
        return dateCategory;
    }

    public void setDateCategory(long dateCategory) {
        this.dateCategory = dateCategory;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public boolean isMessageTextVisible() {
        return messageTextVisible;
    }

    public void setMessageTextVisible(boolean messageTextVisible) {
        this.messageTextVisible = messageTextVisible;
    }

    public boolean isIncomingMessage() {
        return incomingMessage;
    }

    public void setIncomingMessage(boolean incomingMessage) {
        this.incomingMessage = incomingMessage;
    }

    public String getTransitionName() {
        return transitionName;
    }

    public void setTransitionName(String transitionName) {
        this.transitionName = transitionName;
    }

    public String getPostTimeText() {
        return postTimeText;
    }

    public void setPostTimeText(String postTimeText) {
        this.postTimeText = postTimeText;
    }

    public String getPostDateText() {
        return postDateText;
    }

    public void setPostDateText(String postDateText) {
        this.postDateText = postDateText;
    }

    public int getPostDateTextResId() {
        return postDateTextResId;
    }

    public void setPostDateTextResId(int postDateTextResId) {
        this.postDateTextResId = postDateTextResId;
    }

    public boolean isPostDateTextResIdExist() {
        return postDateTextResIdExist;
    }

    public void setPostDateTextResIdExist(boolean postDateTextResIdExist) {
        this.postDateTextResIdExist = postDateTextResIdExist;
    }

    public boolean isDateVisible() {
        return dateVisible;
    }

    public void setDateVisible(boolean dateVisible) {
        this.dateVisible = dateVisible;
    }

    public boolean isDeletedTitleVisible() {
        return deletedTitleVisible;
    }

    public void setDeletedTitleVisible(boolean deletedTitleVisible) {
        this.deletedTitleVisible = deletedTitleVisible;
    }

    public boolean isEditedMessage() {
        return editedMessage;
    }

    public void setEditedMessage(boolean editedMessage) {
        this.editedMessage = editedMessage;
    }

    public boolean isTemplate() {
        return template;
    }

    public void setTemplate(boolean template) {
        this.template = template;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isServiceError() {
        return serviceError;
    }

    public void setServiceError(boolean serviceError) {
        this.serviceError = serviceError;
    }

    public boolean isNetworkError() {
        return networkError;
    }

    public void setNetworkError(boolean networkError) {
        this.networkError = networkError;
    }

    public boolean isImageExist() {
        return imageExist;
    }

    public void setImageExist(boolean imageExist) {
        this.imageExist = imageExist;
    }

    public boolean isCacheImageRequired() {
        return cacheImageRequired;
    }

    public void setCacheImageRequired(boolean cacheImageRequired) {
        this.cacheImageRequired = cacheImageRequired;
    }

    public boolean isIconToAccessImageVisible() {
        return iconToAccessImageVisible;
    }

    public void setIconToAccessImageVisible(boolean iconToAccessImageVisible) {
        this.iconToAccessImageVisible = iconToAccessImageVisible;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isOnlyThumb() {
        return onlyThumb;
    }

    public void setOnlyThumb(boolean onlyThumb) {
        this.onlyThumb = onlyThumb;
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

    public int getWidthImageView() {
        return widthImageView;
    }

    public void setWidthImageView(int widthImageView) {
        this.widthImageView = widthImageView;
    }

    public int getHeightImageView() {
        return heightImageView;
    }

    public void setHeightImageView(int heightImageView) {
        this.heightImageView = heightImageView;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public boolean isUploading() {
        return uploading;
    }

    /**
     * Sets only the flag, unlike setUploading(), which also sets the status to UPLOADING.
     */
    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public boolean isSelectOverlayVisible() {
        return selectOverlayVisible;
    }

    public void setSelectOverlayVisible(boolean selectOverlayVisible) {
        this.selectOverlayVisible = selectOverlayVisible;
    }

    public OutgoingMessageStatus getOutgoingMessageStatus() {
        return outgoingMessageStatus;
    }

    /**
     * Stores the status alone; the uploading flag is left as it was, even when the status is
     * UPLOADING.
     */
    public void setOutgoingMessageStatus(OutgoingMessageStatus outgoingMessageStatus) {
        this.outgoingMessageStatus = outgoingMessageStatus;
    }
}
