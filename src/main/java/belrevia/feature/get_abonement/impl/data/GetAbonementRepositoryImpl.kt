/*
 * Gets the subscription's purchase options from the server and buys a plan through Google Play.
 * getPaymentData asks which payways the server offers, picks the Google Play method or the web
 * one, then loads the prices for that method and turns them into a Native plan list or a Web
 * message and link. buyAbonement opens a server transaction, runs the Google Play purchase with
 * its id, sends the receipt back for confirmation and reloads the profile when it is confirmed.
 * Both run on the IO dispatcher, and a service or network error from any server call is returned
 * as it came.
 */
package belrevia.feature.get_abonement.impl.data

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.get_abonement.api.domain.GetAbonementRepository
import belrevia.feature.get_abonement.api.domain.models.AbonementPaymentData
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import kotlinx.coroutines.withContext

class GetAbonementRepositoryImpl(
    private val paymentsApiService: PaymentsApiService,
    private val belreviaBilling: BelreviaBilling,
    private val myProfileDataSource: MyProfileDataSource,
    private val eventTrackerDataSource: EventTrackerDataSource,
    private val debugLoggerDataSource: DebugLoggerDataSource,
    private val dispatchersProvider: DispatchersProvider,
) : GetAbonementRepository {

    override suspend fun getPaymentData(): ApiResult<AbonementPaymentData> = withContext(dispatchersProvider.io) {
        // Only the keys of the payment_methods object count as payways; their values are not read.
        // A missing object gives an empty set.
        val payways = when (val result = paymentsApiService.getAvailablePayways()) {
            is ApiResult.Success -> result.data.getAsJsonObject(PAYMENT_METHODS)?.keySet().orEmpty()
            is ApiResult.ServiceError -> return@withContext result
            is ApiResult.NetworkError -> return@withContext result
            ApiResult.Loading -> return@withContext ApiResult.Loading
        }
        // Google Play when the server sells through it, else the web payment.
        val method = if (ANDROID in payways || OTHER !in payways) ANDROID else APP_OTHER
        when (val prices = paymentsApiService.getAbonementPrices(paymentMethod = method)) {
            is ApiResult.Success -> ApiResult.Success(
                if (method == ANDROID) {
                    // Plans are ordered by the server's order field, not by their place in the
                    // response. A null prices list gives an empty Native list, not an error.
                    AbonementPaymentData.Native(prices.data.prices.orEmpty().sortedBy { it.order }.map {
                        // Missing strings become empty. The base monthly price falls back to the
                        // current one, so a plan with no base text and a current "10" shows "10"
                        // for both. mostPopular holds only for the value 1, and mostProfitable is
                        // false for each plan.
                        AbonementPaymentData.Item(
                            planId = it.planId,
                            productId = it.androidId.orEmpty(),
                            title = it.title.orEmpty(),
                            basePricePerMonth = it.textBasePricePerMonth.orEmpty().ifEmpty { it.textPricePerMonth.orEmpty() },
                            currentPricePerMonth = it.textPricePerMonth.orEmpty(),
                            price = it.textPrice.orEmpty(),
                            mostPopular = it.mostPopular == 1,
                            mostProfitable = false,
                        )
                    })
                } else {
                    // The web answer keeps only the alert text and the redirect link; no plan
                    // prices are read for it.
                    AbonementPaymentData.Web(message = prices.data.alertMessage.orEmpty(), url = prices.data.redirectUrl.orEmpty())
                }
            )
            is ApiResult.ServiceError -> prices
            is ApiResult.NetworkError -> prices
            ApiResult.Loading -> ApiResult.Loading
        }
    }

    override suspend fun buyAbonement(item: AbonementPaymentData.Item): ApiResult<Unit> = withContext(dispatchersProvider.io) {
        // The transaction's prepareId is used twice: as the developer payload for Google Play and
        // as the key of the confirmation. A null id becomes an empty string.
        val prepareId = when (val transaction = paymentsApiService.createTransaction(planId = item.planId)) {
            is ApiResult.Success -> transaction.data.prepareId.orEmpty()
            is ApiResult.ServiceError -> return@withContext transaction
            is ApiResult.NetworkError -> return@withContext transaction
            ApiResult.Loading -> return@withContext ApiResult.Loading
        }
        // A purchase Google Play did not complete becomes a ServiceError with the NOT_PURCHASED
        // code and Google Play's reason as its message, so the code sets it apart from server
        // errors.
        when (val purchase = belreviaBilling.purchase(item.productId, prepareId)) {
            is BelreviaBilling.PurchaseResult.NotPurchased ->
                ApiResult.ServiceError(code = GetAbonementRepository.NOT_PURCHASED, message = purchase.reason)
            is BelreviaBilling.PurchaseResult.Purchased -> {
                // The signed purchase JSON and its signature go to the server under the same
                // prepareId. The confirmation's result, success or error, is what buyAbonement
                // returns.
                val confirmed = paymentsApiService.confirmTransactionAndroid(
                    prepareId = prepareId,
                    signedData = purchase.signedData,
                    signature = purchase.signature,
                )
                // The subscription is the server's to grant: the profile is loaded again to show it.
                if (confirmed is ApiResult.Success) myProfileDataSource.refreshProfile()
                confirmed
            }
        }
    }

    /**
     * The payway keys the server uses. app_other is the price method asked for when the server
     * offers other but not android.
     */
    private companion object {
        const val PAYMENT_METHODS = "payment_methods"
        const val ANDROID = "android"
        const val OTHER = "other"
        const val APP_OTHER = "app_other"
    }
}
