package belrevia.core.network.api.social_networks

import belrevia.core.network.api.core.ApiResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The SocialNetworks service: confirms the member's own account in a social network.
 */
interface SocialNetworksApiService {

    /**
     * Confirms the member's Google account with the server auth code of its sign-in.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun loginGoogle(
        @Field("service") service: String = "SocialNetworks",
        @Field("task") task: String = "VerifiedNativeGoogle",
        @Field("native_token") code: String,
    ): ApiResult<Unit>
}
