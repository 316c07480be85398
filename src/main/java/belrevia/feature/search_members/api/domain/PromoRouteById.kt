/*
 * Handles a promo route intent. If a state item holds a promo with the requested target, global
 * routing opens it on the main dispatcher, and then the promo router is called.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import kotlinx.coroutines.withContext

internal suspend fun promoRouteById(
    action: SearchMembersStore.Intent.PromoRouteById,
    scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
    storeFactory: SearchMembersStoreFactory
) {
    val promo: PromoTarget = action.target
    scope.state().items?.values
        ?.firstOrNull {
            val type = it?.type
            type is AdGroupEntity.Type.Promo && type.target == promo
        }?.let {
            withContext(storeFactory.dispatchers.main) {
                storeFactory.globalRouting
                    .openPromo((it.type as AdGroupEntity.Type.Promo).target)
            }
        }
    // This runs whether or not a match was found, and only after any openPromo call has returned.
    storeFactory.promoRouter.routeTo(promo)
}
