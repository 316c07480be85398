package com.bratevan.net.data.innernotification;

import com.bratevan.net.models.network.NetworkBase;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Tells the server that the events up to id reached the device, so the next poll leaves them out
 * (User/ConfirmLongpoll, as RestService.taskConfirmLongPoll sends it).
 */
public interface ConfirmLongPollingApiService {

    @POST("/")
    @FormUrlEncoded
    Single<NetworkBase> confirm(@Field("service") String service,
                                @Field("task") String task,
                                @Field("id") int id);
}
