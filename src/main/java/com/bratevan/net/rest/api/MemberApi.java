/*
 * Declares the sign-in, registration and guest-device calls as form POSTs to the shared endpoint.
 * Each pairs a map of common client fields with its own fields and returns a Call parsed by Gson.
 * Retrofit leaves out an @Field whose value is null but rejects a null value inside a field map,
 * so boxed and String arguments may be null while map entries may not.
 */
package com.bratevan.net.rest.api;

import com.bratevan.net.mvp.models.CheckAuthTokenModel;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.user.UserModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MemberApi {

    /**
     * Sends nothing but the map's entries, so any data the server needs must already be in the
     * map.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<CheckAuthTokenModel> taskCheckAuthToken(@FieldMap Map<String, String> map);


    /**
     * @param params             mobile client info
     * @param login              string Login
     * @param password           string Password
     * @param secure_auth_hash   Crypto hash
     * @param agree_on_geo_track 1 if user agreed with geotracking
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<UserModel> taskAuth(@FieldMap Map<String, String> params, @Field("login") String login, @Field("password") String password,
                             @Field("secure_auth_hash") String secure_auth_hash,
                             @Field("agree_on") int agree_on_geo_track);

    /**
     * The long udid argument is sent under the field name member_id, and the geo consent goes
     * under agree_on, the same name taskAuth uses.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<UserModel> taskAuthByUDID(
            @FieldMap Map<String, String> params,
            @Field("member_id") long udid,
            @Field("agree_on") int agree_on_geo_track
    );
    /**
     * @param social_network_name  имя соц. сети
     * @param social_network_id    ID пользователя в соц. сети
     *
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<UserModel> taskExistInSocialNetwork(
            @FieldMap Map<String, String> map,
            @Field("social_network_name") String social_network_name,
            @Field("social_network_id") String social_network_id,
            @Field("social_network_email") String email,
            @Field("da") String da,
            @Field("agree_on") int agreeOn,
            @Field("ext_data") String ext_Data
    );


    /**
     * A null login is left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskPasswordRecovery(
            @FieldMap Map<String, String> mobileClientInfo,
            @Field("login") String login
    );

    /**
     * Registration of new user
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<UserModel> taskRegister(
            @FieldMap Map<String, String> mobileClientInfo,
            @Field("email") String email,
            @Field("name") String name,
            @Field("gender") Integer gender,
            @Field("look_gender") Integer look_gender,
            @Field("dob") String dob,
            @Field("social_network_name") String social_network_name,
            @Field("social_network_id") String social_network_id,
            @Field("da") String da,
            @Field("password") String password,
            @Field("direct_sn_reg") int direct_sn_reg,
            @Field("ext_data") String ext_data,
            @Field("appsflyer_device_id") String appsflyer_device_id,
            @Field("guest_push_id") Integer guest_push_id
    );

    /**
     * Unlike taskRegister, whose gender, look_gender and guest_push_id are Integers left out when
     * null, push_id here is an int and is always sent, zero included.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskSaveGuestPushClick(@FieldMap Map<String, String> mobile_client_info, @Field("push_id") int push_id);

    /**
     * Both strings are left out when null, so the body may carry only the client map.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskSaveGuestDeviceHash(@FieldMap Map<String, String> mobile_client_info, @Field("device_hash") String device_hash, @Field("platform") String platform);

    /**
     * Each device value is its own String field and is left out when null, while time_zone is an
     * int and is always sent.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskSaveGuestMobileClientInfo(@FieldMap Map<String, String> mobile_client_info, @Field("device_id") String device_id, @Field("cell_operator") String cell_operator, @Field("device_manufacturer") String device_manufacturer, @Field("device_model_id") String device_model_id, @Field("device_type") String device_type, @Field("connection_type") String connection_type, @Field("advertising_id") String advertising_id, @Field("bssid") String bssid, @Field("time_zone") int time_zone);

    /**
     * debug_log travels as a form field, so its whole text is URL-encoded into the request body.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskSaveDebug(@FieldMap Map<String, String> map, @Field("debug_log") String debug_log, @Field("reason") String reason);

}
