/*
 * Plain Gson model of six new-event counts with no envelope. A missing key leaves its count at 0,
 * and nothing here checks one count against another or derives one from the others.
 */
package com.bratevan.net.models.network.neweventscounter;

import com.google.gson.annotations.SerializedName;

/**
 * The member's counters of new events, as MemberProfile/GetCounters and the mark-read tasks send
 * them.
 */
public class Counters {

    @SerializedName("new_messages_total")
    private int newMessagesTotal;

    @SerializedName("new_gifts")
    private int newGifts;

    @SerializedName("new_visits")
    private int newVisits;

    @SerializedName("new_likes")
    private int newLikes;

    @SerializedName("new_likes_match")
    private int newLikesMatch;

    /**
     * Taken as sent, not summed from newLikes and newLikesMatch.
     */
    @SerializedName("new_likes_total")
    private int newLikesTotal;

    public int getNewMessagesTotal() {
        return newMessagesTotal;
    }

    public int getNewGifts() {
        return newGifts;
    }

    public int getNewVisits() {
        return newVisits;
    }

    public int getNewLikes() {
        return newLikes;
    }

    public int getNewLikesMatch() {
        return newLikesMatch;
    }

    public int getNewLikesTotal() {
        return newLikesTotal;
    }
}
