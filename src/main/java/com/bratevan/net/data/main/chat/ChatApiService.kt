package com.bratevan.net.data.main.chat

import com.bratevan.net.models.network.main.chat.DeleteMessageResultNetwork
import com.bratevan.net.models.network.main.chat.GetMessagesResultNetwork
import com.bratevan.net.models.network.main.chat.MarkMessagesAsReadResultNetwork
import com.bratevan.net.models.network.main.chat.ReceivingStatusResultNetwork
import com.bratevan.net.models.network.main.chat.SendMessageResultNetwork
import belrevia.core.network.api.common.profile.GetProfileNetwork
import belrevia.core.utils.rest.models.StatusResponseNetwork
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The Messages service of the API (Retrofit). Each call is a POST to the API with its service and task fields.
 */
interface ChatApiService {

    /**
     * The [limit] messages before [lastMessageId] (the newest ones without it), oldest first, with
     * the chat's status.
     */
    @FormUrlEncoded
    @POST("/")
    fun getMessages(
        @Field("service") service: String = "Messages",
        @Field("task") task: String = "GetMessages",
        @Field("contact_member_id") contactId: Int,
        @Field("last_message_id") lastMessageId: Int?,
        @Field("limit") limit: Int
    ): Single<GetMessagesResultNetwork>

    @FormUrlEncoded
    @POST("/")
    fun sendMessage(
        @Field("service") service: String = "Messages",
        @Field("task") task: String = "SendMessage",
        @Field("recipient_id") recipientId: Int,
        @Field("text") text: String
    ): Single<SendMessageResultNetwork>

    @FormUrlEncoded
    @POST("/")
    fun deleteMessage(
        @Field("service") service: String = "Messages",
        @Field("task") task: String = "DeleteMessage",
        @Field("message_id") messageId: Int
    ): Single<DeleteMessageResultNetwork>

    @FormUrlEncoded
    @POST("/")
    fun markMessagesAsRead(
        @Field("service") service: String = "Messages",
        @Field("task") task: String = "MarkMessagesAsRead",
        @Field("contact_member_id") contactId: Int
    ): Single<MarkMessagesAsReadResultNetwork>

    /**
     * The image file as a message to [memberId] (part "image").
     */
    @Multipart
    @POST("/")
    fun sendMediaMessage(
        @Query("service") service: String = "Messages",
        @Query("task") task: String = "SendMessage",
        @Query("recipient_id") memberId: Int,
        @Query("msg_type") messageType: String = "image_media",
        @Part("image\"; filename=\"image.jpg\"") mediaFile: RequestBody
    ): Single<SendMessageResultNetwork>

    /**
     * The recorded voice file as a message to [userId] (part "voice").
     */
    @Multipart
    @POST("/")
    fun uploadVoiceMessage(
        @Query("service") service: String = "Messages",
        @Query("task") task: String = "SendMessage",
        @Query("recipient_id") userId: Int,
        @Query("msg_type") messageType: String = "voice_media",
        @Part("voice\"; filename=\"voice.m4a\"") body: RequestBody
    ): Single<SendMessageResultNetwork>

    /**
     * The contact shown in the chat's top bar ("short": no properties).
     */
    @FormUrlEncoded
    @POST("/")
    fun getProfile(
        @Field("service") service: String = "User",
        @Field("task") task: String = "GetProfile",
        @Field("user_id") userId: Int,
        @Field("profile_output_type") type: String = "short"
    ): Single<GetProfileNetwork>

    /**
     * [action] "add" or "remove"; [changeType] "favorite" or "ignore" (the contact blocked).
     */
    @FormUrlEncoded
    @POST("/")
    fun switchContactStatus(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SwitchContactStatus",
        @Field("user_id") userId: Int,
        @Field("action") action: String,
        @Field("change_type") changeType: String
    ): Single<StatusResponseNetwork>

    /**
     * [status] 1: the member sees the contact's images, 0: they come blurred.
     */
    @FormUrlEncoded
    @POST("/")
    fun setReceivingStatus(
        @Field("service") service: String = "MessagesImages",
        @Field("task") task: String = "SetReceivingStatus",
        @Field("recipient_id") contactId: Int,
        @Field("status") status: Int
    ): Single<ReceivingStatusResultNetwork>

    @FormUrlEncoded
    @POST("/")
    fun sendVerificationEmail(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "SendVerificationEmail"
    ): Single<StatusResponseNetwork>
}
