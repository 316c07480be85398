/*
 * Declares one Retrofit call that posts service "User" and task "GetCommonAdConfig" as form fields
 * to the root path; both are defaulted, so callers pass nothing.
 */
package belrevia.core.network.api

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.domain.models.advertising.CommonAdConfigNetwork
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The ads configuration of the signed-in member or guest.
 */
interface AdApiService {

    @FormUrlEncoded
    @POST("/")
    suspend fun getCommonAdConfig(
        @Field("service") service: String = "User",
        @Field("task") task: String = "GetCommonAdConfig",
    ): ApiResult<CommonAdConfigNetwork>
}
