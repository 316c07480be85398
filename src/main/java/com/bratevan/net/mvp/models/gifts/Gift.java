/*
 * Holds one gift, which is either filled by Gson from JSON keys such as sender_member_id and
 * gift_title or rebuilt through Parceler. The int constructor instead makes a local entry:
 * addGiftMode is set to true and only localIcon is given, and the JSON-mapped fields stay null.
 * localIcon and addGiftMode have no JSON mapping, so they are set locally or restored from a
 * parcel.
 */
package com.bratevan.net.mvp.models.gifts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.user.User;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class Gift {
    @SerializedName("sender_member_id")
    @Expose
    protected Integer senderMemberId;

    @SerializedName("recipient_member_id")
    @Expose
    protected Integer recipientMemberId;

    @SerializedName("gift_date")
    @Expose
    protected String giftDate;

    @SerializedName("gift_icon")
    @Expose
    protected String giftIcon;

    @SerializedName("gift_title")
    @Expose
    protected String giftTitle;

    @SerializedName("gift_visibility")
    @Expose
    protected String giftVisibility;

    @SerializedName("gift_order")
    @Expose
    protected Integer giftOrder;

    @SerializedName("user")
    @Expose
    protected User user;

    protected int localIcon;
    protected boolean addGiftMode;

    /**
     * Used by the parcel reader, which then assigns fields directly; here addGiftMode starts
     * false.
     */
    @ParcelConstructor
    public Gift() {
    }

    /**
     * Builds an entry with addGiftMode true and the given icon. For example, new Gift(x) has
     * localIcon x, and its ids, strings and user are null.
     */
    public Gift(int localIcon) {
        this.localIcon = localIcon;
        this.addGiftMode = true;
    }

    public Integer getSenderMemberId() {
        return senderMemberId;
    }

    public void setSenderMemberId(Integer senderMemberId) {
        this.senderMemberId = senderMemberId;
    }

    public Integer getRecipientMemberId() {
        return recipientMemberId;
    }

    public void setRecipientMemberId(Integer recipientMemberId) {
        this.recipientMemberId = recipientMemberId;
    }

    public String getGiftDate() {
        return giftDate;
    }

    public void setGiftDate(String giftDate) {
        this.giftDate = giftDate;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    public String getGiftVisibility() {
        return giftVisibility;
    }

    public void setGiftVisibility(String giftVisibility) {
        this.giftVisibility = giftVisibility;
    }

    public Integer getGiftOrder() {
        return giftOrder;
    }

    public void setGiftOrder(Integer giftOrder) {
        this.giftOrder = giftOrder;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getLocalIcon() {
        return localIcon;
    }

    public void setLocalIcon(int localIcon) {
        this.localIcon = localIcon;
    }

    public boolean isAddGiftMode() {
        return addGiftMode;
    }

    public void setAddGiftMode(boolean addGiftMode) {
        this.addGiftMode = addGiftMode;
    }
}
