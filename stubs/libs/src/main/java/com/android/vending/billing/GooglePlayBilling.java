// Stand-in for the Google Play Store's in-app billing service (a host that isn't rebuilt): the store's
// products and the purchases the device's account holds, in memory. Nothing is paid by default: the
// account holds no purchase, and a purchase flow ends as if the buyer had left Google Play's payment
// dialog without paying. Only a test's own call (payNextPurchase, hold) makes a purchase; the app
// never calls those. Google signs a receipt with its RSA key; this stand-in signs it with a digest of
// the receipt, which the stand-in server checks in its place.
package com.android.vending.billing;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GooglePlayBilling {

    /** Google Play's billing response codes. */
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_ITEM_UNAVAILABLE = 4;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int RESULT_ITEM_NOT_OWNED = 8;

    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    private static final String PACKAGE_NAME = "com.bratevan.net";

    /** A purchase as Google Play hands it over: the signed receipt (INAPP_PURCHASE_DATA) and its signature. */
    public static final class Receipt {
        public final String itemType;
        public final String json;
        public final String signature;
        public final String sku;
        public final String token;

        Receipt(String itemType, String json, String sku, String token) {
            this.itemType = itemType;
            this.json = json;
            this.signature = sign(json);
            this.sku = sku;
            this.token = token;
        }
    }

    /** The outcome of a purchase flow: a response code, and the receipt when it is RESULT_OK. */
    public static final class PurchaseResult {
        public final int response;
        public final Receipt receipt;

        PurchaseResult(int response, Receipt receipt) {
            this.response = response;
            this.receipt = receipt;
        }
    }

    private static final Map<String, JSONObject> products = new LinkedHashMap<>();
    private static final List<Receipt> owned = new ArrayList<>();
    private static int purchasesToPay;
    private static int nextOrder = 1;

    private GooglePlayBilling() {
    }

    // ---- what the developer's console sets up and what a test does ----

    /** Puts a product on sale, with the details Google Play answers for it. */
    public static synchronized void offer(String itemType, String sku, String title, String price, long priceMicros,
                                          String currency, String subscriptionPeriod, String freeTrialPeriod) {
        JSONObject details = new JSONObject();
        try {
            details.put("productId", sku).put("type", itemType).put("title", title).put("description", title)
                    .put("price", price).put("price_amount_micros", priceMicros).put("price_currency_code", currency);
            if (subscriptionPeriod != null) {
                details.put("subscriptionPeriod", subscriptionPeriod);
            }
            if (freeTrialPeriod != null) {
                details.put("freeTrialPeriod", freeTrialPeriod);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        products.put(sku, details);
    }

    /** Test hook: the buyer pays the next purchase flow. */
    public static synchronized void payNextPurchase() {
        purchasesToPay++;
    }

    /** Test hook: the account already holds a paid purchase of the product, made with this developer payload. */
    public static synchronized Receipt hold(String itemType, String sku, String developerPayload) {
        Receipt receipt = receipt(itemType, sku, developerPayload);
        owned.add(receipt);
        return receipt;
    }

    /** Forgets products, purchases and paid flows. */
    public static synchronized void reset() {
        products.clear();
        owned.clear();
        purchasesToPay = 0;
    }

    // ---- what the billing service answers the app ----

    /** The details (JSON) of those of the products that are on sale as this item type. */
    public static synchronized List<String> skuDetails(String itemType, List<String> skus) {
        List<String> list = new ArrayList<>();
        for (String sku : skus) {
            JSONObject details = products.get(sku);
            if (details != null && itemType.equals(details.optString("type"))) {
                list.add(details.toString());
            }
        }
        return list;
    }

    /** The purchases of this item type that the account holds (bought, not consumed). */
    public static synchronized List<Receipt> purchases(String itemType) {
        List<Receipt> list = new ArrayList<>();
        for (Receipt receipt : owned) {
            if (receipt.itemType.equals(itemType)) {
                list.add(receipt);
            }
        }
        return list;
    }

    /** Runs Google Play's purchase dialog for the product: paid only if a test said so. */
    public static synchronized PurchaseResult purchase(String itemType, String sku, String developerPayload) {
        JSONObject details = products.get(sku);
        if (details == null || !itemType.equals(details.optString("type"))) {
            return new PurchaseResult(RESULT_ITEM_UNAVAILABLE, null);
        }
        for (Receipt receipt : owned) {
            if (receipt.sku.equals(sku)) {
                return new PurchaseResult(RESULT_ITEM_ALREADY_OWNED, null);
            }
        }
        if (purchasesToPay == 0) {
            return new PurchaseResult(RESULT_USER_CANCELED, null);
        }
        purchasesToPay--;
        Receipt receipt = receipt(itemType, sku, developerPayload);
        owned.add(receipt);
        return new PurchaseResult(RESULT_OK, receipt);
    }

    /** Consumes a bought in-app product, so that it can be bought again. */
    public static synchronized int consume(String purchaseToken) {
        for (Iterator<Receipt> it = owned.iterator(); it.hasNext(); ) {
            Receipt receipt = it.next();
            if (receipt.token.equals(purchaseToken)) {
                it.remove();
                return RESULT_OK;
            }
        }
        return RESULT_ITEM_NOT_OWNED;
    }

    /** The stand-in's signature of a receipt: Base64 of its SHA-256 digest. */
    public static String sign(String json) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Receipt receipt(String itemType, String sku, String developerPayload) {
        int order = nextOrder++;
        String token = "token." + order + "." + sku;
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", "GPA.0000-" + order).put("packageName", PACKAGE_NAME).put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("developerPayload", developerPayload).put("purchaseToken", token);
            if (ITEM_TYPE_SUBS.equals(itemType)) {
                json.put("autoRenewing", true);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return new Receipt(itemType, json.toString(), sku, token);
    }
}
