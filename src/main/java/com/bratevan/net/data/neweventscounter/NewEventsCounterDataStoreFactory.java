/*
 * Builds a counters store over one private SharedPreferences file, with each counter kept as a
 * plain int under its own key. Reads default to 0 when a key was never written. The factory keeps
 * the application context where there is one. Each create() makes a new store over the same file
 * name, so every store it returns reads and writes the same keys.
 */
package com.bratevan.net.data.neweventscounter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gives the counters store, kept in the app's preferences "new_events_counter".
 */
public class NewEventsCounterDataStoreFactory {

    private static final String PREFERENCES = "new_events_counter";

    private final Context context;

    public NewEventsCounterDataStoreFactory(Context context) {
        // Using the application context keeps the factory from holding an Activity; if
        // getApplicationContext() returns null, the given context is used.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public NewEventsCounterDataStore create() {
        // MODE_PRIVATE keeps the file to this app. Asking for the same name returns the same
        // preferences, so separate stores share their counters.
        return new PreferencesNewEventsCounterDataStore(context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE));
    }

    private static final class PreferencesNewEventsCounterDataStore implements NewEventsCounterDataStore {

        private static final String MESSAGES = "messages";
        private static final String GIFTS = "gifts";
        private static final String VISITS = "visits";
        private static final String LIKES_SINGLE = "likes_single";
        private static final String LIKES_MATCH = "likes_match";
        private static final String LIKES = "likes";

        private final SharedPreferences preferences;

        PreferencesNewEventsCounterDataStore(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        @Override
        public int getTotalNumberOfNewMessage() {
            // Returns 0 when nothing has been stored yet, for example on the first launch.
            return preferences.getInt(MESSAGES, 0);
        }

        @Override
        public int getTotalNumberOfNewGifts() {
            return preferences.getInt(GIFTS, 0);
        }

        @Override
        public int getTotalNumberOfNewVisits() {
            return preferences.getInt(VISITS, 0);
        }

        @Override
        public int getNumberOfNewLikes() {
            return preferences.getInt(LIKES_SINGLE, 0);
        }

        @Override
        public int getNumberOfNewLikesMatch() {
            return preferences.getInt(LIKES_MATCH, 0);
        }

        @Override
        public int getTotalNumberOfNewLikes() {
            return preferences.getInt(LIKES, 0);
        }

        @Override
        public void setNumberOfNewMessages(int number) {
            // apply() updates memory at once and writes to disk in the background, so a get right
            // after this already sees the new number.
            preferences.edit().putInt(MESSAGES, number).apply();
        }

        @Override
        public void setNumberOfNewGifts(int number) {
            preferences.edit().putInt(GIFTS, number).apply();
        }

        @Override
        public void setNumberOfNewVisits(int number) {
            preferences.edit().putInt(VISITS, number).apply();
        }

        @Override
        public void setNumberOfNewLikes(int numberLikesSingle, int numberLikesMatch, int numberLikes) {
            // One editor and one apply() write all three like counters together, so a reader never
            // sees new single likes alongside old match likes.
            preferences.edit()
                    .putInt(LIKES_SINGLE, numberLikesSingle)
                    .putInt(LIKES_MATCH, numberLikesMatch)
                    .putInt(LIKES, numberLikes)
                    .apply();
        }
    }
}
