/*
 * Declares Retrofit calls for phone verification: loading country dialling codes, requesting a
 * code and checking it. taskCheckCode sends ccode and number again alongside code, so the caller
 * keeps both values from the taskSendCode request.
 */
package com.bratevan.net.rest.api;

import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCodesModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface  PhoneVerifyApi {

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<CountryPhoneCodesModel> taskGetCountryCodes(@FieldMap Map<String, String> uriParam);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskSendCode(@FieldMap Map<String, String> uriParam, @Field("ccode") String countryCode, @Field("number") String phoneNumber);


    /**
     * All three fields are Strings, and any left null is dropped from the body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskCheckCode(@FieldMap Map<String, String> uriParam, @Field("ccode") String countryCode,
                                           @Field("number") String phoneNumber,
                                           @Field("code") String code );
}
