package com.bratevan.net.data.myprofile;

import com.bratevan.net.models.network.myprofile.VerificationEmailNetwork;
import com.bratevan.net.mvp.models.user.UserModel;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The signed-in member's own profile calls of the G2 screens ("MemberProfile").
 */
public interface MyProfileApiService {

    /**
     * type: "current" (the address the member has) or "new" (the address being changed to).
     */
    @POST("/")
    @FormUrlEncoded
    Single<VerificationEmailNetwork> taskSendVerificationEmail(@Field("service") String service,
                                                               @Field("task") String task,
                                                               @Field("type") String type);

    /**
     * The member's own profile (MemberProfile/GetMyProfile): the envelope and "user".
     */
    @POST("/")
    @FormUrlEncoded
    Single<UserModel> taskGetMyProfile(@Field("service") String service,
                                       @Field("task") String task);
}
