/*
 * Clears promo targets that were already used from the search members store state. Items whose
 * value is a promo for a used target get a null value, and the promo list is filtered through
 * removeUsedPromos. Both results are then dispatched on the main dispatcher, promo data first and
 * indexes second.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.removeUsedPromos
import kotlinx.coroutines.withContext

internal suspend fun applyUsedPromos(
    scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
    usedPromos: Set<PromoTarget>,
    storeFactory: SearchMembersStoreFactory
) {
    // Promo slots whose target was already used are cleared
    val traverseItems = scope.state().items?.map {
        val type = it.value?.type
        (
            it.key to if (type is AdGroupEntity.Type.Promo && usedPromos.contains(type.target)) {
                // The key stays in the map with a null value instead of being removed, and a null
                // items map becomes an empty map.
                null
            } else {
                it.value
            }
        )
    }?.toMap() ?: mapOf()

    val promoList = scope.state().promoData
    val newPromoList = promoList?.promos?.removeUsedPromos(usedPromos)

    withContext(storeFactory.dispatchers.main) {
        scope.dispatch(
            SearchMembersStoreFactory.Msg.ChangePromoData(
                scope.state().promoData?.copy(
                    promos = newPromoList
                )
            )
        )
        scope.dispatch(SearchMembersStoreFactory.Msg.ChangePromoIndexes(traverseItems))
    }
}
