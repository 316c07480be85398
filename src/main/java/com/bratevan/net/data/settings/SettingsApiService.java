/*
 * Retrofit interface that posts settings form-encoded to the base URL, sending service and task
 * fields plus each map entry, and emits one SaveSettingsNetwork.
 */
package com.bratevan.net.data.settings;

import com.bratevan.net.models.network.settings.SaveSettingsNetwork;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SettingsApiService {

    @FormUrlEncoded
    @POST("./")
    Single<SaveSettingsNetwork> saveSettings(@Field("service") String service, @Field("task") String task, @FieldMap Map<String, String> params);

}
