/*
 * Thin layer over InAppBillingService for product lookups and purchases. Product details pass
 * through untouched. Both buy methods apply the same check: a returned purchase whose state is not
 * 0 becomes an error on the same Single. destroy releases the service by calling its onDestroy.
 */
package com.bratevan.net.repositories.inappbilling;

import com.bratevan.net.models.network.playmarket.Purchase;
import com.bratevan.net.models.network.playmarket.SkuDetails;
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService;
import com.bratevan.net.repositories.inappbilling.playmarket.PlayMarketException;

import io.reactivex.Single;

import java.util.List;

public class PlayMarketRepository {

    private static final String LOG_TAG = PlayMarketRepository.class.getSimpleName();
    private InAppBillingService mInAppBillingService;

    public PlayMarketRepository(InAppBillingService inAppBillingService) {
        mInAppBillingService = inAppBillingService;
    }

    public Single<List<SkuDetails>> getSkuDetails(List<String> skuList, String itemType) {
        return mInAppBillingService.getSkuDetails(skuList, itemType);
    }

    /**
     * Any non-zero purchase state becomes a PlayMarketException built with the message-only
     * constructor, so its code stays 0 and getMessage reads "Response code 0. Purchase error".
     * Errors from the service itself skip flatMap and pass through unchanged.
     */
    public Single<Purchase> buySubscription(String productId, int requestCode) {
        return mInAppBillingService.buySubscription(productId, requestCode, null)
                .flatMap(purchase -> {
                    if (purchase.getPurchaseState() != 0) {
                        return Single.error(new PlayMarketException("Purchase error"));
                    }
                    return Single.just(purchase);
                });
    }

    /**
     * Applies the same state check as buySubscription, here to a one-time in-app purchase.
     */
    public Single<Purchase> buyInApp(String productId, int requestCode) {
        return mInAppBillingService.buyInApp(productId, requestCode, null)
                .flatMap(purchase -> {
                    if (purchase.getPurchaseState() != 0) {
                        return Single.error(new PlayMarketException("Purchase error"));
                    }
                    return Single.just(purchase);
                });
    }

    public void destroy() {
        mInAppBillingService.onDestroy();
    }

}
