/*
 * Converts one network gift price into the GiftPrice entity. A missing numeric field becomes 0 and
 * a missing icon becomes an empty string.
 */
package com.bratevan.net.models.mappers.main.gifts

import com.bratevan.net.models.entities.main.gifts.GiftPrice
import com.bratevan.net.models.network.main.gifts.GetGiftPricesNetwork

class GiftPriceMapper : (GetGiftPricesNetwork.GiftPrice) -> GiftPrice {

    override fun invoke(network: GetGiftPricesNetwork.GiftPrice): GiftPrice {
        // Each field falls back on its own. For example, a price of null with a privatePrice of 5
        // maps to price 0 and privatePrice 5.
        return GiftPrice(
            id = network.id ?: 0,
            icon = network.icon.orEmpty(),
            price = network.price ?: 0,
            privatePrice = network.privatePrice ?: 0
        )
    }
}
