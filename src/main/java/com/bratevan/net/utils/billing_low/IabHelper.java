/*
 * Runs Google Play billing behind a one-way lifecycle: startSetup must succeed once before
 * launchPurchaseFlow, queryInventory or a consume, and dispose ends the helper for good. The two
 * flags mSetupDone and mDisposed are the shared state those operations check, disposal first, so a
 * disposed helper reports disposal rather than missing setup. Each outcome becomes an IabResult
 * carrying either a store code (0 to 8) or one of the helper's negative codes. Receipt JSON is
 * parsed into Purchase, product JSON into SkuDetails, and queryInventory gathers both into an
 * Inventory keyed by product id.
 */
package com.bratevan.net.utils.billing_low;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.vending.billing.GooglePlayBilling;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's client of Google Play's in-app billing: sets up the connection, queries the products and
 * the purchases the account holds, runs purchase flows and consumes bought items. Google Play is a
 * host this build can't have; its billing service is the in-memory stand-in GooglePlayBilling, so
 * the calls answer at once (listeners are called before the method returns). Receipts are checked
 * by the server when the purchase is confirmed, not here.
 */
public class IabHelper {

    /**
     * Store response codes; IabResult.isSuccess counts only 0 as success. There is no constant for
     * 2, so getResponseDesc(2) gives "2:Unknown".
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    /**
     * The helper's own codes are negative so they cannot collide with the non-negative store codes
     * above; the base -1000 itself has no description and prints as "-1000:Unknown".
     */
    public static final int IABHELPER_ERROR_BASE = -1000;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_INVALID_CONSUMPTION = -1010;

    /**
     * Taken from GooglePlayBilling so the types passed to it match exactly; consume relies on this
     * equality to refuse subscriptions.
     */
    public static final String ITEM_TYPE_INAPP = GooglePlayBilling.ITEM_TYPE_INAPP;
    public static final String ITEM_TYPE_SUBS = GooglePlayBilling.ITEM_TYPE_SUBS;

    /**
     * Once mDisposed is true nothing resets it, so a disposed helper cannot be set up again.
     */
    boolean mDebugLog = false;
    String mDebugTag = "IabHelper";
    boolean mSetupDone = false;
    boolean mDisposed = false;
    Context mContext;
    /** Google Play's public key of the app (R.string.rsa_key). */
    String mSignatureBase64;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }

    /**
     * Keeps the application context, so the helper does not hold on to the calling activity.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable, String tag) {
        mDebugLog = enable;
        mDebugTag = tag;
    }

    /** Connects to Google Play's billing service; the listener hears the outcome. */
    public void startSetup(OnIabSetupFinishedListener listener) {
        // Setup is marked done before the listener runs, so the listener can call queryInventory
        // or launchPurchaseFlow straight away; a second startSetup throws.
        checkNotDisposed();
        if (mSetupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        logDebug("Starting in-app billing setup.");
        mSetupDone = true;
        if (listener != null) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
        }
    }

    public boolean isConnected() {
        // False both before setup and after dispose.
        return mSetupDone && !mDisposed;
    }

    /**
     * Not guarded, so it may be called twice; afterwards every operation that checks
     * checkNotDisposed throws IllegalStateException.
     */
    public void dispose() {
        logDebug("Disposing.");
        mSetupDone = false;
        mDisposed = true;
        mContext = null;
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
                                   String extraData) {
        launchPurchaseFlow(act, sku, ITEM_TYPE_INAPP, requestCode, listener, extraData);
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode,
                                               OnIabPurchaseFinishedListener listener, String extraData) {
        launchPurchaseFlow(act, sku, ITEM_TYPE_SUBS, requestCode, listener, extraData);
    }

    /**
     * Buys the product in Google Play's purchase dialog; extraData goes with the purchase as its
     * developer payload. The listener hears the purchase, or the reason there is none
     * (IABHELPER_USER_CANCELLED when the buyer did not pay).
     */
    public void launchPurchaseFlow(Activity act, String sku, String itemType, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        // Throws IllegalStateException instead of reporting through the listener when disposed or
        // not set up.
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        logDebug("Constructing buy intent for " + sku + ", item type: " + itemType);
        // extraData travels as the purchase's developer payload and comes back in
        // Purchase.getDeveloperPayload.
        GooglePlayBilling.PurchaseResult bought = GooglePlayBilling.purchase(itemType, sku, extraData);
        IabResult result;
        Purchase purchase = null;
        // The store's cancel code 1 is mapped to the helper's -1005, so the message reads "User
        // canceled. (response: User cancelled)" and callers test a single cancel code.
        if (bought.response == BILLING_RESPONSE_RESULT_USER_CANCELED) {
            result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
        } else if (bought.response != BILLING_RESPONSE_RESULT_OK) {
            // Other failures keep the store code, e.g. 7 gives "Unable to buy item (response: Item
            // Already Owned)".
            result = new IabResult(bought.response, "Unable to buy item");
        } else {
            try {
                // The receipt is read only on an OK response.
                purchase = new Purchase(itemType, bought.receipt.json, bought.receipt.signature);
                result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
            } catch (JSONException e) {
                // Unreadable receipt JSON is reported as -1002 and the purchase stays null.
                result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
            }
        }
        // On every failure path the listener receives a null purchase.
        if (listener != null) {
            listener.onIabPurchaseFinished(result, purchase);
        }
    }

    /**
     * The purchase dialog's result comes back to the activity; here the flow has already ended when
     * launchPurchaseFlow returned, so there is nothing left to handle.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        logDebug("handleActivityResult " + requestCode + " " + resultCode);
        // Returns false every time, so the caller treats the activity result as not handled here.
        return false;
    }

    /**
     * The purchases the account holds and, with querySkuDetails, the details of the listed products
     * (moreItemSkus in-app, moreSubsSkus subscriptions) and of the purchased ones.
     */
    public Inventory queryInventory(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus)
            throws IabException {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        Inventory inv = new Inventory();
        try {
            // Purchases must be queried before the details, because querySkuDetails reads the
            // purchases already in inv to include the bought products.
            queryPurchases(inv, ITEM_TYPE_INAPP);
            queryPurchases(inv, ITEM_TYPE_SUBS);
            if (querySkuDetails) {
                querySkuDetails(inv, ITEM_TYPE_INAPP, moreItemSkus);
                querySkuDetails(inv, ITEM_TYPE_SUBS, moreSubsSkus);
            }
        } catch (JSONException e) {
            // A parse failure at any step discards the partly filled inventory and surfaces as an
            // IabException with code -1002.
            throw new IabException(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.", e);
        }
        return inv;
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        // The consume runs before the listener is called, and the listener receives the same
        // purchase object it was given.
        IabResult result = consume(purchase);
        if (listener != null) {
            listener.onConsumeFinished(purchase, result);
        }
    }

    public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
        // results is parallel to purchases by index; an empty list gives the listener two empty
        // lists.
        List<IabResult> results = new ArrayList<>();
        for (Purchase purchase : purchases) {
            results.add(consume(purchase));
        }
        if (listener != null) {
            listener.onConsumeMultiFinished(purchases, results);
        }
    }

    public static String getResponseDesc(int code) {
        switch (code) {
            case BILLING_RESPONSE_RESULT_OK: return "OK";
            case BILLING_RESPONSE_RESULT_USER_CANCELED: return "User Canceled";
            case BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE: return "Billing Unavailable";
            case BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE: return "Item unavailable";
            case BILLING_RESPONSE_RESULT_DEVELOPER_ERROR: return "Developer Error";
            case BILLING_RESPONSE_RESULT_ERROR: return "Error";
            case BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED: return "Item Already Owned";
            case BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED: return "Item not owned";
            case IABHELPER_REMOTE_EXCEPTION: return "Remote exception during initialization";
            case IABHELPER_BAD_RESPONSE: return "Bad response received";
            case IABHELPER_USER_CANCELLED: return "User cancelled";
            case IABHELPER_INVALID_CONSUMPTION: return "Invalid consumption attempt";
            // Any unlisted code is printed with its number, e.g. 2 gives "2:Unknown".
            default: return code + ":Unknown";
        }
    }

    private IabResult consume(Purchase purchase) {
        checkNotDisposed();
        checkSetupDone("consume");
        // Only in-app items can be consumed; any other type yields -1010 without reaching the
        // store.
        if (!ITEM_TYPE_INAPP.equals(purchase.getItemType())) {
            return new IabResult(IABHELPER_INVALID_CONSUMPTION, "Items of type '" + purchase.getItemType() + "' can't be consumed.");
        }
        // Uses the token read from "token", or else "purchaseToken", in the receipt JSON.
        int response = GooglePlayBilling.consume(purchase.getToken());
        return response == BILLING_RESPONSE_RESULT_OK
                ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())
                : new IabResult(response, "Error consuming sku " + purchase.getSku());
    }

    private void queryPurchases(Inventory inv, String itemType) throws JSONException {
        // Inventory keys purchases by product id, so a later receipt with the same id replaces an
        // earlier one, across both item types.
        for (GooglePlayBilling.Receipt receipt : GooglePlayBilling.purchases(itemType)) {
            inv.addPurchase(new Purchase(itemType, receipt.json, receipt.signature));
        }
    }

    private void querySkuDetails(Inventory inv, String itemType, List<String> moreSkus) throws JSONException {
        // The list is the bought ids of this type followed by the extra ids not yet in it, e.g.
        // bought [a] plus moreSkus [a, b] gives [a, b].
        List<String> skuList = new ArrayList<>();
        for (Purchase purchase : inv.getAllPurchases()) {
            if (purchase.getItemType().equals(itemType)) {
                skuList.add(purchase.getSku());
            }
        }
        if (moreSkus != null) {
            for (String sku : moreSkus) {
                if (!skuList.contains(sku)) {
                    skuList.add(sku);
                }
            }
        }
        // Each answer is stored under its own productId, replacing any earlier details for that
        // id.
        for (String json : GooglePlayBilling.skuDetails(itemType, skuList)) {
            inv.addSkuDetails(new SkuDetails(itemType, json));
        }
    }

    private void checkSetupDone(String operation) {
        if (!mSetupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    private void checkNotDisposed() {
        if (mDisposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    private void logDebug(String msg) {
        if (mDebugLog) {
            Log.d(mDebugTag, msg);
        }
    }
}
