/*
 * Declares one Retrofit call that posts native_token after the caller's map and parses the reply
 * as MessageServerModel; a null token omits the field.
 */
package com.bratevan.net.rest.api;

import com.bratevan.net.mvp.models.MessageServerModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SocialNetworksApi {

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskVerifiedNativeFB(@FieldMap Map<String, String> uriParam, @Field("native_token") String nativeToken  );
}
