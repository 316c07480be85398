package belrevia.core.network.api.geo

import belrevia.core.network.api.core.ApiResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The Geo service.
 */
interface GeoApiService {

    /**
     * Whether the member lets the app use the device's location; sent as its wire value.
     */
    enum class GeoStatus(private val value: String) {
        Allowed("allowed"),
        Denied("denied");

        override fun toString(): String = value
    }

    /**
     * Sends the device's coordinates, so searches "nearby" measure from there.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun lookup(
        @Field("service") service: String = "Geo",
        @Field("task") task: String = "UpdateCoordinates",
        @Field("geo_status") geoStatus: GeoStatus,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String,
    ): ApiResult<Unit>
}
