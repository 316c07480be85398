/*
 * Holds one chat contact. Gson fills it from JSON using the @SerializedName keys, and Parceler
 * carries it between Android components. The read-state helpers all work through lastMessage: when
 * it is absent, the contact counts as unread, not owned by the viewer, and an empty chat. typing
 * has no JSON mapping, so it comes only from a setter or a parcel.
 */
package com.bratevan.net.mvp.models.contacts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.messages.Message;
import com.bratevan.net.mvp.models.user.User;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class Contact {
    /**
     * Three indicator mode strings; this class does not use them itself.
     */
    public final static String UNREAD_INDICATOR_SHOW_UNREAD = "show_unread";
    public final static String UNREAD_INDICATOR_SHOW_READ = "show_read";
    public final static String UNREAD_INDICATOR_HIDE = "hide";

    @SerializedName("contact_status")
    @Expose
    protected Integer contactStatus;

    @SerializedName("total_messages")
    @Expose
    protected Integer totalMessages;

    @SerializedName("unread_messages")
    @Expose
    protected Integer unreadMessages;

    @SerializedName("order")
    @Expose
    protected Integer order;

    @SerializedName("last_message")
    @Expose
    protected Message lastMessage;

    @SerializedName("user")
    @Expose
    protected User user;

    protected boolean typing;

    /**
     * The parcel reader calls this no-arg constructor and then assigns the fields directly.
     */
    @ParcelConstructor
    public Contact() {
    }

    /**
     * Sets the last message's viewed value to 1; does nothing when there is no last message.
     */
    public void setIndicatorRead() {
        if (lastMessage != null)
            lastMessage.setViewed(1);
    }

    /**
     * True only when a last message exists and isOwner reports that myMemberId owns it.
     */
    public boolean isShowReadIndicator(int myMemberId) {
        if (lastMessage != null)
            return lastMessage.isOwner(myMemberId);
        else
            return false;
    }

    /**
     * Defers to the last message's viewed state, and is false when there is no last message.
     */
    public boolean isRead() {
        if (lastMessage != null)
            return lastMessage.isViewed();
        else
            return false;
    }

    /**
     * A chat counts as empty either with no last message or with one whose message id is 0.
     */
    public boolean chatIsEmpty() {
        return lastMessage == null || lastMessage.getMsgId() == 0;
    }

    /**
     * @return The contactStatus
     */
    public Integer getContactStatus() {
        return contactStatus;
    }

    /**
     * @param contactStatus The contact_status
     */
    public void setContactStatus(Integer contactStatus) {
        this.contactStatus = contactStatus;
    }

    /**
     * @return The totalMessages
     */
    public Integer getTotalMessages() {
        return totalMessages;
    }

    /**
     * @param totalMessages The total_messages
     */
    public void setTotalMessages(Integer totalMessages) {
        this.totalMessages = totalMessages;
    }

    /**
     * @return The unreadMessages
     */
    public Integer getUnreadMessages() {
        return unreadMessages;
    }

    /**
     * @param unreadMessages The unread_messages
     */
    public void setUnreadMessages(Integer unreadMessages) {
        this.unreadMessages = unreadMessages;
    }

    /**
     * @return The order
     */
    public Integer getOrder() {
        return order;
    }

    /**
     * @param order The order
     */
    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * @return The last message
     */
    public Message getLastMessage() {
        return lastMessage;
    }

    /**
     * @param lastMessage The last_message
     */
    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * @return The user
     */
    public User getUser() {
        return user;
    }

    /**
     * @param user The user
     */
    public void setUser(User user) {
        this.user = user;
    }

    public boolean isTyping() {
        return typing;
    }

    public void setTyping(boolean typing) {
        this.typing = typing;
    }
}
