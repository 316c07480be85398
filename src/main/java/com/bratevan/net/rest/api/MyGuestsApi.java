/*
 * Declares Retrofit calls for profile visitors: a total count, a new-visitor count, a paged list
 * and a call that marks visits as viewed. Every request is a form POST to the shared path, built
 * from the caller's map plus any listed fields.
 */
package com.bratevan.net.rest.api;

import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.myguests.CountNewGuestsModel;
import com.bratevan.net.mvp.models.myguests.GuestsModel;
import com.bratevan.net.mvp.models.user.UserModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyGuestsApi {

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<UserModel> taskGetCountAllGuests(@FieldMap Map<String, String> uriParam);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<CountNewGuestsModel> taskGetCountNewGuests(@FieldMap Map<String, String> uriParam);

    /**
     * Paged by page and item_per_page, both primitive ints and always sent; a null typeId omits
     * the type field.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<GuestsModel> taskGetListGuests(@FieldMap Map<String, String> uriHeaders, @Field("type") String typeId, @Field("page") int page, @Field("item_per_page") int itemsPerPage);


    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskMarkVisitsAsViewed(@FieldMap Map<String, String> uriHeaders);
}
