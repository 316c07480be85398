package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Member [userId] started or stopped typing a message to the member.
 */
class UserTypingMessageNews(val userId: Int, val action: Action) : GlobalNewsDataSource.GlobalNews {

    sealed class Action {
        data object Start : Action()
        data object Stop : Action()
    }
}
