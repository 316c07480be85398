/*
 * Two form POSTs to the User service for support messages: one sends a new inquiry, the other
 * fetches the member's inquiry history.
 */
package com.bratevan.net.data.main.help.newinquiry

import com.bratevan.net.models.network.main.help.InquiryHistoryNetwork
import belrevia.core.utils.rest.models.StatusResponseNetwork
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The support inquiries' calls; the service and task fields choose the server action.
 */
interface InquiryApiService {
    /**
     * The phone is sent as two required fields, code and number; a null email is left out of the
     * form, since Retrofit skips null fields.
     */
    @FormUrlEncoded
    @POST("/")
    fun sendInquiry(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SendMsgToSupport",
        @Field("subject_id") subjectId: Int,
        @Field("phone_code") phoneCode: String,
        @Field("phone_number") phoneNumber: String,
        @Field("email") email: String?,
        @Field("message") message: String
    ): Single<StatusResponseNetwork>

    /**
     * Both fields have defaults, so callers pass no arguments; the history comes from the
     * PrepareMsgToSupport task.
     */
    @FormUrlEncoded
    @POST("/")
    fun getInquiryHistory(
        @Field("service") service: String = "User",
        @Field("task") task: String = "PrepareMsgToSupport"
    ): Single<InquiryHistoryNetwork>
}
