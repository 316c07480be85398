package belrevia.feature.liked_list.api.domain

import belrevia.core.utils.presentation.common.profile.ProfileInitialData

/**
 * Navigation out of the likes lists; the host supplies it through LikesDependencies.
 */
interface LikesRouter {

    fun openProfile(data: ProfileInitialData)

    /**
     * The paywall: the subscription that opens who liked the member.
     */
    fun openPaywall()
}
