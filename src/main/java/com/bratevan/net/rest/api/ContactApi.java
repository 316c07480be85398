package com.bratevan.net.rest.api;

import com.bratevan.net.mvp.models.contacts.ContactsModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * All methods post to one path, so only the fields sent tell the calls apart.
 */
public interface ContactApi {
    /**
     * unread is sent as an int flag. page and item_per_page together set the window of contacts
     * returned.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<ContactsModel> taskGetListContacts(@FieldMap Map<String, String> params, // mobile_client_info
                                            @Field("type") String type,// contacts type
                                            @Field("unread") int unread, //filter to display only unread items
                                            @Field("page") int page, // integer Page number
                                            @Field("item_per_page") int item_per_page); // integer Number of items per page

}
