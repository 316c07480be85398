package com.bratevan.net.data.common.remotedebug

import com.bratevan.net.models.network.NetworkBase
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The remote debug service of the API (Retrofit). Each call is a POST to the API with its service and task fields.
 */
interface RemoteDebugApiService {

    /**
     * An error the app met, for the developers (RemoteDebug/SaveLog).
     */
    @POST("/")
    @FormUrlEncoded
    fun saveLog(
        @Field("service") service: String,
        @Field("task") task: String,
        @Field("log") log: String,
    ): Single<NetworkBase>
}
