/*
 * Keeps the user's counters in memory as a Counters object. init restores it from JSON in user
 * preferences and replaces it with a fresh Counters when none is stored. Each setter and
 * decrementCounter changes the object under the instance lock, then persists it and posts an
 * UPDATE_COUNTERS_WITHOUT_REQUEST event. getCounter maps a CounterType to one Counters field, and
 * clear zeroes fields in memory only.
 */
package com.bratevan.net.utils.command;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.mvp.models.counters.Counters;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;
import com.bratevan.net.utils.prefs.UserPreferences_;

import org.greenrobot.eventbus.EventBus;

public class CountersCommand {
    private static final String LOG_TAG = CountersCommand.class.getSimpleName();

    protected UserPreferences_ userPreferences;

    protected PersistentDataPreferences_ persistentDataPreferences;

    Context context;

    private Counters counters;

    public void init() {
        Log.e(LOG_TAG, "init()");
        counters = new Gson().fromJson(userPreferences.countersJson().get(), Counters.class);

        // A null or empty stored string parses to null; setCounters then stores and announces the
        // fresh object, so later methods can dereference counters without null checks.
        if (counters == null){
            Counters newCounters = new Counters();
            setCounters(newCounters);
        }
    }

    public synchronized Counters getCounters() {
        return counters;
    }

    public synchronized void setCounters(Counters counters) {
        this.counters = counters;
        saveCounters();
    }

    /**
     * Zeroes the six new-item counts in memory only; newLikesTotal is not reset, and nothing is
     * saved or posted until the next setter runs.
     */
    public synchronized void clear() {
        counters.setNewMessagesTotal1(0);
        counters.setNewMessagesTotal(0);
        counters.setNewVisits(0);
        counters.setNewGifts(0);
        counters.setNewLikesMatch(0);
        counters.setNewLikes(0);
    }

    /**
     * Only the five NEW_* types are handled, and any other type returns without saving. No lower
     * bound applies, so newLikes 2 minus count 5 stores -3, and newLikesTotal is not adjusted.
     */
    public synchronized void decrementCounter(CounterType counterType, int count){
        switch (counterType){
            case NEW_LIKES:
                counters.setNewLikes(counters.getNewLikes() - count);
                break;
            case NEW_LIKES_MATCH:
                counters.setNewLikesMatch(counters.getNewLikesMatch() - count);
                break;
            case NEW_GIFTS:
                counters.setNewGifts(counters.getNewGifts() - count);
                break;
            case NEW_VISITS:
                counters.setNewVisits(counters.getNewVisits() - count);
                break;
            case NEW_MESSAGE_TOTAL1:
                counters.setNewMessagesTotal1(counters.getNewMessagesTotal1() - count);
                break;
            default:
                return;
        }

        saveCounters();
    }

    /**
     * MESSAGES and LIKES read total fields rather than new-item fields; TOTAL, NEW_GIFTS,
     * NEW_VISITS and NEW_MESSAGE_TOTAL1 all fall to default and return getTotal.
     */
    public synchronized int getCounter(CounterType type) {
        switch (type) {
            case NEW_LIKES:
                return counters.getNewLikes();
            case NEW_LIKES_MATCH:
                return counters.getNewLikesMatch();
            case MESSAGES:
                return counters.getMessageTotal();
            case GIFTS:
                return counters.getNewGifts();
            case VISITS:
                return counters.getNewVisits();
            case LIKES:
                return counters.getLikesTotal();
            default:
                return counters.getTotal();
        }
    }

    public synchronized boolean hasNewMessages() {
        // True only for a positive message total; zero or a negative value counts as no new
        // messages.
        if(counters.getMessageTotal() > 0) return true;
        return false;
    }

    public synchronized void setNewLikes(int newLikes, int newLikesMatch, int newLikesTotal){
        counters.setNewLikes(newLikes);
        counters.setNewLikesMatch(newLikesMatch);
        counters.setNewLikesTotal(newLikesTotal);
        saveCounters();
    }

    public synchronized void setNewSingleLikes(int newLikes){
        // Keeps newLikesTotal equal to newLikes plus newLikesMatch: with a stored match count of 3
        // and newLikes 4, the total becomes 7.
        int newLikesMatch = counters.getNewLikesMatch();
        counters.setNewLikes(newLikes);
        counters.setNewLikesTotal(newLikes + newLikesMatch);
        saveCounters();
    }

    public synchronized void setNewLikesMatch(int newLikesMatch){
        int newLikes = counters.getNewLikes();
        counters.setNewLikesMatch(newLikesMatch);
        counters.setNewLikesTotal(newLikesMatch + newLikes);
        saveCounters();
    }

    public synchronized void setNewGifts(int newGifts){
        counters.setNewGifts(newGifts);
        saveCounters();
    }

    public synchronized void setNewVisits(int newVisits){
        counters.setNewVisits(newVisits);
        saveCounters();
    }

    public synchronized void setMessageCounter(int messageCounter){
        Log.e(LOG_TAG, "setMessageCounter " + messageCounter);
        counters.setNewMessagesTotal(messageCounter);
        saveCounters();
    }

    private void saveCounters() {
        // Writes through the application's shared UserPreferences rather than the injected field;
        // every caller is a synchronized method, so this always runs under the instance lock.
        BrateVanApplication.getUserPreferences().countersJson().put(new Gson().toJson(counters));
        EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.UPDATE_COUNTERS_WITHOUT_REQUEST));
    }

    public enum CounterType{
        VISITS,
        LIKES,
        MESSAGES,
        GIFTS,
        TOTAL,
        NEW_LIKES,
        NEW_LIKES_MATCH,
        NEW_GIFTS,
        NEW_VISITS,
        NEW_MESSAGE_TOTAL1
    }
}
