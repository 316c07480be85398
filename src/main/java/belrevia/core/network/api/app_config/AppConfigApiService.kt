// Only ServerDrivenAppConfigDataSourceImpl calls it.
package belrevia.core.network.api.app_config

import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.rest.NetworkBase
import com.google.gson.annotations.SerializedName
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The configuration the server hands to this app build.
 */
interface AppConfigApiService {

    @FormUrlEncoded
    @POST("/")
    suspend fun getAppConfig(
        @Field("service") service: String = "AppConfig",
        @Field("task") task: String = "GetAppConfig",
    ): ApiResult<AppConfigNetwork>
}

/**
 * The answer of AppConfig/GetAppConfig: the app version the configuration is for.
 */
class AppConfigNetwork : NetworkBase() {
    @SerializedName("app_version")
    val appVersion: String? = null
}
