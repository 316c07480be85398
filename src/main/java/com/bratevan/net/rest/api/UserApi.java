/*
 * Declares Retrofit calls about other members and app services: profile and online status, unread
 * counts per member, complaints, contact status changes, support messages, ad configuration and ad
 * events, and long-poll confirmation. Each is a form POST to the shared path, with the caller's
 * map first and the typed fields after. Boxed or String arguments are dropped when null, and
 * primitives are always sent.
 */
package com.bratevan.net.rest.api;

import com.bratevan.net.mvp.models.CountUnreadMessagesModel;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.ads.AdClickedModel;
import com.bratevan.net.mvp.models.ads.AdConfigModel;
import com.bratevan.net.mvp.models.ads.AdViewedModel;
import com.bratevan.net.mvp.models.complain.ComplainsModel;
import com.bratevan.net.mvp.models.contacts.ContactStatusModel;
import com.bratevan.net.mvp.models.support.PrepareMsgToSupportModel;
import com.bratevan.net.mvp.models.user.OnlineStatusModel;
import com.bratevan.net.mvp.models.user.UserModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {

    /**
     * userId and userName are both nullable and each is left out when null, so the body may carry
     * either, both or neither of them; simulate_error is likewise sent only when non-null.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<UserModel> taskGetProfile(@FieldMap Map<String, String> uriParam,
                                   @Field("user_id") Integer userId,
                                   @Field("user_name") String userName,
                                   @Field("profile_output_type") String type,
                                   @Field("simulate_error") String simulateError
                                   );

    /**
     * A null userId sends only the map entries.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<CountUnreadMessagesModel> taskGetCountUnreadMessagesByMember(
            @FieldMap Map<String, String> uriParam,
            @Field("user_id") Integer userId
    );

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<ComplainsModel> taskGetComplainList(@FieldMap Map<String, String> uriParam );


    /**
     * Both ids are primitive ints here, so unlike taskGetProfile the user_id field is always
     * present.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskSendComplain(@FieldMap Map<String, String> uriParam, @Field("user_id") int userId, @Field("complain_id") int complainId );

    /**
     * user_id here is a long, unlike the int or Integer user_id of the other methods, and is sent
     * as its decimal text; null action or type strings are omitted.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<ContactStatusModel> taskSwitchContactStatus(@FieldMap Map<String, String> uriParam,
                                    @Field("user_id") long userId,
                                    @Field("action") String action,
                                    @Field("change_type") String type
                                    );

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<OnlineStatusModel> taskGetOnlineStatus(@FieldMap Map<String, String> uriParam,
                                    @Field("user_id") Integer userId
                                    );

    /**
     * The reply is parsed as PrepareMsgToSupportModel; the request sends nothing beyond the map
     * entries.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<PrepareMsgToSupportModel> taskPrepareMsgToSupport(@FieldMap Map<String, String> uriParam);

    /**
     * Sends the message text alone; taskSendMsgToSupport is the variant that also carries subject
     * ids and contact details.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskSendMessageToSupport(@FieldMap Map<String, String> uriParam,
                                                      @Field("message") String message
                                    );

    /**
     * Each argument after the map is nullable and is dropped when null, so a request may carry
     * only message, or message with any mix of subject ids, phone fields and email.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskSendMsgToSupport(@FieldMap Map<String, String> uriParam,
                                                  @Field("message") String message,
                                                  @Field("subject_id") Integer subject_id,
                                                  @Field("sub_subject_id") Integer sub_subject_id,
                                                  @Field("phone_code") String phoneCode,
                                                  @Field("phone_number") String phoneNumber,
                                                  @Field("email") String email
                                                );

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<AdConfigModel> taskGetAdConfig(@FieldMap Map<String, String> uriParam);

    /**
     * id is a primitive int and always present in the body.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskConfirmLongPoll(@FieldMap Map<String, String> uriParam, @Field("id") int id);


    /**
     * taskApplicationAdViewed sends the same banner_id and campaign_id fields; the two calls
     * differ only in the response model they parse.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<AdClickedModel> taskApplicationAdClicked(@FieldMap Map<String, String> uriParam, @Field("banner_id") int banner_id, @Field("campaign_id") int campaign_id);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<AdViewedModel> taskApplicationAdViewed(@FieldMap Map<String, String> uriParam, @Field("banner_id") int banner_id, @Field("campaign_id") int campaign_id);
}
