/*
 * Declares the Retrofit call for the new-event counters: a form-encoded POST to the API root, with
 * the service and task names supplied by the caller.
 */
package com.bratevan.net.data.neweventscounter;

import com.bratevan.net.models.network.neweventscounter.NewEventsCounterNetwork;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * MemberProfile/GetCounters: the member's new messages, gifts, visits and likes.
 */
public interface NewEventsCounterApiService {

    /**
     * The counts arrive once, through the Single, inside NewEventsCounterNetwork.
     */
    @POST("/")
    @FormUrlEncoded
    Single<NewEventsCounterNetwork> taskGetCounters(@Field("service") String service,
                                                    @Field("task") String task);
}
