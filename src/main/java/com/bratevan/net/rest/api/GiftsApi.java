/*
 * Declares the gift calls as form POSTs to the one shared endpoint. Each sends the caller's common
 * map plus its own fields and returns a Retrofit Call that does nothing until it is executed or
 * enqueued.
 */
package com.bratevan.net.rest.api;

import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.gifts.GiftsModel;
import com.bratevan.net.mvp.models.gifts.GiftsSendModel;
import com.bratevan.net.mvp.models.gifts.SendGiftModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GiftsApi {
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskMarkGiftsAsViewed(@FieldMap Map<String, String> map);

    /**
     * taskSentGifts and taskReceivedGifts send identical field names and share GiftsModel, so the
     * fields alone do not tell the two apart.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<GiftsModel> taskSentGifts(@FieldMap Map<String, String> mobile_client_info, @Field("item_per_page") int item_per_page, @Field("page") int page);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<GiftsModel> taskReceivedGifts(@FieldMap Map<String, String> mobile_client_info, @Field("item_per_page") int item_per_page, @Field("page") int page);

    /**
     * gift_private is a primitive int, so it is always sent, zero included.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<SendGiftModel> taskSendGift(@FieldMap Map<String, String> mobile_client_info, @Field("recipient_id") int recipient_id, @Field("gift_id") int gift_id, @Field("gift_private") int gift_private);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<GiftsSendModel> taskGetGiftPrices(@FieldMap Map<String, String> map);
}
