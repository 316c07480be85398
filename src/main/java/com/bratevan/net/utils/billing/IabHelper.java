package com.bratevan.net.utils.billing;

import android.content.Context;
import android.util.Log;

import com.android.vending.billing.GooglePlayBilling;
import com.bratevan.net.mvp.models.payments.SkuDetailsModel;
import com.google.gson.Gson;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's client of Google Play's in-app billing for re-confirming purchases: the purchases the
 * device's account holds, with their products' details, and consuming one once the server has it.
 * Google Play is a host this build can't have; its billing service is the in-memory stand-in
 * GooglePlayBilling, so the calls answer at once. Receipts are checked by the server.
 */
public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
    public static final int IABHELPER_INVALID_CONSUMPTION = -1010;

    public static final String ITEM_TYPE_INAPP = GooglePlayBilling.ITEM_TYPE_INAPP;
    public static final String ITEM_TYPE_SUBS = GooglePlayBilling.ITEM_TYPE_SUBS;

    private boolean debugLog;
    private String debugTag = "IabHelper";
    private boolean setupDone;
    /** Google Play's public key of the app (R.string.rsa_key). */
    private final String signatureBase64;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context context, String base64PublicKey) {
        signatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable, String tag) {
        debugLog = enable;
        debugTag = tag;
    }

    /** Connects to Google Play's billing service; the listener hears the outcome. */
    public void startSetup(OnIabSetupFinishedListener listener) {
        setupDone = true;
        logDebug("In-app billing set up.");
        if (listener != null) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
        }
    }

    /**
     * The purchases (in-app products and subscriptions) the account holds, each with its product's
     * details; empty before setup.
     */
    public List<Purchase> getCurrentPurchases() {
        if (!setupDone) {
            return Collections.emptyList();
        }
        List<Purchase> purchases = new ArrayList<>();
        for (String itemType : new String[]{ITEM_TYPE_INAPP, ITEM_TYPE_SUBS}) {
            for (GooglePlayBilling.Receipt receipt : GooglePlayBilling.purchases(itemType)) {
                try {
                    Purchase purchase = new Purchase(itemType, receipt.json, receipt.signature);
                    List<String> details = GooglePlayBilling.skuDetails(itemType, Collections.singletonList(purchase.getSku()));
                    if (!details.isEmpty()) {
                        purchase.setSkuDetailsModel(new Gson().fromJson(details.get(0), SkuDetailsModel.class));
                    }
                    purchases.add(purchase);
                } catch (JSONException e) {
                    Log.e(debugTag, "Unreadable purchase " + receipt.json, e);
                }
            }
        }
        logDebug("Current purchases: " + purchases.size());
        return purchases;
    }

    /** Consumes a bought in-app product (subscriptions are not consumed); the listener may be null. */
    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        IabResult result;
        if (!ITEM_TYPE_INAPP.equals(purchase.getItemType())) {
            result = new IabResult(IABHELPER_INVALID_CONSUMPTION, "Items of type '" + purchase.getItemType() + "' can't be consumed.");
        } else {
            int response = GooglePlayBilling.consume(purchase.getToken());
            result = new IabResult(response, response == BILLING_RESPONSE_RESULT_OK
                    ? "Successful consume of sku " + purchase.getSku() : "Error consuming sku " + purchase.getSku());
        }
        logDebug(result.toString());
        if (listener != null) {
            listener.onConsumeFinished(purchase, result);
        }
    }

    public void dispose() {
        setupDone = false;
    }

    public static String getResponseDesc(int code) {
        switch (code) {
            case BILLING_RESPONSE_RESULT_OK: return "OK";
            case BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED: return "Item not owned";
            case IABHELPER_INVALID_CONSUMPTION: return "Invalid consumption attempt";
            default: return code + ":Unknown";
        }
    }

    private void logDebug(String msg) {
        if (debugLog) {
            Log.d(debugTag, msg);
        }
    }
}
