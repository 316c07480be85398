package belrevia.feature.advertising.api.domain.models

import belrevia.core.utils.domain.models.promo.PromoTarget

/**
 * The item to show in an ad place, picked by weight; null when there is none.
 */
fun selectItem(items: List<AdGroupEntity.Item>): AdGroupEntity.Item? =
    items.filter { it.weight > 0 }.pickWeightedItem()

/**
 * As [selectItem], leaving out the promotion of [shownPromoTarget] that another place of the
 * screen already shows.
 */
fun selectItemWithPromo(items: List<AdGroupEntity.Item>, shownPromoTarget: PromoTarget): AdGroupEntity.Item? =
    selectItem(items.filter { val type = it.type; !(type is AdGroupEntity.Type.Promo && type.promoTarget == shownPromoTarget) })
