/*
 * Sends purchase and error events to the AppsFlyer and Firebase Analytics SDKs. Both purchase
 * methods build an AppsFlyer map and a Firebase bundle from their arguments, add the build mode
 * and the user's location read from UserCommand at call time, and log each one as a purchase
 * event. The postback-error method writes status details into the caller's map and forwards to
 * AppsFlyer only the keys listed in ConstantManager.POSTBACK_FIELDS_LIST. Both SDK handles are
 * fetched once, in the constructor.
 */
package com.bratevan.net.data.eventtracker;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.repositories.eventtracker.EventTrackerService;
import com.bratevan.net.utils.ConstantManager;
import com.bratevan.net.utils.command.UserCommand;

import java.util.HashMap;
import java.util.Map;

public class EventTrackerManager implements EventTrackerService
{
    //region CONSTANTS
    private static final String LOG_TAG = EventTrackerManager.class.getSimpleName();
    //endregion
    //region FIELDS
    private AppsFlyerLib appsFlyerLib;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * The application context is passed to every AppsFlyer logEvent call.
     */
    private Context mApplicationContext;
    /**
     * Supplies city, region and country on each purchase event.
     */
    private UserCommand mUserCommand;
    //endregion
    //region CONSTRUCTORS
    public EventTrackerManager(final Context applicationContext, final UserCommand usercommand)
    {
        mApplicationContext = applicationContext;
        mUserCommand = usercommand;

        // Both SDKs hand back shared instances, so this class keeps references rather than
        // configuring them.
        appsFlyerLib = AppsFlyerLib.getInstance();
        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext);
    }
    //endregion

    @Override
    public void trackEventPurchaseCoins(final String af_revenue, String af_content_type, String af_content_id, String af_order_id, String af_currency, String af_receipt_id)
    {
        // The AppsFlyer payload uses the af_* key names, and every value is the String received,
        // so the revenue is not parsed into a number.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_revenue", af_revenue);
        eventValue.put("af_content_type", af_content_type);
        eventValue.put("af_content_id", af_content_id);
        eventValue.put("af_currency", af_currency);
        eventValue.put("af_receipt_id", af_receipt_id);
        // Tags each event "production" or "developer" from
        // BrateVanApplication_.isProductionMode(), so test purchases can be filtered out of
        // reports.
        eventValue.put("af_param_1", BrateVanApplication_.isProductionMode() ? "production" : "developer");
        // Location is read from UserCommand on every call, so a location update shows up in the
        // next event without rebuilding this manager.
        eventValue.put("af_city", mUserCommand.getLocationCity());
        eventValue.put("af_region", mUserCommand.getLocationRegionName());
        eventValue.put("af_country", mUserCommand.getLocationCountry());
        eventValue.put("af_order_id", af_order_id);

        appsFlyerLib.logEvent(mApplicationContext, AFInAppEventType.PURCHASE, eventValue);

        // The Firebase bundle mirrors the AppsFlyer map, using Firebase's standard parameter names
        // where one exists and plain names otherwise; the revenue goes under PRICE.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.PRICE, af_revenue);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, af_content_type);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, af_content_id);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, af_currency);
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, af_receipt_id);
        bundle.putString("application_mode", BrateVanApplication_.isProductionMode() ? "production" : "developer");
        bundle.putString("city", mUserCommand.getLocationCity());
        bundle.putString("region", mUserCommand.getLocationRegionName());
        bundle.putString("country", mUserCommand.getLocationCountry());
        bundle.putString("order_id", af_order_id);

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
    }

    /**
     * Logs the same two PURCHASE events as trackEventPurchaseCoins, so coin and subscription
     * purchases can be told apart only by the content type and id the caller passes.
     */
    @Override
    public void trackEventPurchaseAbonement(final String af_revenue, String af_content_type, String af_content_id, String af_order_id, String af_currency, String af_receipt_id)
    {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_revenue", af_revenue);
        eventValue.put("af_content_type", af_content_type);
        eventValue.put("af_content_id", af_content_id);
        eventValue.put("af_currency", af_currency);
        eventValue.put("af_receipt_id", af_receipt_id);
        eventValue.put("af_param_1", BrateVanApplication_.isProductionMode() ? "production" : "developer");
        eventValue.put("af_city", mUserCommand.getLocationCity());
        eventValue.put("af_region", mUserCommand.getLocationRegionName());
        eventValue.put("af_country", mUserCommand.getLocationCountry());
        eventValue.put("af_order_id", af_order_id);

        appsFlyerLib.logEvent(mApplicationContext, AFInAppEventType.PURCHASE, eventValue);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.PRICE, af_revenue);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, af_content_type);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, af_content_id);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, af_currency);
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, af_receipt_id);
        bundle.putString("application_mode", BrateVanApplication_.isProductionMode() ? "production" : "developer");
        bundle.putString("city", mUserCommand.getLocationCity());
        bundle.putString("region", mUserCommand.getLocationRegionName());
        bundle.putString("country", mUserCommand.getLocationCountry());
        bundle.putString("order_id", af_order_id);

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
    }

    /**
     * Mutates the caller's params map before filtering, so the added keys remain in that map after
     * the call returns.
     */
    @Override
    public void trackEventPostbackError(Map<String, Object> params, int statusCode, String message, String metadata, int failedPostbackUserId)
    {
        params.put("StatusCode", statusCode);
        params.put("Message", message);
        // Data is added only for non-null metadata, and UserId only for ids above zero; an id of 0
        // or -1 leaves the key out.
        if (metadata != null) {
            params.put("Data", metadata);
        }
        if (failedPostbackUserId > 0) {
            params.put("UserId", failedPostbackUserId);
        }

        Map<String, Object> eventValue = new HashMap<>();

        // Copies only whitelisted keys. For example, if POSTBACK_FIELDS_LIST holds StatusCode and
        // Message but not UserId, a UserId added above is still dropped. A listed key that is
        // present with a null value is copied as null.
        for (String fieldKey : ConstantManager.POSTBACK_FIELDS_LIST) {
            if (params.containsKey(fieldKey)) {
                eventValue.put(fieldKey, params.get(fieldKey));
            }
        }

        // This event goes to AppsFlyer only; no Firebase counterpart is logged.
        appsFlyerLib.logEvent(mApplicationContext, "system-error", eventValue);
    }
}
