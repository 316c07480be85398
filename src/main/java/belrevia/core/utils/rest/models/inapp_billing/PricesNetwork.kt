// The answer of MemberPayments/GetAbonementPrices.
package belrevia.core.utils.rest.models.inapp_billing

import belrevia.core.utils.rest.NetworkBase
import com.google.gson.annotations.SerializedName

/**
 * The plans on sale, each with its Google Play product and the prices the server shows for it.
 */
open class PricesNetwork : NetworkBase() {
    /**
     * Null when the answer has no "price" key.
     */
    @SerializedName("price")
    val prices: List<PriceNetwork>? = null

    class PriceNetwork {
        @SerializedName("plan_id")
        val planId: Int = 0

        @SerializedName("android_id")
        val androidId: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("months")
        val months: Int = 0

        @SerializedName("text_price")
        val textPrice: String? = null

        @SerializedName("text_price_per_month")
        val textPricePerMonth: String? = null

        /**
         * Filled from the server's "amount_strike" key, which does not match the property name.
         */
        @SerializedName("amount_strike")
        val textBasePricePerMonth: String? = null

        /**
         * Gson sets these ints from the answer; a missing key leaves 0, so for example a plan
         * without "trial_days" reads as trialDays 0.
         */
        @SerializedName("most_popular")
        val mostPopular: Int = 0

        @SerializedName("order")
        val order: Int = 0

        @SerializedName("trial_days")
        val trialDays: Int = 0

        @SerializedName("text_description")
        val textDescription: String? = null
    }
}
