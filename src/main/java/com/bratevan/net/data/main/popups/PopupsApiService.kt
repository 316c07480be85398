/*
 * Retrofit calls that POST form fields to the server root. The "service" and "task" fields choose
 * the action on the server, and each reply comes back as an RxJava Single.
 */
package com.bratevan.net.data.main.popups

import com.bratevan.net.models.network.NetworkBase
import com.bratevan.net.models.network.popups.PopupDataNetwork
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PopupsApiService {

    @FormUrlEncoded
    @POST("/")
    fun taskGetPopup(
        @Field("service") service: String = "Popups",
        @Field("task") task: String = "GetPopup"
    ) : Single<PopupDataNetwork>

    /**
     * Callers pass only the two ids, because the default values supply the service and task names.
     */
    @FormUrlEncoded
    @POST("/")
    fun taskPopupDelivered(
        @Field("service") service: String = "Popups",
        @Field("task") task: String = "PopupDelivered",
        @Field("popup_id") popupId: Long,
        @Field("design_id") designId: Int,
    ) : Single<NetworkBase>
}
