/*
 * Declares one Retrofit call that posts member_id and an int limit after the caller's map, and
 * parses the reply as SimilarMembersModel.
 */
package com.bratevan.net.rest.api;

import com.bratevan.net.mvp.models.SimilarMembersModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SimilarMembersApi {

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<SimilarMembersModel> taskGetSimilarMembers(@FieldMap Map<String, String> uriParam, @Field("member_id") int memberId, @Field("limit") int limit );

}
