package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Every new message of every chat was read.
 */
object ReadAllNewMessagesNews : GlobalNewsDataSource.GlobalNews
