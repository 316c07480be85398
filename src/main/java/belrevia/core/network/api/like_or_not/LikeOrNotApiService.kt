package belrevia.core.network.api.like_or_not

import belrevia.core.network.api.like_or_not.models.SetLikeResultNetwork
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The LikeOrNot service of the API (Retrofit).
 */
interface LikeOrNotApiService {

    /**
     * Likes (likeResult 1) or skips (0) the member. The answer is read as it is, refusals too:
     * the refusal of a like past the day's free likes carries the offer to unlock more.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun setLike(
        @Field("service") service: String = "LikeOrNot",
        @Field("task") task: String = "SetLike",
        @Field("recipient_id") recipientId: Int,
        @Field("like_result") likeResult: Int,
    ): SetLikeResultNetwork
}
