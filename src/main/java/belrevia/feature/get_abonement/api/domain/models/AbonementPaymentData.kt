package belrevia.feature.get_abonement.api.domain.models

/**
 * How the subscription is bought: through Google Play from a list of plans, or on the web at url.
 */
sealed class AbonementPaymentData {

    data class Native(val items: List<Item>) : AbonementPaymentData()

    data class Web(val message: String, val url: String) : AbonementPaymentData()

    data class Item(
        val planId: Int,
        val productId: String,
        val title: String,
        val basePricePerMonth: String,
        val currentPricePerMonth: String,
        val price: String,
        val mostPopular: Boolean,
        val mostProfitable: Boolean,
    )
}
