/*
 * Forwards purchase events and postback-error events to an EventTrackerService. The two purchase
 * methods wrap the service call in a Completable, so the service is reached only when the result
 * is subscribed. The postback-error method calls the service at once, on the caller's thread.
 */
package com.bratevan.net.repositories.eventtracker;

import android.util.Log;

import io.reactivex.Completable;

import java.util.Map;

public class EventTrackerRepository {

    private static final String LOG_TAG = EventTrackerRepository.class.getSimpleName();
    private EventTrackerService mEventTrackerService;

    public EventTrackerRepository(EventTrackerService eventTrackerService) {
        mEventTrackerService = eventTrackerService;
    }

    /**
     * The log line runs as soon as this method is called, even if the returned Completable is
     * never subscribed. The tracking call waits for subscription and runs again on every new
     * subscription. An exception from the service ends the Completable with an error.
     */
    public Completable trackEventPurchaseCoins(String orderId, String packetId, String priceAmount, String priceCurrency, String country, String reportToken) {
        Log.e(LOG_TAG, "trackEventPurchaseCoins");
        return Completable.fromAction(() ->
                mEventTrackerService.trackEventPurchaseCoins(orderId, packetId, priceAmount, priceCurrency, country, reportToken));
    }

    public Completable trackEventPurchaseAbonement(String orderId, String packetId, String priceAmount, String priceCurrency, String country, String reportToken) {
        return Completable.fromAction(() ->
                mEventTrackerService.trackEventPurchaseAbonement(orderId, packetId, priceAmount, priceCurrency, country, reportToken));
    }

    /**
     * Runs synchronously, so any exception from the service propagates straight to the caller.
     */
    public void trackEventPostbackError(Map<String, Object> badResponse, int errorCode, String placementName, String errorMessage, int maxAttempts) {
        mEventTrackerService.trackEventPostbackError(badResponse, errorCode, placementName, errorMessage, maxAttempts);
    }
}
