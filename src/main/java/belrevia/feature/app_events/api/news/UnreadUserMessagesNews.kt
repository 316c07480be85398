package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * The member [userId] has [unreadMessageCount] messages I haven't read.
 */
data class UnreadUserMessagesNews(val userId: Int, val unreadMessageCount: Int) : GlobalNewsDataSource.GlobalNews
