/*
 * Reads and sets, per recipient, whether that contact's images are received. Both are form POSTs
 * to the root path that return the receiving status.
 */
package com.bratevan.net.data.chat;

import com.bratevan.net.models.network.chat.images.ReceivingStatusNetwork;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The "MessagesImages" service: whether the member receives a contact's images (status 1 accept,
 * 0 blocked).
 */
public interface ChatImagesApiService {

    @POST("/")
    @FormUrlEncoded
    Single<ReceivingStatusNetwork> taskGetReceivingStatus(@Field("service") String service,
                                                          @Field("task") String task,
                                                          @Field("recipient_id") int recipientId);

    /**
     * status is an int sent as given. Setting answers with the same ReceivingStatusNetwork type as
     * reading, so one parser handles both.
     */
    @POST("/")
    @FormUrlEncoded
    Single<ReceivingStatusNetwork> taskSetReceivingStatus(@Field("service") String service,
                                                          @Field("task") String task,
                                                          @Field("recipient_id") int recipientId,
                                                          @Field("status") int status);
}
