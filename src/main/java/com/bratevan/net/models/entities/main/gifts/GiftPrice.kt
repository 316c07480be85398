package com.bratevan.net.models.entities.main.gifts

/**
 * A gift that can be sent and its prices in coins (privatePrice for a private gift), as
 * GiftPriceMapper reads them from Gifts/GetGiftPrices.
 */
data class GiftPrice(
    val id: Int,
    val icon: String,
    val price: Int,
    val privatePrice: Int
) {
    /** The gift's picture. */
    val imageUrl: String get() = icon
}
