/*
 * Holds the answer of one IabHelper.queryInventory as two maps keyed by product id. Only code in
 * this package can fill it, through the package-private adders, and an id keeps just its latest
 * purchase and latest details.
 */
package com.bratevan.net.utils.billing_low;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What IabHelper.queryInventory found: the details of the asked products and the purchases the
 * account holds, by product id.
 */
public class Inventory {
    /**
     * A missing productId in the JSON is read as "", so such entries share the key "".
     */
    Map<String, SkuDetails> mSkuMap = new HashMap<String, SkuDetails>();
    Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

    /**
     * Package-private, so only IabHelper in this package builds inventories.
     */
    Inventory() { }

    public SkuDetails getSkuDetails(String sku) {
        return mSkuMap.get(sku);
    }

    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    public boolean hasPurchase(String sku) {
        return mPurchaseMap.containsKey(sku);
    }

    public boolean hasDetails(String sku) {
        return mSkuMap.containsKey(sku);
    }

    public void erasePurchase(String sku) {
        // Afterwards hasPurchase is false and getAllPurchases leaves the purchase out; the details
        // are kept.
        mPurchaseMap.remove(sku);
    }

    public List<Purchase> getAllPurchases() {
        // Returns a copy in the map's unspecified order; changing the list does not change the
        // inventory.
        return new ArrayList<Purchase>(mPurchaseMap.values());
    }

    void addSkuDetails(SkuDetails d) {
        mSkuMap.put(d.getSku(), d);
    }

    void addPurchase(Purchase p) {
        mPurchaseMap.put(p.getSku(), p);
    }
}
