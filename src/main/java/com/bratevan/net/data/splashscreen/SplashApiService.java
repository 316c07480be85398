package com.bratevan.net.data.splashscreen;

import com.bratevan.net.models.network.splashscreen.CheckForUpdateNetwork;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The splash screen's call: whether the server wants this version of the app updated. The version
 * goes in the client fields every request carries.
 */
public interface SplashApiService {

    @POST("/")
    @FormUrlEncoded
    Single<CheckForUpdateNetwork> taskCheckForUpdateAlert(@Field("service") String service,
                                                          @Field("task") String task);
}
