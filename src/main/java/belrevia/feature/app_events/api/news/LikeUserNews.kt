package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * I liked the member [userId].
 */
data class LikeUserNews(val userId: Int) : GlobalNewsDataSource.GlobalNews
