/*
 * Retrofit interface that requests the member profile as a form-encoded POST to the base URL root
 * and emits the parsed result through an RxJava Observable.
 */
package belrevia.core.network.api

import belrevia.core.utils.rest.models.my_profile.GetMyProfileResultNetwork
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MyProfileApiService {

    /**
     * The default arguments fill all three form fields, so Kotlin callers can invoke this with no
     * arguments.
     */
    @FormUrlEncoded
    @POST("/")
    fun taskGetMyProfile(
        @Field("service") service: String = "MemberProfile",
        @Field("task") task: String = "GetMyProfile",
        @Field("profile_output_type") type: String = "full"
    ): Observable<GetMyProfileResultNetwork>

    companion object

}
