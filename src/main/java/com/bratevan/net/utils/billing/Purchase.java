package com.bratevan.net.utils.billing;

import com.bratevan.net.mvp.models.payments.SkuDetailsModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the store reports it: its signed JSON (sent to the server to confirm it), the
 * signature, and the fields read from the JSON.
 */
public class Purchase {

    private final String itemType;
    private final String originalJson;
    private final String signature;
    private final String orderId;
    private final String sku;
    private final int purchaseState;
    private final String developerPayload;
    private final String token;
    /** The bought product's details (its title...), when the store gave them. */
    private SkuDetailsModel skuDetailsModel;

    /**
     * @throws JSONException when the store's JSON cannot be read
     */
    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        orderId = o.optString("orderId");
        sku = o.optString("productId");
        purchaseState = o.optInt("purchaseState");
        developerPayload = o.optString("developerPayload");
        token = o.optString("token", o.optString("purchaseToken"));
    }

    public String getItemType() {
        return itemType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    /**
     * The payment's id on the server (the prepare id the purchase was started with).
     */
    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getToken() {
        return token;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public SkuDetailsModel getSkuDetailsModel() {
        return skuDetailsModel;
    }

    public void setSkuDetailsModel(SkuDetailsModel skuDetailsModel) {
        this.skuDetailsModel = skuDetailsModel;
    }
}
