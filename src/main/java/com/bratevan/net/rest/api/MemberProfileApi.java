/*
 * Declares Retrofit calls for the signed-in member's own account: profile, counters, phone, email
 * and password changes, settings, device and push reports, paid services and car data. Every
 * method posts a form-encoded body to one shared path, so requests differ only in their form
 * fields. Each method takes a caller-built map first; Retrofit writes its entries into the body
 * before the method's own fields, which follow in parameter order. Nothing is sent until the
 * returned Call is executed or enqueued, and a Call runs only once, so a retry needs clone(). The
 * converter set on the Retrofit instance turns the response body into the declared model.
 */
package com.bratevan.net.rest.api;

import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.counters.CountersModel;
import com.bratevan.net.mvp.models.member.VerificationEmailModel;
import com.bratevan.net.mvp.models.payments.MakeBoldModel;
import com.bratevan.net.mvp.models.payments.MakeBounceModel;
import com.bratevan.net.mvp.models.payments.MakeInvisibleModel;
import com.bratevan.net.mvp.models.setting.SettingsModel;
import com.bratevan.net.mvp.models.user.UserModel;
import com.bratevan.net.mvp.models.user.automobile.ManufacturerModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MemberProfileApi {

    /**
     * Only the map entries are sent, so the map alone shapes the request; a null key or value in
     * it makes Retrofit throw IllegalArgumentException while building the request.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskPrepareProfileOff(@FieldMap Map<String, String> uriParam);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<UserModel> taskGetMyProfile(@FieldMap Map<String, String> uriParam,
                                     @Field("member_id") int memberId,
                                     @Field("profile_output_type") String type);

    /**
     * A null token leaves the token field out rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<CountersModel> taskGetCounters(@FieldMap Map<String, String> uriParam, @Field("token") String token );


    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskSetPhoneNumber(@FieldMap Map<String, String> uriParam, @Field("phone") String phone);


    /**
     * If uriHeaders also holds a service_id key, the body carries that key twice, the map entry
     * first, because both sources are appended without merging.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MakeInvisibleModel> taskMakeInvisible(@FieldMap Map<String, String> uriHeaders, @Field("service_id") int serviceId );


    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskChangeEmail(@FieldMap Map<String, String> uriParam, @Field("email") String email);

    /**
     * Carries nothing beyond the map entries, like taskPrepareProfileOff.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskLogOut(@FieldMap Map<String, String> uriParam);

    /**
     * A null password drops the password field, leaving only the map entries in the body.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskChangePassword(@FieldMap Map<String, String> uriParam, @Field("password") String password);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<SettingsModel> taskGetMySettings(@FieldMap Map<String, String> uriParam, @Field("client_type") String clientType);


    /**
     * Each String argument left null is omitted, so a partial device report sends only the values
     * it has; time_zone is a primitive int and always goes out, a value of 0 being sent as "0".
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskUpdateMobileClientInfo(@FieldMap Map<String, String> uriParam,
                                                        @Field("device_id") String deviceId,
                                                        @Field("cell_operator") String cellOperator,
                                                        @Field("device_manufacturer") String deviceManufacturer,
                                                        @Field("device_model_id") String deviceModelId,
                                                        @Field("device_type") String deviceType,
                                                        @Field("connection_type") String connectionType,
                                                        @Field("advertising_id") String advertisingId,
                                                        @Field("bssid") String bssid,
                                                        @Field("time_zone") int timeZone);

    /**
     * Sends device_id and bssid only, a smaller body than taskUpdateMobileClientInfo, which also
     * carries bssid among its fields.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskUpdateMobileBSSID(@FieldMap Map<String, String> uriParam,
                                                   @Field("device_id") String deviceId,
                                                   @Field("bssid") String bssid);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskSendTestPush(@FieldMap Map<String, String> uriParam,
                                              @Field("push_token") String push_token,
                                              @Field("test_rnd_string") String rnd);


    /**
     * push_id is an int and is always present in the body.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskSavePushClick(@FieldMap Map<String, String> uriParam,
                                               @Field("push_id") int push_id);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskSaveDeepClick(@FieldMap Map<String, String> uriParam,
                                               @Field("a_m") String a_m);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskSaveDeviceHash(@FieldMap Map<String, String> uriParam,
                                                @Field("device_hash") String device_hash,
                                                @Field("platform") String platform);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskMakeProfileOff(@FieldMap Map<String, String> uriParam,
                                                @Field("reason") String reason);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskSaveSettings(@FieldMap Map<String, String> uriParam,
                                              @FieldMap Map<String, String> fieldParam);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskSaveVerificationEmail(@FieldMap Map<String, String> uriParam,
                                                       @Field("hash") String hash,
                                                       @Field("a_m") String a_m);

    /**
     * rating is a boxed Integer, so passing null omits it, while review_alert_id, a primitive int,
     * is always present.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskSaveReviewFeedback(@FieldMap Map<String, String> uriParam,
                                                    @Field("review_alert_id") int reviewAlertId,
                                                    @Field("status") String status,
                                                    @Field("rating") Integer rating);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MakeBounceModel> taskMakeBounce(@FieldMap Map<String, String> uriParam);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<ManufacturerModel> taskGetCarSelectList(@FieldMap Map<String, String> uriParam);


    /**
     * Both ids are primitive ints and always sent; the reply is parsed as a full UserModel rather
     * than MessageServerModel.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<UserModel> taskSaveCarModel(@FieldMap Map<String, String> uriParam,
                                     @Field("car_manufacturer_id") int carManufacturerId,
                                     @Field("car_model_id") int carModelId);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<VerificationEmailModel> taskSendVerificationEmail(@FieldMap Map<String, String> uriParam,
                                                           @Field("type") String type);


    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MakeBoldModel> taskMakeBold(@FieldMap Map<String, String> uriParam, @Field("service_id") int serviceId);

    /**
     * Body order is uriParam entries, then member_id, then fieldMap entries; a member_id key
     * inside fieldMap would be sent as a second value next to currentMemberId.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<UserModel> taskSaveExtParams(@FieldMap Map<String, String> uriParam,
                                      @Field("member_id") int currentMemberId,
                                      @FieldMap Map<String, String> fieldMap);
}
