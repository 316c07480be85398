package com.bratevan.net.data.advertising

import belrevia.core.network.api.domain.models.advertising.CommonAdConfigNetwork
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The ad configuration of the old screens, posted form-urlencoded to "./" like the other G2 calls.
 */
interface AdApiService {

    @FormUrlEncoded
    @POST("./")
    fun taskGetCommonAdConfig(@Field("service") service: String,
                              @Field("task") task: String): Single<CommonAdConfigNetwork>
}
