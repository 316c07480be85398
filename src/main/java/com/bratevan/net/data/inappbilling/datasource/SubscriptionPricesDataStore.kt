package com.bratevan.net.data.inappbilling.datasource

import com.bratevan.net.models.network.ResponseNetwork
import io.reactivex.Single

/**
 * The subscriptions on sale through Google Play: the server's plans joined with the store's prices.
 */
interface SubscriptionPricesDataStore {
    fun getAbonementPrices(): Single<ResponseNetwork<List<SubscriptionPricesTableItem>>>
}
