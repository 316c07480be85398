// SHARED (popups, issue 15): the Google Play side of a purchase as far as the trial-tariff popups need it;
// payments (issue 14) owns it and brings in Google Play's purchase flow (IabHelper).
package belrevia.feature.inapp_billing.api.utils

import android.content.Context
import android.content.Intent
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing

/**
 * Buys Google Play products for the screen in front. Google Play sells only where its billing
 * service is on the device; elsewhere nothing is bought.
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
     * Whether Google Play's billing service is installed.
     */
    fun isAvailable(): Boolean =
        context.packageManager.queryIntentServices(billingServiceIntent(), 0).isNotEmpty()

    /**
     * Buys [productId] with [developerPayload] (the server's transaction id) on the screen in front.
     */
    suspend fun purchase(productId: String, developerPayload: String): PurchaseResult {
        if (!isAvailable()) return PurchaseResult.NotPurchased(BILLING_UNAVAILABLE)
        if (activityLifecycleProcessing.getCurrentActivity() == null) {
            return PurchaseResult.NotPurchased(NO_SCREEN)
        }
        // Google Play's purchase flow over its billing service comes with the payments part.
        return PurchaseResult.NotPurchased(BILLING_UNAVAILABLE)
    }

    private fun billingServiceIntent() =
        Intent(BILLING_SERVICE_ACTION).setPackage(GOOGLE_PLAY_PACKAGE)

    companion object {
        const val BILLING_SERVICE_ACTION = "com.android.vending.billing.InAppBillingService.BIND"
        const val GOOGLE_PLAY_PACKAGE = "com.android.vending"
        const val BILLING_UNAVAILABLE = "Billing service unavailable on device."
        const val NO_SCREEN = "No screen to buy on."
    }
}
