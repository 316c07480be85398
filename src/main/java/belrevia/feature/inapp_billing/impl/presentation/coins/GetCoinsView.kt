/*
 * Declares the contract between the coins screen and its logic. Model is the full render state,
 * and PaymentMethod picks between an in-app product list and a web link. Event lists the user
 * actions sent back to the logic. StateToModel fills Model from the store state, while the no-arg
 * constructor gives the screen something to show before any state arrives.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins

import belrevia.core.utils.presentation.common.privilege_carousel.CarouselPrivilegesData
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway

class GetCoinsView {

    data class Model(
        val toolbarTitle: String,
        val getCoinsVariant: GetCoinsVariant,
        val networkError: Boolean,
        val carouselPrivilegesData: CarouselPrivilegesData,
        val paymentMethod: PaymentMethod,
        val freeCoinsPayways: List<FreeCoinsPayway>,
        val freeCoinsBottomSheetContentUIData: FreeCoinsBottomSheetContentUIData
    ) {
        /**
         * Initial state: an empty title, the Buy variant, no network error, an empty GooglePlay
         * item list and a default bottom sheet.
         */
        constructor() : this(
            "",
            GetCoinsVariant.Buy,
            false,
            CarouselPrivilegesData(),
            PaymentMethod.GooglePlay(items = emptyList()),
            freeCoinsPayways = emptyList(),
            freeCoinsBottomSheetContentUIData = FreeCoinsBottomSheetContentUIData()
        )

        sealed class PaymentMethod {
            data class GooglePlay(val items: List<InAppBillingItemData>) : PaymentMethod()
            data class Link(val message: String, val url: String) : PaymentMethod()
        }
    }

    sealed class Event {

        data object ClickNavigationButton : Event()

        data class ChangeVariant(val getCoinsVariant: GetCoinsVariant) : Event()

        data class BuyCoins(val planId: Int) : Event()

        data class ClickGetFreeCoinsItem(val freeCoinsPayway: FreeCoinsPayway) : Event()

        data object ClickWebPaymentButton : Event()

        data object CloseBottomSheet : Event()
    }
}
