/*
 * Declares the like and vote calls as form POSTs to the shared endpoint. Each carries the caller's
 * common field map and its own fields, and Gson parses the reply into the declared model.
 */
package com.bratevan.net.rest.api;

import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.likes.LikesModel;
import com.bratevan.net.mvp.models.likes.SetLikeModel;
import com.bratevan.net.mvp.models.member.MembersSearchModel;
import com.bratevan.net.mvp.models.user.UserModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LikeOrNotApi {

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskDeleteLike(@FieldMap Map<String, String> map, @Field("recipient_id") int recipient_id);

    /**
     * type is sent as given; taskMarkLikesAsViewed uses the same field name.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<LikesModel> taskGetLikesList(@FieldMap Map<String, String> map,
                                      @Field("type") String type,
                                      @Field("item_per_page") int item_per_page,
                                      @Field("page") int page);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<UserModel> taskGetVoteProfile(@FieldMap Map<String, String> map, @Field("member_id") String member_id);

    /**
     * Two field maps are sent, and every entry of both goes into the body, so a key present in
     * each is sent twice. The int filters are primitives and are always sent, even when zero.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MembersSearchModel> taskGetVoteProfileRandom(@FieldMap Map<String, String> map,
                                                      @Field("geo_select") int geo_select,
                                                      @Field("gender") int gender,
                                                      @Field("look_gender") int look_gender,
                                                      @Field("age_from") int age_from,
                                                      @Field("age_to") int age_to,
                                                      @Field("education") int education,
                                                      @Field("no_children") int no_children,
                                                      @Field("rest_member_id") String rest_member_id,
                                                      @FieldMap Map<String, String> mobileClientInfo);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskMarkLikesAsViewed(@FieldMap Map<String, String> map, @Field("type") String type);

    /**
     * recipient_id is a boxed Integer, so null drops the field, while like_result is an int and is
     * always sent.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<SetLikeModel> taskSetLike(@FieldMap Map<String, String> map, @Field("recipient_id") Integer recipient_id, @Field("like_result") int like_result);
}
