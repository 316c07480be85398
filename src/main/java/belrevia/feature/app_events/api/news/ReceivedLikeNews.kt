package belrevia.feature.app_events.api.news

import belrevia.core.utils.domain.models.LikeStatus
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Member [userId] liked the member; [likeStatus] is MatchLike when it answers the member's own like.
 */
class ReceivedLikeNews(val userId: Int, val likeStatus: LikeStatus) : GlobalNewsDataSource.GlobalNews
