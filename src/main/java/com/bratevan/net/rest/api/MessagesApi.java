/*
 * Declares Retrofit calls for one-to-one conversations: loading a batch of messages, sending,
 * editing and deleting, read marks, typing notices and suggested texts. Each posts a form body to
 * the shared path, with the caller's map first and the typed fields after. Every int id is sent
 * even when 0, while null Strings are left out.
 */
package com.bratevan.net.rest.api;

import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.counters.CountersModel;
import com.bratevan.net.mvp.models.messages.EditMessageModel;
import com.bratevan.net.mvp.models.messages.MessageModel;
import com.bratevan.net.mvp.models.messages.MessagePermissionModel;
import com.bratevan.net.mvp.models.messages.MessagesModel;
import com.bratevan.net.mvp.models.messages.SuggestedMessagesModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessagesApi {

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessagesModel> taskGetMessages(@FieldMap Map<String, String> uriParam, @Field("contact_member_id") int memberId, @Field("last_message_id") int lastMessageId, @Field("limit") int limit );


    /**
     * suggested_id is an int and cannot be left out, so every send includes it, including sends of
     * typed text; a null text drops only the text field.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageModel> taskSendMessage(@FieldMap Map<String, String> uriParam, @Field("recipient_id") int recipientId, @Field("text") String text, @Field("suggested_id") int itemId);


    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessagePermissionModel> taskGetPermission(@FieldMap Map<String, String> uriParam, @Field("contact_member_id") int contactMemberId);


    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<SuggestedMessagesModel> taskGetRandomSuggested(@FieldMap Map<String, String> uriParam, @Field("contact_member_id") int contactMemberId);

    /**
     * The reply is parsed as CountersModel rather than MessageServerModel.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<CountersModel> taskMarkMessagesAsRead(@FieldMap Map<String, String> uriParam, @Field("contact_member_id") int contactId);


    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskMarkAllMessagesAsRead(@FieldMap Map<String, String> uriParam);

    /**
     * Pairs with taskStopTypingMessage: both send only contact_member_id beside the map, and
     * nothing in this interface ties one call to the other.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel>taskStartTypingMessage(@FieldMap Map<String, String> uriParam, @Field("contact_member_id") int contactId);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel>taskStopTypingMessage(@FieldMap Map<String, String> uriParam, @Field("contact_member_id") int contactId);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<EditMessageModel> taskDeleteMessage(@FieldMap Map<String, String> uriParam, @Field("message_id") int messageId);

    /**
     * Shares EditMessageModel with taskDeleteMessage; a null message omits the text field but
     * still sends message_id.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<EditMessageModel> taskEditMessage(@FieldMap Map<String, String> uriParam, @Field("message_id") int messageId, @Field("text") String message);

}
