/*
 * Navigation out of the search screen: to the criteria screen, to a member's profile with initial
 * data, or to a promo target.
 */
package belrevia.feature.search_members.api.domain

import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.core.utils.presentation.common.profile.ProfileInitialData

/**
 * Where the search members screen leads.
 */
interface SearchMembersRouter {
    fun openCriteria()
    fun openProfile(data: ProfileInitialData)
    fun openPromo(target: PromoTarget)
}
