package belrevia.core.network.api.search

import belrevia.core.network.api.core.ApiResult
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The Search service.
 */
interface SearchApiService {

    /**
     * Saves the member's search criteria on the server. A null filter is left out of the body;
     * target holds the indexed look_target[n] / gay_look_target[n] fields.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun searchParams(
        @Field("service") service: String = "Search",
        @Field("task") task: String = "SaveSearchParams",
        @Field("age_from") ageFrom: Int,
        @Field("age_to") ageTo: Int,
        @Field("geo_select") geoId: Int,
        @Field("look_gender") genderId: Int,
        @Field("look_online") activeMode: Int,
        @Field("look_photo") hasPhoto: Int?,
        @Field("area_mode") areaMode: Int,
        @Field("radius") radius: Int,
        @Field("education") hasEducation: Int,
        @Field("no_children") isChildless: Int,
        @FieldMap target: Map<String, String>,
    ): ApiResult<Unit>

    /**
     * One page (position, from 1, of portion members) of the members that match the criteria,
     * encoded as in searchParams.
     */
    @FormUrlEncoded
    @POST("/")
    suspend fun getSearchResult(
        @Field("service") service: String = "Search",
        @Field("task") task: String = "GetSearchResult",
        @Field("position") page: Int,
        @Field("portion") portion: Int = 20,
        @Field("age_from") ageFrom: Int,
        @Field("age_to") ageTo: Int,
        @Field("geo_select") geoId: Int,
        @Field("look_gender") genderId: Int,
        @Field("look_online") activeMode: Int,
        @Field("look_photo") hasPhoto: Int?,
        @Field("area_mode") areaMode: Int,
        @Field("radius") radius: Int,
        @Field("education") hasEducation: Int,
        @Field("no_children") isChildless: Int,
    ): ApiResult<SearchResultNetwork>
}
