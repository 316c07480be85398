/*
 * Declares Retrofit calls that each POST form-encoded fields to the root path. In each call, the
 * service and task fields select the server operation. Two calls send a push token with its
 * platform, and one reports that a pushed message was opened.
 */
package com.bratevan.net.data.pushnotifications;

import com.bratevan.net.models.network.NetworkBase;
import com.bratevan.net.models.network.pushnotifications.SendPushNotificationsTokenNetwork;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PushNotificationsApiService {
    /**
     * The guest and member token calls have the same fields and response type. Which one runs is
     * decided by the caller. Each returns a Single, so no request is made until it is subscribed.
     */
    @POST("/")
    @FormUrlEncoded
    Single<SendPushNotificationsTokenNetwork> sendGuestDeviceHash(@Field("service") String service,
                                                             @Field("task") String task,
                                                             @Field("device_hash") String token,
                                                             @Field("platform") String platform);

    @POST("/")
    @FormUrlEncoded
    Single<SendPushNotificationsTokenNetwork> sendDeviceHash(@Field("service") String service,
                                                           @Field("task") String task,
                                                           @Field("device_hash") String token,
                                                           @Field("platform")String platform);

    /**
     * The member opened the push with this id.
     */
    @POST("/")
    @FormUrlEncoded
    Single<NetworkBase> savePushClick(@Field("service") String service,
                                      @Field("task") String task,
                                      @Field("push_id") int pushId);
}
