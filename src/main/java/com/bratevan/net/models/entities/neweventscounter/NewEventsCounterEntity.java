/*
 * Carries one set of counters as mutable ints, filled through the setters and read through the
 * getters, with no logic tying them together.
 */
package com.bratevan.net.models.entities.neweventscounter;

import com.bratevan.net.models.entities.EntityBase;

/**
 * The member's counters of new messages, gifts, visits and likes.
 */
public class NewEventsCounterEntity extends EntityBase {

    /**
     * A counter never set reads as 0, since int fields start at zero.
     */
    private int numberNewMessages;
    private int numberNewGifts;
    private int numberNewVisits;
    /**
     * Single likes, match likes and the overall likes count are three separate values; nothing
     * here derives numberNewLikes from the other two, so a caller must set each one.
     */
    private int numberNewLikesSingle;
    private int numberNewLikesMatch;
    private int numberNewLikes;

    public int getNumberNewMessages() {
        return numberNewMessages;
    }

    public void setNumberNewMessages(int numberNewMessages) {
        this.numberNewMessages = numberNewMessages;
    }

    public int getNumberNewGifts() {
        return numberNewGifts;
    }

    public void setNumberNewGifts(int numberNewGifts) {
        this.numberNewGifts = numberNewGifts;
    }

    public int getNumberNewVisits() {
        return numberNewVisits;
    }

    public void setNumberNewVisits(int numberNewVisits) {
        this.numberNewVisits = numberNewVisits;
    }

    public int getNumberNewLikesSingle() {
        return numberNewLikesSingle;
    }

    public void setNumberNewLikesSingle(int numberNewLikesSingle) {
        this.numberNewLikesSingle = numberNewLikesSingle;
    }

    public int getNumberNewLikesMatch() {
        return numberNewLikesMatch;
    }

    public void setNumberNewLikesMatch(int numberNewLikesMatch) {
        this.numberNewLikesMatch = numberNewLikesMatch;
    }

    public int getNumberNewLikes() {
        return numberNewLikes;
    }

    /**
     * Stores the value as given, with no range check, so a negative count is kept as is.
     */
    public void setNumberNewLikes(int numberNewLikes) {
        this.numberNewLikes = numberNewLikes;
    }
}
