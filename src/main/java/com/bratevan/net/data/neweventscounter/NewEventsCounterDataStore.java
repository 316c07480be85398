package com.bratevan.net.data.neweventscounter;

/**
 * The last known counters of new events, kept on the device so the badges show at once.
 */
public interface NewEventsCounterDataStore {

    int getTotalNumberOfNewMessage();

    int getTotalNumberOfNewGifts();

    int getTotalNumberOfNewVisits();

    int getNumberOfNewLikes();

    int getNumberOfNewLikesMatch();

    int getTotalNumberOfNewLikes();

    void setNumberOfNewMessages(int number);

    void setNumberOfNewGifts(int number);

    void setNumberOfNewVisits(int number);

    void setNumberOfNewLikes(int numberLikesSingle, int numberLikesMatch, int numberLikes);
}
