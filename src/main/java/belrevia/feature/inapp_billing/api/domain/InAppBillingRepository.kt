// The subscription purchase the trial-tariff popups make.
package belrevia.feature.inapp_billing.api.domain

import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

/**
 * Buys subscriptions through Google Play for the signed-in member.
 */
class InAppBillingRepository(
    private val profileDataSource: MyProfileDataSource,
    private val billing: BelreviaBilling,
) {

    /**
     * Buys the subscription sold as [productId] under the server's transaction [prepareId].
     */
    suspend fun buySubscription(productId: String, prepareId: String): BelreviaBilling.PurchaseResult =
        billing.purchase(productId, prepareId)

    /**
     * Reads the member's profile again once a purchase has been confirmed, so the paid status shows.
     */
    fun onSubscriptionConfirmed() {
        profileDataSource.refreshProfile()
    }
}
