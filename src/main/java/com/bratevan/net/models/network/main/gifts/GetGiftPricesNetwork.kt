/*
 * Parsed reply that lists gift prices under the key gifts. Gson fills each GiftPrice by reflection
 * even though the setters are private.
 */
package com.bratevan.net.models.network.main.gifts

import com.google.gson.annotations.SerializedName
import belrevia.core.utils.rest.models.StatusResponseNetwork

class GetGiftPricesNetwork : StatusResponseNetwork() {

    class GiftPrice {

        @SerializedName("icon")
        var icon: String? = null
            private set

        @SerializedName("id")
        var id: Int? = null
            private set

        @SerializedName("price")
        var price: Int? = null
            private set

        /**
         * Read from its own key, separate from price; either one stays null when absent.
         */
        @SerializedName("private_price")
        var privatePrice: Int? = null
            private set

        companion object
    }

    @SerializedName("gifts")
    var giftPrices: List<GiftPrice>? = null
        private set
}
