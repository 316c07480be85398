package com.bratevan.net.data.myprofile.confirmsocialnetwork

import com.bratevan.net.models.network.myprofile.socialnetworks.VerifiedSocialNetworkNetwork
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The SocialNetworks service of the API (Retrofit), which confirms a member's social network account. Each call is a POST to the API with its service and task fields.
 */
interface ConfirmSocialNetworkApiService {

    /** The Facebook sign-in's access token. */
    @POST("/")
    @FormUrlEncoded
    fun verifyFacebook(@Field("service") service: String, @Field("task") task: String,
                       @Field("native_token") token: String): Single<VerifiedSocialNetworkNetwork>

    /** The Google sign-in's server auth code. */
    @POST("/")
    @FormUrlEncoded
    fun verifyGoogle(@Field("service") service: String, @Field("task") task: String,
                     @Field("native_token") token: String): Single<VerifiedSocialNetworkNetwork>

    /** The OK sign-in's access token. */
    @POST("/")
    @FormUrlEncoded
    fun verifyOk(@Field("service") service: String, @Field("task") task: String,
                 @Field("native_token") token: String): Single<VerifiedSocialNetworkNetwork>

    /** The TikTok sign-in's authorization code, for the app's TikTok client key. */
    @POST("/")
    @FormUrlEncoded
    fun verifyTikTok(@Field("service") service: String, @Field("task") task: String,
                     @Field("client_key") clientKey: String, @Field("code") code: String): Single<VerifiedSocialNetworkNetwork>

    /** The VK sign-in's access token. */
    @POST("/")
    @FormUrlEncoded
    fun verifyVk(@Field("service") service: String, @Field("task") task: String,
                 @Field("code") code: String): Single<VerifiedSocialNetworkNetwork>
}
