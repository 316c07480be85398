/*
 * Wraps a callback-based in-app billing helper (IabHelper) in RxJava streams for one-off
 * purchases, subscriptions and SKU detail queries. connectService creates or reuses the shared
 * helper and runs its setup. If the foreground activity is an InAppBillingActivityBase, it also
 * hooks that activity's result callback up to the helper. buyInApp, buySubscription and
 * getSkuDetails each chain off connectService, then launch a purchase flow or query inventory
 * through the same iabHelper field. destroy disposes the helper and clears both fields when an
 * operation ends, so the next call sets up again from scratch.
 */
package com.bratevan.net.data.inappbilling

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.bratevan.net.ActivityLifecycleProcessing_
import com.bratevan.net.R
import com.bratevan.net.models.network.playmarket.Purchase
import com.bratevan.net.models.network.playmarket.SkuDetails
import com.bratevan.net.presentation.common.InAppBillingActivityBase
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.repositories.inappbilling.BuySubscriptionError.PurchaseError
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService
import com.bratevan.net.utils.billing_low.IabException
import com.bratevan.net.utils.billing_low.IabHelper
import com.bratevan.net.utils.billing_low.IabResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single

class InAppBillingServiceImpl(private val context: Context,
                              private val schedulersProvider: SchedulersProvider) : InAppBillingService() {
    /**
     * Created lazily by connectService and set back to null by destroy, so one helper lives only
     * for the length of one purchase or inventory query.
     */
    private var iabHelper: IabHelper? = null
    /**
     * Captured only when the current activity is an InAppBillingActivityBase; it is the activity
     * passed to the purchase flows and the source of forwarded activity results.
     */
    private var inAppBillingActivity: InAppBillingActivityBase? = null

    override fun connectService(): Observable<Boolean> {
        Log.e(LOG_TAG, "connectService thread " + Thread.currentThread().name)
        Log.e(LOG_TAG, "connectService defer thread " + Thread.currentThread().name)
        // The body runs on every subscription, so capturing the activity and starting setup happen
        // at subscribe time, not when connectService is called.
        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            Log.e(LOG_TAG, "connectService inner thread " + Thread.currentThread().name)
            if (ActivityLifecycleProcessing_.getCurrentActivity() is InAppBillingActivityBase) {
                inAppBillingActivity = ActivityLifecycleProcessing_.getCurrentActivity() as InAppBillingActivityBase
                // Sends the hosting activity's results to whatever helper is current when they
                // arrive; once destroy has cleared iabHelper, the safe call makes a late result do
                // nothing.
                inAppBillingActivity?.inAppHandleResult = object : InAppBillingService.InAppHandleResult {
                    override fun onHandleResult(requestCode: Int, resultCode: Int, data: Any?) {
                        Log.e("connectService", "requestCode " + requestCode + " resultCode " + resultCode + " data " + (data != null))
                        iabHelper?.handleActivityResult(requestCode, resultCode, data as Intent?)
                    }
                }
            }

            Log.e(LOG_TAG,
                    "connectService inAppBillingActivity " + (inAppBillingActivity is InAppBillingActivityBase))

            // Reuses a helper that is still alive, so setup is not repeated within one operation.
            if (iabHelper == null) {
                iabHelper = IabHelper(context, context.getString(R.string.rsa_key))
            }

            // An already connected helper emits true at once without a second startSetup.
            if (iabHelper!!.isConnected) {
                emitter.onNext(true)
                emitter.onComplete()
            } else
                iabHelper!!.startSetup(IabHelper.OnIabSetupFinishedListener { result: IabResult ->
                    Log.e(LOG_TAG, "connectService in callback thread " + Thread.currentThread().name)
                    if (!result.isSuccess)
                        // tryOnError delivers the setup failure only if the subscriber is still
                        // attached, instead of raising an undeliverable error.
                        emitter.tryOnError(PurchaseError(result.response))
                    else {
                        emitter.onNext(true)
                        emitter.onComplete()
                    }
                })
        }
    }

    override fun buyInApp(skuId: String?,
                          prepareId: Int,
                          listener: InAppBillingService.InAppBillingUpdatesListener?): Single<Purchase> {

        // singleOrError turns the single emitted true, or the setup error, into a Single for
        // flatMap.
        return connectService()
                .singleOrError()
                .flatMap { isConnected ->
                    if (isConnected) {
                        // The result arrives later through the purchase listener, so the Single
                        // completes from that callback rather than from this block.
                        return@flatMap Single.create<Purchase> { emitter ->
                            val additionalOnPurchaseListener = IabHelper.OnIabPurchaseFinishedListener { result: IabResult, info: com.bratevan.net.utils.billing_low.Purchase ->
                                destroy()
                                // destroy has already run before any branch, so the helper is
                                // released on success, cancel and error alike.
                                if (result.isSuccess) {
                                    // The model is parsed from the raw JSON, and then the raw
                                    // string and signature are copied onto it as well.
                                    val purchase = Gson().fromJson(info.originalJson, Purchase::class.java)
                                    purchase.originalJson = info.originalJson
                                    purchase.signature = info.signature
                                    emitter.onSuccess(purchase)
                                } else if (result.response == -1005) {
                                    // -1005: the purchase flow was cancelled by the user
                                    val purchase = Purchase()
                                    // A cancel ends as a success carrying canceled = true rather
                                    // than an error, so callers must check that flag.
                                    purchase.canceled = true
                                    emitter.onSuccess(purchase)
                                } else
                                    emitter.tryOnError(PurchaseError(result.response))
                            }

                        // Relies on connectService having set iabHelper; prepareId is passed on as
                        // text in the last argument.
                        iabHelper!!.launchPurchaseFlow(inAppBillingActivity, skuId,
                                7,
                                additionalOnPurchaseListener as IabHelper.OnIabPurchaseFinishedListener,
                                prepareId.toString())
                        }
                    } else {
                        return@flatMap Single.error<Purchase>(PurchaseError(9))
                    }
                }
    }

    override fun buySubscription(skuId: String?,
                                 prepareId: Int,
                                 listener: InAppBillingService.InAppBillingUpdatesListener?): Single<Purchase> {

        return connectService()
                .singleOrError()
                .observeOn(schedulersProvider.io())
                .flatMap { isConnected ->
                    if (isConnected) {
                        return@flatMap Single.create<Purchase> { emitter ->
                            val additionalOnPurchaseListener = IabHelper.OnIabPurchaseFinishedListener { result: IabResult, info: com.bratevan.net.utils.billing_low.Purchase? ->
                                destroy()
                                if (result.isSuccess) {
                                    // Success with a purchase builds the model the same way
                                    // buyInApp does; success without one ends in PurchaseError(4)
                                    // just below.
                                    if (info != null) {
                                        val purchase = Gson().fromJson(info.originalJson, Purchase::class.java)
                                        purchase.originalJson = info.originalJson
                                        purchase.signature = info.signature
                                        emitter.onSuccess(purchase)
                                    }
                                    if (info == null) emitter.tryOnError(PurchaseError(4))
                                } else {
                                    emitter.tryOnError(PurchaseError(result.response))
                                }
                            }

                            iabHelper!!.launchSubscriptionPurchaseFlow(inAppBillingActivity, skuId,
                                    7,
                                    additionalOnPurchaseListener as IabHelper.OnIabPurchaseFinishedListener,
                                    prepareId.toString())
                        }
                    } else {
                        return@flatMap Single.error<Purchase>(PurchaseError(9))
                    }
                }
    }

    /**
     * Nothing is held between operations, because each flow calls destroy itself.
     */
    override fun onDestroy() {
    }

    override fun getSkuDetails(skuList: List<String>?, skuType: String?): Single<List<SkuDetails>> {
        var moreItemSkus: List<String>? = null
        var moreSubsSkus: List<String>? = null

        // skuType decides which query list receives skuList; for example, "subs" with ["a","b"]
        // gives moreItemSkus null and moreSubsSkus ["a","b"], and any other type leaves both null.
        if (skuType == "inapp")
            moreItemSkus = skuList

        if (skuType == "subs")
            moreSubsSkus = skuList
        Log.e(LOG_TAG, "getSkuDetails thread " + Thread.currentThread().name)

        // defer postpones the connection and the inventory query until subscription.
        return Single.defer {
            connectService().singleOrError()
                    .observeOn(schedulersProvider.io())
                    .flatMap { isConnected ->
                        Log.e(LOG_TAG, "getSkuDetails inner thread " + Thread.currentThread().name)
                        if (isConnected) {
                            val purchases = java.util.ArrayList<com.bratevan.net.utils.billing_low.Purchase>()
                            val skuDetailsList = java.util.ArrayList<SkuDetails>()
                            try {
                                // queryInventory blocks, which is why observeOn moves this work to
                                // the io scheduler.
                                val inventory = iabHelper!!.queryInventory(true, moreItemSkus, moreSubsSkus)
                                skuList?.forEach { skuId ->
                                    val skuDetails = inventory.getSkuDetails(skuId)
                                    // Only owned in-app items are collected for consumption;
                                    // subscription purchases are never consumed here.
                                    if (skuType == "inapp" && inventory.hasPurchase(skuId)) {
                                        val purchase = inventory.getPurchase(skuId)
                                        purchases.add(purchase)
                                    }
                                    // SKUs without details are skipped, so the result can be
                                    // shorter than skuList while still following its order.
                                    if (inventory.hasDetails(skuId)) {
                                        val details = Gson().fromJson(skuDetails.json, SkuDetails::class.java)
                                        skuDetailsList.add(details)
                                    }
                                }
                                // the helper is still needed while consuming, so it is released afterwards
                                val d = consume(purchases, skuDetailsList).doFinally { destroy() }
                                return@flatMap d
                            } catch (e: IabException) {
                                // On a query failure the helper is released, the exception is only
                                // printed, and the caller receives PurchaseError(6).
                                destroy()
                                e.printStackTrace()
                                return@flatMap Single.error<List<SkuDetails>>(PurchaseError(6))
                            }
                        } else {
                            return@flatMap Single.error<List<SkuDetails>>(PurchaseError(9))
                        }
                    }
        }
    }

    /**
     * With no purchases, the details pass straight through. Otherwise consumeAsync runs, and the
     * Single ends from its callback. The first failed result ends the stream with that response
     * code, and the later onSuccess is then ignored because a Single emitter accepts only one
     * terminal event.
     */
    private fun consume(purchaseList: List<com.bratevan.net.utils.billing_low.Purchase>?, skuDetailsList: List<SkuDetails>) =
            Single.create<List<SkuDetails>> { emitter ->
                if (purchaseList != null && purchaseList.isNotEmpty()) {
                    val consumeResult = IabHelper.OnConsumeMultiFinishedListener { purchases, results: List<IabResult> ->
                        for (i in results.indices) {
                            val result = results[i]
                            if (result.isFailure) {
                                emitter.tryOnError(PurchaseError(result.response))
                                break
                            }
                        }
                        emitter.onSuccess(skuDetailsList)
                    }
                    // Needs the live helper, which is why getSkuDetails calls destroy in doFinally
                    // and not before consuming.
                    iabHelper!!.consumeAsync(purchaseList, consumeResult)
                } else {
                    emitter.onSuccess(skuDetailsList)
                }
            }

    /**
     * Clears the activity too, so the next connectService captures whichever activity is in front
     * at that point.
     */
    private fun destroy() {
        if (iabHelper != null) iabHelper?.dispose()
        iabHelper = null
        inAppBillingActivity = null
    }

    companion object {
        /**
         * Used as the tag for every log line in this class.
         */
        private var LOG_TAG = InAppBillingServiceImpl::class.java.simpleName
    }
}
