package com.bratevan.net.data.innernotification;

import com.bratevan.net.models.network.innernotifications.LongPollingNetwork;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The long poll, on its own client (LongPollingRetrofitModule): the server holds the call until the
 * member has events, or answers an empty list when its wait ends.
 */
public interface LongPollingApiService {

    @POST("api/get_rest.php")
    @FormUrlEncoded
    Single<LongPollingNetwork> getEvents(@Field("service") String service,
                                         @Field("task") String task);
}
