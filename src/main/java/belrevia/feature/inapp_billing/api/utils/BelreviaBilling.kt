// The Google Play side of a purchase: Google Play's purchase flow through the app's IabHelper.
package belrevia.feature.inapp_billing.api.utils

import android.content.Context
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import com.bratevan.net.R
import com.bratevan.net.utils.billing_low.IabHelper
import com.bratevan.net.utils.billing_low.IabResult

/**
 * Buys Google Play products for the screen in front: a subscription or an in-app product, with the
 * server's transaction id as the developer payload. What Google Play answers is the purchase's
 * receipt, for the server to confirm, or the reason there is none.
 */
class BelreviaBilling(
    private val context: Context,
    private val activityLifecycleProcessing: ActivityLifecycleProcessing,
) {

    sealed class PurchaseResult {
        /** Google Play's receipt, for the server to confirm. */
        data class Purchased(val signedData: String, val signature: String) : PurchaseResult()

        data class NotPurchased(val reason: String) : PurchaseResult()
    }

    /**
     * Buys the subscription [productId] with [developerPayload] (the server's transaction id) on the
     * screen in front.
     */
    suspend fun purchase(productId: String, developerPayload: String): PurchaseResult =
        purchase(productId, developerPayload, IabHelper.ITEM_TYPE_SUBS)

    /**
     * Buys [productId] of [itemType] ("subs" or "inapp") with [developerPayload].
     */
    fun purchase(productId: String, developerPayload: String, itemType: String): PurchaseResult {
        val activity = activityLifecycleProcessing.getCurrentActivity()
            ?: return PurchaseResult.NotPurchased(NO_SCREEN)
        val helper = IabHelper(context, context.getString(R.string.rsa_key))
        var setup: IabResult? = null
        helper.startSetup { setup = it }
        if (setup?.isSuccess != true) {
            helper.dispose()
            return PurchaseResult.NotPurchased(setup?.message ?: BILLING_UNAVAILABLE)
        }
        var result: PurchaseResult = PurchaseResult.NotPurchased(BILLING_UNAVAILABLE)
        helper.launchPurchaseFlow(activity, productId, itemType, REQUEST_CODE, { iabResult, purchase ->
            result = if (iabResult.isSuccess && purchase != null) {
                PurchaseResult.Purchased(purchase.originalJson, purchase.signature)
            } else {
                PurchaseResult.NotPurchased(iabResult.message)
            }
        }, developerPayload)
        helper.dispose()
        return result
    }

    companion object {
        const val BILLING_UNAVAILABLE = "Billing service unavailable on device."
        const val NO_SCREEN = "No screen to buy on."
        private const val REQUEST_CODE = 10001
    }
}
