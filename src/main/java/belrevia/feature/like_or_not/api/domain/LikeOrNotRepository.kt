package belrevia.feature.like_or_not.api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.feature.like_or_not.api.domain.models.LikeResult

/**
 * Likes and skips, shared by the screens that offer them.
 */
interface LikeOrNotRepository {

    /**
     * Likes (like true) or skips the member. A refusal for the day's used-up likes keeps the
     * offer to unlock more for the unlock-likes screen.
     */
    suspend fun setLike(memberId: Int, like: Boolean): ApiResult<LikeResult>
}
