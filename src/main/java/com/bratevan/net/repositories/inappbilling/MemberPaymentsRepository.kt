package com.bratevan.net.repositories.inappbilling

import com.bratevan.net.models.entities.inappbilling.ConfirmTransaction
import com.bratevan.net.models.entities.inappbilling.InAppBillingInfoModel
import com.bratevan.net.models.entities.inappbilling.InAppBillingItem
import com.bratevan.net.models.entities.inappbilling.Payways
import com.bratevan.net.models.entities.inappbilling.TransactionModel
import com.bratevan.net.models.network.ResponseNetwork
import io.reactivex.Single

/**
 * The server's side of payments (MemberPayments): the ways to pay, the prices of subscriptions and
 * coins, and the transaction a Google Play purchase is made for and confirmed with.
 */
interface MemberPaymentsRepository {

    fun getAvailablePayways(): Single<Payways>

    /** The subscriptions on sale through Google Play, with the store's prices. */
    fun listAllStoreTariff(): Single<ResponseNetwork<List<InAppBillingItem>>>

    fun getBillingItemByProductId(productId: String, planId: Int): Single<ResponseNetwork<InAppBillingItem>>

    /** Buys the plan's subscription through Google Play and confirms it with the server. */
    fun buySubscription(planId: Int, productId: String): Single<ResponseNetwork<ConfirmTransaction>>

    fun getAbonementPrices(paymentMethod: String): Single<InAppBillingInfoModel>

    fun getBalancePrices(paymentMethod: String): Single<InAppBillingInfoModel>

    fun createAbonementTransaction(planId: Int): Single<TransactionModel>

    fun createBalanceTransaction(planId: Int): Single<TransactionModel>

    fun confirmTransaction(prepareId: Int, signedData: String, signature: String): Single<ConfirmTransaction>
}
