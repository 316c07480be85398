package com.bratevan.net.models.entities.main.gifts

/**
 * A gift of the store with its price in coins; privatePrice is the price of sending it anonymously.
 */
data class GiftPrice(
    val id: Int,
    val icon: String,
    val price: Int,
    val privatePrice: Int
) {
    val imageUrl: String
        get() = icon
}
