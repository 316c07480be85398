package belrevia.core.network.api.liked_list

import belrevia.core.network.api.core.ApiResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The likes lists' tasks of the LikeOrNot service (Retrofit).
 */
interface LikesApiService {

    /**
     * One page (from 1) of the list of type: "liked_me", "i_like" or "common_likes". The answer is
     * read as it is, refusals too: the list of who liked the member is for subscribers only.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun getLikesList(
        @Field("service") service: String = "LikeOrNot",
        @Field("task") task: String = "GetLikesList",
        @Field("type") type: String,
        @Field("item_per_page") itemPerPage: Int,
        @Field("page") page: Int,
    ): LikesListNetwork

    /**
     * The likes of the list of type are seen.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun markLikesAsViewed(
        @Field("service") service: String = "LikeOrNot",
        @Field("task") task: String = "MarkLikesAsViewed",
        @Field("type") type: String,
    ): ApiResult<Unit>
}
