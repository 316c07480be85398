/*
 * Parses the receipt JSON once in the constructor and keeps it together with the signature,
 * unchanged, for the server's confirmation. Absent fields become "" or 0 through the opt getters,
 * so only JSON that cannot be parsed at all throws JSONException. IabHelper builds one of these
 * for each receipt and for each bought item.
 */
package com.bratevan.net.utils.billing_low;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as Google Play reports it: its signed JSON (which the server confirms), the signature,
 * and the fields read from the JSON.
 */
public class Purchase {
    String mItemType;
    String mOrderId;
    String mPackageName;
    String mSku;
    long mPurchaseTime;
    int mPurchaseState;
    String mDeveloperPayload;
    String mToken;
    String mOriginalJson;
    String mSignature;

    /**
     * Throws only if the JSON cannot be parsed; IabHelper reports that as -1002.
     */
    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(mOriginalJson);
        mOrderId = o.optString("orderId");
        mPackageName = o.optString("packageName");
        mSku = o.optString("productId");
        // 0 when the receipt has no purchaseTime.
        mPurchaseTime = o.optLong("purchaseTime");
        mPurchaseState = o.optInt("purchaseState");
        mDeveloperPayload = o.optString("developerPayload");
        // Prefers "token", falls back to "purchaseToken", and is "" when both are absent; consume
        // sends this value to the store.
        mToken = o.optString("token", o.optString("purchaseToken"));
        mSignature = signature;
    }

    public String getItemType() { return mItemType; }
    public String getOrderId() { return mOrderId; }
    public String getPackageName() { return mPackageName; }
    public String getSku() { return mSku; }
    public long getPurchaseTime() { return mPurchaseTime; }
    public int getPurchaseState() { return mPurchaseState; }
    public String getDeveloperPayload() { return mDeveloperPayload; }
    public String getToken() { return mToken; }
    public String getOriginalJson() { return mOriginalJson; }
    public String getSignature() { return mSignature; }

    @Override
    public String toString() { return "PurchaseInfo(type:" + mItemType + "):" + mOriginalJson; }
}
