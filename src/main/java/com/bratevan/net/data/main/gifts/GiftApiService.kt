package com.bratevan.net.data.main.gifts

import com.bratevan.net.models.network.main.gifts.GetGiftPricesNetwork

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The Gifts service of the API (Retrofit). Each call is a POST to the API with its service and
 * task fields.
 */
interface GiftApiService {

    /** The gifts a member can send, with their prices in coins. */
    @FormUrlEncoded
    @POST("/")
    fun getGiftPrices(
        @Field("service") service: String = "Gifts",
        @Field("task") task: String = "GetGiftPrices",
    ): Observable<GetGiftPricesNetwork>
}
