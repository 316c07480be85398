/*
 * Defines the errors for buying a subscription, all of them ServiceError subtypes under one sealed
 * class. Both transaction errors carry a text message, while PurchaseError carries a numeric
 * billing response code and builds its message text from that code.
 */
package com.bratevan.net.repositories.inappbilling

import com.bratevan.net.repositories.errors.ServiceError

sealed class BuySubscriptionError(override val msg: String? = null) : ServiceError() {

    /**
     * Both transaction errors take a non-null message.
     */
    class CreateTransactionError(override val msg: String) : BuySubscriptionError()

    class ConfirmTransactionError(override val msg: String) : BuySubscriptionError()

    class PurchaseError(val code: Int) : BuySubscriptionError() {

        /**
         * The message is computed on each read from the code, not stored.
         */
        override val message: String?
            get() {
                return suitableMessage
            }

        // Readable text for a billing response code
        private val suitableMessage: String?
            get() {
                // For example, code 7 yields the already-owned text, while 0, 2 and any code not
                // listed yield null.
                return when (code) {
                    OK -> null
                    USER_CANCELED -> "User pressed back or canceled a dialog"
                    BILLING_UNAVAILABLE -> "Billing API version is not supported for the type requested"
                    ITEM_UNAVAILABLE -> "Requested product is not available for purchase"
                    DEVELOPER_ERROR -> "Invalid arguments provided to the API. This error can also indicate that the application was not correctly signed or properly set up for In-app Billing in Google Play, or does not have the necessary permissions in its manifest"
                    ERROR -> "Fatal error during the API action"
                    ITEM_ALREADY_OWNED -> "Failure to purchase since item is already owned"
                    ITEM_NOT_OWNED -> "Failure to consume since item is not owned"
                    SERVICE_DISCONNECTED -> "Play Store service is not connected now - potentially transient state"
                    else -> null
                }
            }

        /**
         * No constant is defined for 2, so that code falls through to the else branch.
         */
        companion object {
            const val OK = 0
            const val USER_CANCELED = 1
            const val BILLING_UNAVAILABLE = 3
            const val ITEM_UNAVAILABLE = 4
            const val DEVELOPER_ERROR = 5
            const val ERROR = 6
            const val ITEM_ALREADY_OWNED = 7
            const val ITEM_NOT_OWNED = 8
            const val SERVICE_DISCONNECTED = 9
        }
    }
}
