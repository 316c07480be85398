/*
 * Implements MemberPaymentsRepository by delegating to three sources: the payments API service for
 * payment methods, prices and transactions, the subscription price data store for store tariffs,
 * and the in-app billing service for SKU details and purchases. Each method maps the raw result
 * through a freshly created mapper into a domain model. buySubscription chains the steps in a
 * fixed order: create a server transaction, run the store purchase, then confirm it with the
 * server. Any failed step ends the whole chain with an error.
 */
package com.bratevan.net.data.inappbilling

import android.util.Log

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
import com.bratevan.net.models.network.playmarket.Purchase
import com.bratevan.net.repositories.inappbilling.BuySubscriptionError
import com.bratevan.net.repositories.inappbilling.MemberPaymentsRepository
import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService

import io.reactivex.Single

import java.util.concurrent.atomic.AtomicInteger

/**
 * All three collaborators come in through the constructor, and the class keeps no other mutable
 * state.
 */
class MemberPaymentsAltRepositoryImpl(
        private val memberPaymentsApiService: MemberPaymentsApiService,
        private val subscriptionPricesDataStore: SubscriptionPricesDataStore,
        private val inAppBillingService: InAppBillingService) : MemberPaymentsRepository {

    override fun getAvailablePayways(): Single<Payways> {
        return memberPaymentsApiService.taskGetAvailablePayways().map { PaywaysMapper().transform(it) }
    }

    override fun listAllStoreTariff(): Single<ResponseNetwork<List<InAppBillingItem>>> {
        // Copies code and msg from the stored response as they are, and converts only the data
        // payload into billing items.
        return subscriptionPricesDataStore.getAbonementPrices().map {
            ResponseNetwork<List<InAppBillingItem>>().apply {
                code = it.code
                msg = it.msg
                data = SubscriptionPricesMapper().transform(it.data)
            }
        }
    }

    override fun getBillingItemByProductId(productId: String, planId: Int): Single<ResponseNetwork<InAppBillingItem>> {
        // Asks for the details of exactly one product of type "subs" and maps the first entry. If
        // the returned list is empty, it[0] throws inside map and the Single emits that error.
        return inAppBillingService.getSkuDetails(listOf(productId), "subs").map {
            // Only data is filled, so code and msg keep whatever defaults ResponseNetwork gives
            // them.
            ResponseNetwork<InAppBillingItem>().apply {
                data = InAppBillingMapper().transform(it[0], planId, InAppBillingItem.Type.ABONEMENT)
            }
        }
    }

    override fun getAbonementPrices(paymentMethod: String): Single<InAppBillingInfoModel> {
        return memberPaymentsApiService.taskGetAbonementPrices(paymentMethod = paymentMethod).map {
            InAppBillingMapper().transform(it, InAppBillingItem.Type.ABONEMENT)
        }
    }

    override fun getBalancePrices(paymentMethod: String): Single<InAppBillingInfoModel> {
        return memberPaymentsApiService.taskGetBalancePrices(paymentMethod = paymentMethod).map {
            InAppBillingMapper().transform(it, InAppBillingItem.Type.BALANCE)
        }
    }

    /**
     * This method and createBalanceTransaction share createTransaction and differ only in the
     * payFor string sent to the server.
     */
    override fun createAbonementTransaction(planId: Int): Single<TransactionModel> {
        return createTransaction(planId, PAY_FOR_ABONEMENT)
    }

    override fun createBalanceTransaction(planId: Int): Single<TransactionModel> {
        return createTransaction(planId, PAY_FOR_BALANCE)
    }

    private fun createTransaction(planId: Int, payFor: String): Single<TransactionModel> {
        return memberPaymentsApiService.taskCreateTransaction(
                planId = planId,
                payFor = payFor
        ).map { TransactionMapper().transform(it) }
    }


    override fun confirmTransaction(prepareId: Int,
                                    signedData: String,
                                    signature: String): Single<ConfirmTransaction> {
        return memberPaymentsApiService.taskConfirmTransactionAndroid(
                prepareId = prepareId,
                signedData = signedData,
                signature = signature
        ).map { ConfirmTransactionMapper().transform(it) }
    }

    /**
     * Create, purchase and confirm run strictly in sequence, and each step starts only after the
     * previous one succeeds.
     */
    override fun buySubscription(planId: Int, productId: String): Single<ResponseNetwork<ConfirmTransaction>> {
        // Keeps the prepare id of the created transaction for the confirm step
        val prepareId: AtomicInteger = AtomicInteger(0)
        return createAbonementTransaction(planId = planId)
                .flatMap {
                    // An unsuccessful transaction becomes CreateTransactionError with the server's
                    // alert message, and the store purchase is never launched.
                    if (it.isSuccess) {
                        // Saved here because the next flatMap receives only the Purchase, not the
                        // transaction that holds the prepare id.
                        prepareId.set(it.prepareId)
                        buySubscription(productId, it.prepareId)
                    } else {
                        Single.error(BuySubscriptionError.CreateTransactionError(it.alertMessage))
                    }
                }.flatMap {
                    // Sends the purchase's original JSON and signature together with the saved
                    // prepare id.
                    memberPaymentsApiService.taskConfirmTransactionAndroid(
                        prepareId = prepareId.get(),
                        signedData = it.originalJson,
                        signature = it.signature
                    )
                }.map {
                    // Builds the wrapper from the raw confirm response, then replaces its data
                    // with the mapped ConfirmTransaction.
                    ResponseNetwork<ConfirmTransaction>(it).apply {
                        data = ConfirmTransactionMapper().transform(it)
                    }
                }
    }

    /**
     * Starts the store purchase flow without proration and passes the prepare id along with the
     * SKU.
     */
    private fun buySubscription(skuId: String, prepareId: Int): Single<Purchase> {
        Log.e("buySubscription","call")
        return inAppBillingService.buySubscription(sku = skuId, prepareId = prepareId, proration = null)
                .flatMap {
                    Log.e("buySubscription","call2")
                    // Only purchaseState 0 passes through unchanged. Any other value, for example
                    // 2, becomes PurchaseError(2).
                    if(it.purchaseState != 0) {
                        Log.e("buySubscription","purchaseState ${it.purchaseState}")
                        Single.error(BuySubscriptionError.PurchaseError(it.purchaseState))
                    } else {
                        Single.just(it)
                    }
                }
    }

    companion object {
        /**
         * These constants are the payFor values that createTransaction sends to the server.
         */
        private const val PAY_FOR_ABONEMENT = "abonement"
        private const val PAY_FOR_BALANCE = "balance"
    }

}
