/*
 * Declares the photo and avatar calls. Most are form POSTs to the shared endpoint, while the two
 * photo uploads post to a path the caller supplies: one sends form fields naming a remote URL, and
 * the other sends a multipart file.
 */
package com.bratevan.net.rest.api;

import com.bratevan.net.mvp.models.MessageServerModel;
import belrevia.core.utils.rest.models.avatars.AvatarsModel;
import belrevia.core.utils.rest.models.avatars.SetAvatarModel;
import com.bratevan.net.mvp.models.photo.AddPhotoModel;
import com.bratevan.net.mvp.models.photo.DeletePhotoModel;
import com.bratevan.net.mvp.models.photo.GetPhotosModel;
import com.bratevan.net.utils.ProgressRequestBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface MemberPhotosApi {
    /**
     * Both maps are sent in full, so the order entries share the body with the client fields, and
     * a key found in both maps goes out twice.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MessageServerModel> taskUpdateOrder(@FieldMap Map<String, String> map, @FieldMap Map<String, String> order);

    /**
     * With encoded = true the path is inserted as given, slashes included. A path starting with
     * "/" replaces the base URL's path, while the host still comes from the RestClient host
     * rewrite.
     */
    @FormUrlEncoded
    @POST("{QUERY_MEMBER_PHOTOS_PATH}")
    Call<AddPhotoModel> taskAddUrlPhoto(@Path(value = "QUERY_MEMBER_PHOTOS_PATH", encoded = true) String path,
                                        @FieldMap Map<String, String> map,
                                        @Field("upload_url") String upload_url,
                                        @Field("upload_id") String upload_id,
                                        @Field("social_network_name") String platform,
                                        @Field("social_network_id")  String uid);


    /**
     * The client info goes into the query string, not the multipart body. The part name closes its
     * own quote, so the part header reads name "photo" with filename "android_image".
     */
    @Multipart
    @POST("{QUERY_MEMBER_PHOTOS_PATH}")
    Call<AddPhotoModel> taskAddPhoto(@Path(value = "QUERY_MEMBER_PHOTOS_PATH", encoded = true) String path,
                                     @QueryMap Map<String, String> mobileClientInfo,
                                     @Part("photo\"; filename=\"android_image\"") ProgressRequestBody file
    );

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<DeletePhotoModel> taskDeletePhoto(@FieldMap Map<String, String> params, @Field("photo_id") int photo_id);

    /**
     * Available avatars
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<AvatarsModel> taskGetListAvatars(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<SetAvatarModel> taskSetAvatar(@FieldMap Map<String, String> map, @Field("avatar_id") int avatar_id);

    /**
     * Get all photos
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<GetPhotosModel> taskGetPhotos(@FieldMap Map<String, String> map);
}
