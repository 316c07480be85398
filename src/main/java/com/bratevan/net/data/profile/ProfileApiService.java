/*
 * Declares three Retrofit calls about another member. Each is a form-encoded POST to the API root
 * that carries the caller's service and task names plus that member's user_id. Each answer arrives
 * once through an RxJava Single, parsed into its own network model.
 */
package com.bratevan.net.data.profile;

import com.bratevan.net.models.network.profile.OnlineStatusNetwork;
import com.bratevan.net.models.network.profile.UserInteractionStatusNetwork;
import com.bratevan.net.models.network.profile.UserProfileNetwork;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The "User" service (another member), with the field names of the G1 UserApi.
 */
public interface ProfileApiService {

    /**
     * type: "full" or "short".
     */
    @POST("/")
    @FormUrlEncoded
    Single<UserProfileNetwork> taskGetProfile(@Field("service") String service,
                                              @Field("task") String task,
                                              @Field("user_id") int userId,
                                              @Field("profile_output_type") String type);

    /**
     * Only reads the status; unlike the call below, it sends no action field.
     */
    @POST("/")
    @FormUrlEncoded
    Single<OnlineStatusNetwork> taskGetOnlineStatus(@Field("service") String service,
                                                    @Field("task") String task,
                                                    @Field("user_id") int userId);

    /**
     * action and change_type are sent exactly as passed in, with no checks here. The answer is
     * read as UserInteractionStatusNetwork.
     */
    @POST("/")
    @FormUrlEncoded
    Single<UserInteractionStatusNetwork> taskSwitchContactStatus(@Field("service") String service,
                                                                 @Field("task") String task,
                                                                 @Field("user_id") int userId,
                                                                 @Field("action") String action,
                                                                 @Field("change_type") String type);
}
