package com.bratevan.net.data.myprofile.editprofile

import com.bratevan.net.models.network.NetworkBase
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The MemberProfile service of the API (Retrofit), for editing the member's profile. Each call is a POST to the API with its service and task fields.
 */
interface EditProfileApiService {

    /**
     * The member's properties: ext_params[id] = value, or ext_params[id][n] = item id for the chosen
     * items of a list (an empty ext_params[id] clears it).
     */
    @FormUrlEncoded
    @POST("/")
    fun saveExtParams(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SaveExtParams",
        @FieldMap extParams: Map<String, String>,
    ): Single<NetworkBase>
}
