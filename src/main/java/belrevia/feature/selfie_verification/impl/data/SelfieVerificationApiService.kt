package belrevia.feature.selfie_verification.impl.data

import belrevia.core.utils.rest.NetworkBase
import com.google.gson.annotations.SerializedName
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The member's selfie verification ("MemberPhotos").
 */
interface SelfieVerificationApiService {

    /** The member's verification: "selfie_status" none, moderation, approved or declined. */
    @POST("/")
    @FormUrlEncoded
    suspend fun getSelfieStatus(
        @Field("service") service: String = "MemberPhotos",
        @Field("task") task: String = "GetSelfieStatus",
    ): SelfieStatusNetwork

    /** Sends the selfie (part "photo"); multipart goes to the upload address. */
    @POST("/")
    @Multipart
    suspend fun uploadSelfie(
        @Part("service") service: RequestBody,
        @Part("task") task: RequestBody,
        @Part photo: MultipartBody.Part,
    ): SelfieStatusNetwork
}

class SelfieStatusNetwork : NetworkBase() {
    @SerializedName("selfie_status")
    val selfieStatus: String? = null
}
