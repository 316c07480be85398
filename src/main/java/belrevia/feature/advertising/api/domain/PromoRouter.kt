package belrevia.feature.advertising.api.domain

import belrevia.core.utils.domain.models.promo.PromoTarget

/**
 * Opens the screen of the app's service that a promotion advertises.
 */
interface PromoRouter {

    fun routeTo(target: PromoTarget)
}

fun PromoRouter.sendPromoTarget(target: PromoTarget) = routeTo(target)

fun openPromoTarget(promoRouter: PromoRouter, target: PromoTarget) = promoRouter.routeTo(target)
