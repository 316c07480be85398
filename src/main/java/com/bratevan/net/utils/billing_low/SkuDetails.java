/*
 * Parses a product's JSON once; each absent field reads as "". mItemType holds the type the query
 * asked for, while mType is the JSON's own "type", which getType returns.
 */
package com.bratevan.net.utils.billing_low;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product's details as Google Play answers them; getJson() is the whole answer.
 */
public class SkuDetails {
    String mItemType;
    String mSku;
    String mType;
    String mPrice;
    String mTitle;
    String mDescription;
    String mJson;

    /**
     * A JSONException thrown here is surfaced by IabHelper.queryInventory as an IabException.
     */
    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        mItemType = itemType;
        mJson = jsonSkuDetails;
        JSONObject o = new JSONObject(mJson);
        // Inventory keys the details by this value.
        mSku = o.optString("productId");
        mType = o.optString("type");
        mPrice = o.optString("price");
        mTitle = o.optString("title");
        mDescription = o.optString("description");
    }

    public String getSku() { return mSku; }
    public String getType() { return mType; }
    public String getPrice() { return mPrice; }
    public String getTitle() { return mTitle; }
    public String getDescription() { return mDescription; }
    public String getJson() { return mJson; }

    @Override
    public String toString() {
        return "SkuDetails:" + mJson;
    }
}
