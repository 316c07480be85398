package com.bratevan.net.data.chat.uploadimage;

import com.bratevan.net.models.network.chat.SendMessageNetwork;
import com.bratevan.net.models.network.chat.images.ChatImageCheckExistNetwork;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The upload calls of a chat image, on the upload Retrofit (ChatUploadImageInterceptor sends multipart
 * bodies to the upload address, with the common fields in the query).
 */
public interface ChatUploadImageApiService {

    /**
     * Whether the server already holds an image with this MD5.
     */
    @POST("/")
    @FormUrlEncoded
    Single<ChatImageCheckExistNetwork> taskCheckExists(@Field("service") String service,
                                                       @Field("task") String task,
                                                       @Field("md5") String md5);

    /**
     * Sends the image file as the message (part "image").
     */
    @POST("/")
    @Multipart
    Single<SendMessageNetwork> taskSendImageMessage(@Query("service") String service,
                                                    @Query("task") String task,
                                                    @Query("recipient_id") int recipientId,
                                                    @Query("msg_type") String messageType,
                                                    @Part("image\"; filename=\"image.jpg\"") RequestBody image);

    /**
     * Sends an image the server already holds, by its id.
     */
    @POST("/")
    @FormUrlEncoded
    Single<SendMessageNetwork> taskSendExistsImageMessage(@Field("service") String service,
                                                          @Field("task") String task,
                                                          @Field("recipient_id") int recipientId,
                                                          @Field("msg_type") String messageType,
                                                          @Field("image_id") int imageId);
}
