package com.bratevan.net.repositories.inappbilling.playmarket

import com.bratevan.net.models.network.playmarket.Purchase
import com.bratevan.net.models.network.playmarket.SkuDetails
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Google Play's billing as the repositories use it: the store's prices of products and the purchase
 * of a subscription or an in-app product, made for the server's transaction (prepareId goes with
 * the purchase as its developer payload).
 */
abstract class InAppBillingService {

    /** The listeners of purchase updates, for managers that keep them. */
    @JvmField
    protected var mInAppBillingUpdatesListeners: MutableList<InAppBillingUpdatesListener>? = null

    /** Emits true once the billing service is ready. */
    abstract fun connectService(): Observable<Boolean>

    /** The store's details of those of the products that are on sale; billingType is "inapp" or "subs". */
    abstract fun getSkuDetails(skuIds: List<String>?, billingType: String?): Single<List<SkuDetails>>

    abstract fun buySubscription(sku: String?, prepareId: Int, proration: InAppBillingUpdatesListener?): Single<Purchase>

    abstract fun buyInApp(sku: String?, prepareId: Int, listener: InAppBillingUpdatesListener?): Single<Purchase>

    /** Releases the connection when its owner goes away. */
    abstract fun onDestroy()

    /** The purchase screen hands its activity results over through this. */
    interface InAppHandleResult {
        fun onHandleResult(requestCode: Int, resultCode: Int, data: Any?)
    }

    /** Hears purchases the store reports. */
    interface InAppBillingUpdatesListener {
        fun onPurchasesUpdated(purchases: List<Purchase>)
    }
}
