// SHARED (popups, issue 15): the Google Play side of a purchase as far as the trial-tariff popups need it;
// payments (issue 14) owns and extends it.
package belrevia.feature.inapp_billing.api.utils

import android.content.Context
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import com.bratevan.net.utils.billing_low.IabHelper
import il.co.dateland.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Buys Google Play subscriptions for the screen in front, through the app's Google Play billing
 * client.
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
     * Runs Google Play's purchase of [productId] with [developerPayload] (the server's transaction
     * id) on the screen in front.
     */
    suspend fun purchase(productId: String, developerPayload: String): PurchaseResult {
        val activity = activityLifecycleProcessing.getCurrentActivity()
            ?: return PurchaseResult.NotPurchased(NO_SCREEN)
        val helper = IabHelper(context, context.getString(R.string.rsa_key))
        return try {
            suspendCancellableCoroutine { continuation ->
                helper.startSetup { setup ->
                    if (setup.isFailure) {
                        continuation.resume(PurchaseResult.NotPurchased(setup.message))
                        return@startSetup
                    }
                    helper.launchSubscriptionPurchaseFlow(activity, productId, REQUEST_CODE, { result, purchase ->
                        continuation.resume(
                            if (result.isSuccess && purchase != null) {
                                PurchaseResult.Purchased(purchase.originalJson, purchase.signature)
                            } else {
                                PurchaseResult.NotPurchased(result.message)
                            }
                        )
                    }, developerPayload)
                }
            }
        } finally {
            helper.dispose()
        }
    }

    companion object {
        const val NO_SCREEN = "No screen to buy on."
        private const val REQUEST_CODE = 10001
    }
}
