package com.bratevan.net.mvp.models.counters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The member's counts of new events, as the server sends them under "counters" and as
 * CountersCommand keeps them. The totals the badges show are worked out from the parts.
 */
public class Counters {

    public enum Type {
        TOTAL,
        MESSAGES,
        VISITS,
        LIKES,
        GIFTS
    }

    @SerializedName("new_messages_total")
    @Expose
    int newMessagesTotal;

    /** The unread messages of the current dialog list (the contacts screen's own count). */
    @SerializedName("new_messages_total1")
    @Expose
    int newMessagesTotal1;

    @SerializedName("new_gifts")
    @Expose
    int newGifts;

    @SerializedName("new_visits")
    @Expose
    int newVisits;

    @SerializedName("new_likes")
    @Expose
    int newLikes;

    @SerializedName("new_likes_match")
    @Expose
    int newLikesMatch;

    @SerializedName("new_likes_total")
    @Expose
    int newLikesTotal;

    public int getNewMessagesTotal() {
        return newMessagesTotal;
    }

    public void setNewMessagesTotal(int newMessagesTotal) {
        this.newMessagesTotal = newMessagesTotal;
    }

    public int getNewMessagesTotal1() {
        return newMessagesTotal1;
    }

    public void setNewMessagesTotal1(int newMessagesTotal1) {
        this.newMessagesTotal1 = newMessagesTotal1;
    }

    public int getNewGifts() {
        return newGifts;
    }

    public void setNewGifts(int newGifts) {
        this.newGifts = newGifts;
    }

    public int getNewVisits() {
        return newVisits;
    }

    public void setNewVisits(int newVisits) {
        this.newVisits = newVisits;
    }

    public int getNewLikes() {
        return newLikes;
    }

    public void setNewLikes(int newLikes) {
        this.newLikes = newLikes;
    }

    public int getNewLikesMatch() {
        return newLikesMatch;
    }

    public void setNewLikesMatch(int newLikesMatch) {
        this.newLikesMatch = newLikesMatch;
    }

    public int getNewLikesTotal() {
        return newLikesTotal;
    }

    public void setNewLikesTotal(int newLikesTotal) {
        this.newLikesTotal = newLikesTotal;
    }

    /** The new messages (the dialogs badge). */
    public int getMessageTotal() {
        return newMessagesTotal;
    }

    /** The new likes, single and mutual (the likes badge). */
    public int getLikesTotal() {
        return newLikesTotal;
    }

    /** Every new event: messages, guests, gifts and likes. */
    public int getTotal() {
        return newMessagesTotal + newVisits + newGifts + newLikesTotal;
    }

    /** The count of the app's icon and notifications: every new event. */
    public int getGlobalCounter() {
        return getTotal();
    }

    public int getCount(Type type) {
        switch (type) {
            case MESSAGES:
                return getMessageTotal();
            case VISITS:
                return newVisits;
            case LIKES:
                return getLikesTotal();
            case GIFTS:
                return newGifts;
            default:
                return getTotal();
        }
    }
}
