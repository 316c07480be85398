package com.bratevan.net.repositories.eventtracker;

import android.content.Context;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports purchases (coins and subscriptions) and failed ad postbacks to the app's analytics
 * (AppsFlyer), as EventTrackerRepository asks.
 */
public class EventTrackerService {

    private static final String EVENT_PURCHASE_COINS = "purchase_coins";
    private static final String EVENT_PURCHASE_ABONEMENT = "purchase_abonement";
    private static final String EVENT_POSTBACK_ERROR = "postback_error";

    private final Context context;

    public EventTrackerService(Context context) {
        this.context = context.getApplicationContext();
    }

    public void trackEventPurchaseCoins(String orderId, String packetId, String priceAmount, String priceCurrency,
                                        String country, String reportToken) {
        trackPurchase(EVENT_PURCHASE_COINS, orderId, packetId, priceAmount, priceCurrency, country, reportToken);
    }

    public void trackEventPurchaseAbonement(String orderId, String packetId, String priceAmount, String priceCurrency,
                                            String country, String reportToken) {
        trackPurchase(EVENT_PURCHASE_ABONEMENT, orderId, packetId, priceAmount, priceCurrency, country, reportToken);
    }

    public void trackEventPostbackError(Map<String, Object> badResponse, int errorCode, String placementName,
                                        String errorMessage, int maxAttempts) {
        Map<String, Object> values = new HashMap<>();
        if (badResponse != null) {
            values.putAll(badResponse);
        }
        values.put("error_code", errorCode);
        values.put("placement_name", placementName);
        values.put("error_message", errorMessage);
        values.put("max_attempts", maxAttempts);
        AppsFlyerLib.getInstance().logEvent(context, EVENT_POSTBACK_ERROR, values);
    }

    /**
     * A purchase event with its order, product, price, currency and country; reportToken is the
     * server's transaction, so the event can be matched with the server's record.
     */
    private void trackPurchase(String event, String orderId, String packetId, String priceAmount, String priceCurrency,
                               String country, String reportToken) {
        Map<String, Object> values = new HashMap<>();
        values.put(AFInAppEventParameterName.ORDER_ID, orderId);
        values.put(AFInAppEventParameterName.CONTENT_ID, packetId);
        values.put(AFInAppEventParameterName.REVENUE, priceAmount);
        values.put(AFInAppEventParameterName.CURRENCY, priceCurrency);
        values.put(AFInAppEventParameterName.COUNTRY, country);
        values.put(AFInAppEventParameterName.RECEIPT_ID, reportToken);
        AppsFlyerLib.getInstance().logEvent(context, event, values);
    }
}
