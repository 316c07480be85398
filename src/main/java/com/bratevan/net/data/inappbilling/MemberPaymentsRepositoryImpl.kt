/*
 * Serves member payment data from two injected sources: a remote payment API service and a
 * subscription price data store. Most methods wrap a call to one of them in an RxJava Single and
 * map the raw result into a domain model, creating a new mapper inside each map step. The
 * abonement and balance price lookups share one mapper and differ only in the item type passed to
 * it. Creating an abonement or balance transaction goes through one private helper that sends a
 * fixed payFor string. The tariff listing keeps the store's response envelope and converts only
 * its data payload.
 */
package com.bratevan.net.data.inappbilling

import com.bratevan.net.data.inappbilling.datasource.SubscriptionPricesDataStore
import com.bratevan.net.models.entities.inappbilling.ConfirmTransaction
import com.bratevan.net.models.entities.inappbilling.InAppBillingInfoModel
import com.bratevan.net.models.entities.inappbilling.InAppBillingItem
import com.bratevan.net.models.entities.inappbilling.Payways
import com.bratevan.net.models.entities.inappbilling.TransactionModel
import com.bratevan.net.models.mappers.inappbilling.ConfirmTransactionMapper
import com.bratevan.net.models.mappers.inappbilling.InAppBillingMapper
import com.bratevan.net.models.mappers.inappbilling.PaywaysMapper
import com.bratevan.net.models.mappers.inappbilling.SubscriptionPricesMapper
import com.bratevan.net.models.mappers.inappbilling.TransactionMapper
import com.bratevan.net.models.network.ResponseNetwork
import com.bratevan.net.repositories.inappbilling.MemberPaymentsRepository

import io.reactivex.Single

class MemberPaymentsRepositoryImpl(
        private val memberPaymentsApiService: MemberPaymentsApiService,
        private val subscriptionPricesDataStore: SubscriptionPricesDataStore)
    : MemberPaymentsRepository {

    override fun getAvailablePayways(): Single<Payways> {
        return memberPaymentsApiService.taskGetAvailablePayways()
                .map { PaywaysMapper().transform(it) }
    }

    override fun listAllStoreTariff(): Single<ResponseNetwork<List<InAppBillingItem>>> {
        return subscriptionPricesDataStore.getAbonementPrices()
                .map {
                    // Builds a new envelope rather than mapping in place, because the payload type
                    // changes to a list of InAppBillingItem while the code and msg values are
                    // carried over unchanged.
                    ResponseNetwork<List<InAppBillingItem>>().apply {
                        code = it.code
                        msg = it.msg
                        data = SubscriptionPricesMapper()
                                .transform(it.data)
                    }
                }
    }

    override fun getBillingItemByProductId(productId: String, planId: Int): Single<ResponseNetwork<InAppBillingItem>> {
        TODO("Not yet implemented")
    }

    override fun buySubscription(planId: Int, productId: String): Single<ResponseNetwork<ConfirmTransaction>> {
        TODO("Not yet implemented")
    }

    /**
     * The item type passed to the mapper (ABONEMENT here, BALANCE below) is what tells the two
     * price lists apart after mapping, since both responses go through the same
     * InAppBillingMapper.
     */
    override fun getAbonementPrices(paymentMethod: String): Single<InAppBillingInfoModel> {
        return memberPaymentsApiService.taskGetAbonementPrices(paymentMethod = paymentMethod)
                .map { InAppBillingMapper().transform(it, InAppBillingItem.Type.ABONEMENT) }
    }

    override fun getBalancePrices(paymentMethod: String): Single<InAppBillingInfoModel> {
        return memberPaymentsApiService.taskGetBalancePrices(paymentMethod = paymentMethod)
                .map { InAppBillingMapper().transform(it, InAppBillingItem.Type.BALANCE) }
    }

    override fun createAbonementTransaction(planId: Int): Single<TransactionModel> {
        return createTransaction(planId, PAY_FOR_ABONEMENT)
    }

    override fun createBalanceTransaction(planId: Int): Single<TransactionModel> {
        return createTransaction(planId, PAY_FOR_BALANCE)
    }

    /**
     * Shared by both transaction kinds; payFor is one of the companion constants, so the API only
     * ever receives "abonement" or "balance" from this class.
     */
    private fun createTransaction(planId: Int, payFor: String): Single<TransactionModel> {
        return memberPaymentsApiService.taskCreateTransaction(planId = planId, payFor = payFor)
                .map { TransactionMapper().transform(it) }
    }

    /**
     * prepareId identifies the transaction to confirm; signedData and signature are passed through
     * unchanged to the Android-specific confirm endpoint.
     */
    override fun confirmTransaction(prepareId: Int, signedData: String, signature: String): Single<ConfirmTransaction> {
        return memberPaymentsApiService.taskConfirmTransactionAndroid(prepareId = prepareId, signedData = signedData, signature = signature)
                .map { ConfirmTransactionMapper().transform(it) }
    }

    companion object {
        private const val PAY_FOR_ABONEMENT = "abonement"
        private const val PAY_FOR_BALANCE = "balance"
    }
}
