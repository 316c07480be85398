package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * The member [userId] was blocked or unblocked; [whom] tells who did it.
 */
data class UserBlockNews(val userId: Int, val action: Action, val whom: Whom) : GlobalNewsDataSource.GlobalNews {

    enum class Action { Block, Unblock }

    /**
     * I: I blocked the member.
     */
    enum class Whom { I }
}
