package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * I added the member [userId] to my favourites ([isFavorite] true) or removed them.
 */
data class SwitchUserFavoriteStatusNews(val userId: Int, val isFavorite: Boolean) : GlobalNewsDataSource.GlobalNews
