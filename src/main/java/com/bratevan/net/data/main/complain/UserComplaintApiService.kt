/*
 * Retrofit declarations for two form-encoded POSTs, both sent to the root path. The server
 * operation is chosen by the "service" and "task" fields, whose defaults let callers pass only the
 * payload.
 */
package com.bratevan.net.data.main.complain

import com.bratevan.net.models.network.main.complains.ComplaintOptionsNetwork
import belrevia.core.utils.rest.models.StatusResponseNetwork
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserComplaintApiService {
    @FormUrlEncoded
    @POST("/")
    fun sendComplaint(
        @Field("service") service: String = "User",
        @Field("task") task: String = "SendComplain",
        @Field("user_id") userId: Int,
        @Field("complain_id") complaintId: Int,
        @Field("phone_code") phoneCode: String,
        @Field("phone_number") phoneNumber: String,
        @Field("email") email: String?,
        @Field("message") message: String
    ): Single<StatusResponseNetwork>

    /**
     * Needs no fields beyond the two routing defaults.
     */
    @FormUrlEncoded
    @POST("/")
    fun fetchComplaintOptions(
        @Field("service") service: String = "User",
        @Field("task") task: String = "PrepareMsgToComplain"
    ): Single<ComplaintOptionsNetwork>

    companion object
}
