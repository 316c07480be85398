/*
 * One purchasable plan with its price texts already formatted, marked @Stable for Compose.
 */
package belrevia.feature.get_abonement.impl.presentation

import androidx.compose.runtime.Stable

@Stable
class InAppBillingItemData(
    val planId: Int,
    val productId: String,
    val title: String,
    val basePricePerMonth: String,
    val currentPricePerMonth: String,
    val price: String,
    val mostPopular: Boolean,
    val mostProfitable: Boolean
)
