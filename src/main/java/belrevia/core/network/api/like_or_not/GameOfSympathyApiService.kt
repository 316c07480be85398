package belrevia.core.network.api.like_or_not

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.like_or_not.models.AllowPreviousProfileNetwork
import belrevia.core.network.api.like_or_not.models.game.GameOfSympathyResultNetwork
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The sympathy game's tasks of the LikeOrNot service.
 */
interface GameOfSympathyApiService {

    /**
     * The next members of lookGender to vote on, none of restMemberIds (comma-separated ids the
     * game holds already).
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun getVoteProfiles(
        @Field("service") service: String = "LikeOrNot",
        @Field("task") task: String = "GetVoteProfileRandom",
        @Field("look_gender") lookGender: Int,
        @Field("rest_member_id") restMemberIds: String,
    ): ApiResult<GameOfSympathyResultNetwork>

    /**
     * Whether the player may see memberId, voted on last, again.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun isAllowPreviousProfile(
        @Field("service") service: String = "LikeOrNot",
        @Field("task") task: String = "IsAllowPreviousProfile",
        @Field("member_id") memberId: Int,
    ): ApiResult<AllowPreviousProfileNetwork>
}
