package com.bratevan.net.data.main.welcome

import com.bratevan.net.models.network.NetworkBase
import com.bratevan.net.models.network.main.welcome.WelcomeMessageNetwork
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The tasks of the welcome flow (MemberProfile service): where the member lives, whom they look
 * for, and the greeting sent to new contacts.
 */
interface MainWelcomeApiService {

    @FormUrlEncoded
    @POST("/")
    fun saveLocation(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SaveLocation",
        @Field("region_id") regionId: Int,
    ): Single<NetworkBase>

    /**
     * A null region is left out: the member looks in their own region.
     */
    @FormUrlEncoded
    @POST("/")
    fun saveLook(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SaveLook",
        @Field("age_from") ageFrom: Int,
        @Field("age_to") ageTo: Int,
        @Field("region_id") regionId: Int?,
    ): Single<NetworkBase>

    /**
     * A greeting the server suggests; each call may give another one.
     */
    @FormUrlEncoded
    @POST("/")
    fun getWelcomeMessage(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "GetWelcomeMessageVariant",
    ): Single<WelcomeMessageNetwork>

    @FormUrlEncoded
    @POST("/")
    fun saveWelcomeMessage(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SaveWelcomeMessage",
        @Field("text") text: String,
        @Field("is_active") isActive: Int,
    ): Single<NetworkBase>
}
