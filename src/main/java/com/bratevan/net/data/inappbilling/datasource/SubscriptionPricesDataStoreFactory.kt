/*
 * Produces the list of subscription plans with store prices by fetching plans from the payments
 * API, then asking the billing service for subscription SKU details for those product ids.
 * Everything runs inside Single.create. A ResponseNetwork built from the API response is held in a
 * local variable. Its data is replaced with only the plans that got a matching SKU, and the
 * billing service's onDestroy is called before that wrapper is emitted.
 */
package com.bratevan.net.data.inappbilling.datasource

import com.bratevan.net.data.inappbilling.MemberPaymentsApiService
import com.bratevan.net.models.network.ResponseNetwork
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService
import io.reactivex.Single

class SubscriptionPricesDataStoreFactory(
        private val memberPaymentsApiService: MemberPaymentsApiService,
        private val inAppBillingService: InAppBillingService
) : SubscriptionPricesDataStore {

    override fun getAbonementPrices(): Single<ResponseNetwork<List<SubscriptionPricesTableItem>>> {
        return Single.create { emitter ->
            var responseNetwork: ResponseNetwork<List<SubscriptionPricesTableItem>>? = null
            // Each server price entry becomes a table item, and mostPopular is true only when the
            // server sends exactly 1.
            memberPaymentsApiService.taskGetAbonementPrices(platform = "android")
                    .map { response ->
                        responseNetwork = ResponseNetwork(response)

                        val subscriptions = arrayListOf<SubscriptionPricesTableItem>()
                        for (item in response.price) {
                            subscriptions.add(SubscriptionPricesTableItem(
                                    id = item.planId,
                                    productId = item.androidId,
                                    title = item.title,
                                    months = item.months,
                                    trialDays = item.trialDays,
                                    mostPopular = item.mostPopular == 1,
                                    order = item.order
                            ))
                        }
                        return@map subscriptions
                    }
                    .flatMap { subscriptions ->
                        return@flatMap inAppBillingService.getSkuDetails(
                                subscriptions.map { it.productId },
                                "subs")
                                .map {skuList ->
                                    val ids = skuList.map { skuItem -> skuItem.productId }

                                    val skuDetails = arrayListOf<SubscriptionPricesTableItem>()
                                    // The wrapper's data is set to this empty list first and
                                    // filled by the loop below, so it ends up holding only the
                                    // matched plans, in server order.
                                    responseNetwork!!.data = skuDetails

                                    subscriptions.forEach { abItem ->
                                        if (ids.contains(abItem.productId)) {
                                            // If skuList holds the same product id twice, indexOf
                                            // picks the first one.
                                            val item = skuList[ids.indexOf(abItem.productId)]

                                            abItem.let {
                                                it.priceOriginal = item.price
                                                // For example, 4_990_000 micros gives 4.99; the
                                                // division is done in Float and then widened, so the
                                                // result carries float precision.
                                                it.price = (item.priceAmountMicros / 1_000_000f).toDouble()
                                                it.currencyCode = item.priceCurrencyCode
                                                skuDetails.add(it)
                                            }
                                        }
                                    }

                                    // The next step discards this list and emits the wrapper
                                    // instead.
                                    return@map subscriptions
                                }
                    }
                    .map {
                        // release the billing service
                        inAppBillingService.onDestroy()

                        responseNetwork
                    }
                    .subscribe({ response ->
                        if (response != null) emitter.onSuccess(response)
                    }, { error -> emitter.onError(error) })
        }
    }

    companion object {
        @JvmStatic private var LOG_TAG: String = SubscriptionPricesDataStoreFactory::class.java.simpleName
    }
}
