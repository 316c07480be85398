package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * The new messages from the member [userId] were read.
 */
data class ReadNewMessagesFromUserNews(val userId: Int) : GlobalNewsDataSource.GlobalNews
