package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Member [userId] read the messages the member sent them.
 */
class UserReadMessagesNews(val userId: Int) : GlobalNewsDataSource.GlobalNews
