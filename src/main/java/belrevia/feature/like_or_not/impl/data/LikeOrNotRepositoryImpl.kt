/*
 * Sends a like or a skip and sorts the server's answer into a match, a plain vote, a refusal for
 * used-up likes, or an error. A refusal that comes with an offer to unlock likes stores that offer
 * in the database. A match publishes news that the counters need updating.
 */
package belrevia.feature.like_or_not.impl.data

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.core.utils.database.unlock_likes.UnlockLikesEntity
import belrevia.core.utils.rest.MessageServerModel
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.NeedUpdateCounters
import belrevia.feature.like_or_not.api.domain.LikeOrNotRepository
import belrevia.feature.like_or_not.api.domain.models.LikeResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Likes and skips through LikeOrNot/SetLike. When the server refuses a like for the day's used-up
 * likes, its offer to unlock more is kept in the database for the unlock-likes screen; a match
 * asks the counters to update.
 */
class LikeOrNotRepositoryImpl(
    private val likeOrNotApiService: LikeOrNotApiService,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val unlockLikesDao: UnlockLikesDao,
) : LikeOrNotRepository {

    override suspend fun setLike(memberId: Int, like: Boolean): ApiResult<LikeResult> {
        // Failures of the call become NetworkError, except cancellation, which is rethrown.
        val answer = try {
            likeOrNotApiService.setLike(recipientId = memberId, likeResult = if (like) 1 else 0)
        } catch (e: IOException) {
            return ApiResult.NetworkError(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: RuntimeException) {
            return ApiResult.NetworkError(e)
        }
        val offer = answer.unlockLikes
        return when {
            // Success is judged by the alert code alone; isMatch then decides whether it is a
            // match.
            answer.alertCode == MessageServerModel.CODE_SUCCESS -> {
                if (answer.isMatch) {
                    globalNewsDataSource.publish(NeedUpdateCounters())
                }
                ApiResult.Success(LikeResult.Done(answer.isMatch))
            }
            // A refusal without an offer falls to the error branch below.
            answer.likeStatus == LOCK && offer != null -> {
                // The offer is stored with id 0.
                unlockLikesDao.upsert(UnlockLikesEntity(0, offer.likes, offer.price))
                ApiResult.Success(LikeResult.Lock)
            }
            else -> ApiResult.ServiceError(answer.alertCode.orEmpty(), answer.alertMessage.orEmpty())
        }
    }

    companion object {
        const val LOCK = "lock"
    }
}
