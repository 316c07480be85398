/*
 * Declares what the subscription screen renders and what it reports back: StateToModel fills Model
 * from store state, and eventToIntent turns each Event into a store intent.
 */
package belrevia.feature.get_abonement.impl.presentation

import belrevia.core.utils.presentation.common.privilege_carousel.CarouselPrivilegesData

class GetAbonementView {
    data class Model(
        val networkError: Boolean,
        val carouselPrivilegesData: CarouselPrivilegesData,
        val paymentMethod: PaymentMethod
    ) {
        /**
         * Starting model before any state arrives: no error, a default carousel and a Google Play
         * method with no plans to list.
         */
        constructor() : this(
            networkError = false,
            carouselPrivilegesData = CarouselPrivilegesData(),
            paymentMethod = PaymentMethod.GooglePlay(emptyList())
        )

        sealed class PaymentMethod {
            data class GooglePlay(val items: List<InAppBillingItemData>) : PaymentMethod()
            data class Link(val message: String, val url: String) : PaymentMethod()
        }
    }

    sealed class Event {
        object ClickNavigationButton : Event()

        data class BuyAbonement(
            val planId: Int,
            val productId: String,
        ) : Event()

        object ClickWebPaymentButton : Event()
    }
}
