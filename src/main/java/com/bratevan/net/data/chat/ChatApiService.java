/*
 * Declares the chat calls as form-urlencoded POSTs to the root path, each with service and task
 * fields that pick the server operation. All answers come back as Singles except stopping typing,
 * which is a Completable that keeps no body.
 */
package com.bratevan.net.data.chat;

import com.bratevan.net.models.network.NetworkBase;
import com.bratevan.net.models.network.chat.PortionMessagesNetwork;
import com.bratevan.net.models.network.chat.SendMessageNetwork;
import com.bratevan.net.models.network.neweventscounter.NewEventsCounterNetwork;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The "Messages" service of one chat, with the field names of the G1 MessagesApi. A null text
 * leaves its field out.
 */
public interface ChatApiService {

    /**
     * The conversation is chosen by contact_member_id. last_message_id and limit are primitive
     * ints, so they are always sent, zero included.
     */
    @POST("/")
    @FormUrlEncoded
    Single<PortionMessagesNetwork> taskGetMessages(@Field("service") String service,
                                                   @Field("task") String task,
                                                   @Field("contact_member_id") int contactMemberId,
                                                   @Field("last_message_id") int lastMessageId,
                                                   @Field("limit") int limit);

    /**
     * suggested_id is a primitive int, so this field is always sent; sending, editing and deleting
     * all answer with SendMessageNetwork.
     */
    @POST("/")
    @FormUrlEncoded
    Single<SendMessageNetwork> taskSendMessage(@Field("service") String service,
                                               @Field("task") String task,
                                               @Field("recipient_id") int recipientId,
                                               @Field("text") String text,
                                               @Field("suggested_id") int suggestedId);

    /**
     * Edit and delete address the message by its id alone, without the contact.
     */
    @POST("/")
    @FormUrlEncoded
    Single<SendMessageNetwork> taskEditMessage(@Field("service") String service,
                                               @Field("task") String task,
                                               @Field("message_id") int messageId,
                                               @Field("text") String text);

    @POST("/")
    @FormUrlEncoded
    Single<SendMessageNetwork> taskDeleteMessage(@Field("service") String service,
                                                 @Field("task") String task,
                                                 @Field("message_id") int messageId);

    /**
     * Marking one conversation read answers with a NewEventsCounterNetwork, whereas marking all
     * read gets only a NetworkBase.
     */
    @POST("/")
    @FormUrlEncoded
    Single<NewEventsCounterNetwork> taskMarkMessagesAsRead(@Field("service") String service,
                                                           @Field("task") String task,
                                                           @Field("contact_member_id") int contactMemberId);

    @POST("/")
    @FormUrlEncoded
    Single<NetworkBase> taskMarkAllMessagesAsRead(@Field("service") String service,
                                                  @Field("task") String task);

    /**
     * Typing start and stop are sent per contact, and only start parses a response body.
     */
    @POST("/")
    @FormUrlEncoded
    Single<NetworkBase> taskStartTypingMessage(@Field("service") String service,
                                               @Field("task") String task,
                                               @Field("contact_member_id") int contactMemberId);

    /**
     * As a Completable, this call keeps only whether the request succeeded or failed.
     */
    @POST("/")
    @FormUrlEncoded
    Completable taskStopTypingMessage(@Field("service") String service,
                                      @Field("task") String task,
                                      @Field("contact_member_id") int contactMemberId);
}
