package com.bratevan.net.repositories.eventtracker;

import java.util.Map;

/**
 * Reports purchases (coins and subscriptions) and failed ad postbacks to the app's analytics, as
 * EventTrackerRepository asks; EventTrackerManager sends them.
 */
public interface EventTrackerService {

    void trackEventPurchaseCoins(String af_revenue, String af_content_type, String af_content_id, String af_order_id,
                                 String af_currency, String af_receipt_id);

    void trackEventPurchaseAbonement(String af_revenue, String af_content_type, String af_content_id, String af_order_id,
                                     String af_currency, String af_receipt_id);

    void trackEventPostbackError(Map<String, Object> params, int statusCode, String message, String metadata,
                                 int failedPostbackUserId);
}
