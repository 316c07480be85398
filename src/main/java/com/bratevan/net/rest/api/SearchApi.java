/*
 * Declares Retrofit calls for member search and geographic lookup: resolving a geo id, listing
 * regions below a parent, and two search variants, one by selected region and one by radius. Both
 * search calls end with a caller map that adds further filters after the fixed ones. The two
 * variants differ in how they treat missing filters: one uses boxed Integers that vanish when
 * null, the other uses primitives that are always sent. All requests are form POSTs to the shared
 * path.
 */
package com.bratevan.net.rest.api;

import com.bratevan.net.mvp.models.geo.GeoNameModel;
import com.bratevan.net.mvp.models.geo.GeoRegionModel;
import com.bratevan.net.mvp.models.member.MembersSearchModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SearchApi {

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<GeoNameModel> taskGetGeoName(@FieldMap Map<String, String> uriParam, @Field("geo_id") int geoId);


    /**
     * The parentId argument is sent under the name geo_id, the same field taskGetGeoName uses.
     * geo_selected is an int and always present, while geo_mode is omitted when null.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<GeoRegionModel> taskGetGeoRegionsList(@FieldMap Map<String, String> uriParam,
                                               @Field("geo_id") int parentId,
                                               @Field("geo_mode") String geo_mode,
                                               @Field("geo_selected") int geo_selected );

    /**
     * Every filter is a boxed Integer, so a null filter is left out of the body instead of being
     * sent as 0. For example, null for education and no_children with 1 for look_online sends
     * look_online=1 and neither of the others. The trailing map adds further filters after the
     * fixed ones, and a null value in it fails the call.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MembersSearchModel> taskGetSearchResult(@FieldMap Map<String, String> uriParam,
                                                           @Field("portion") Integer portion,
                                                           @Field("gender") Integer gender,
                                                           @Field("look_gender") Integer look_gender,
                                                           @Field("age_from") Integer age_from,
                                                           @Field("age_to") Integer age_to,
                                                           @Field("geo_select") Integer geo_select,
                                                           @Field("look_online") Integer look_online,
                                                           @Field("look_photo") Integer look_photo,
                                                           @Field("education") Integer education,
                                                           @Field("no_children") Integer no_children,
                                                           @Field("position") Integer position,
                                                           @Field("remove_blacklisted") Integer removeBlacklisted,
                                                           @FieldMap Map<String, String> map
                                                           );


    /**
     * Unlike taskGetSearchResult, these filters are primitive ints and are always sent, 0
     * included; only remove_blacklisted can be dropped by passing null. radius takes the place of
     * geo_select.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<MembersSearchModel> taskGetSearchResultByDistance(@FieldMap Map<String, String> uriParam,
                                                           @Field("portion") int portion,
                                                           @Field("gender") int gender,
                                                           @Field("look_gender") int look_gender,
                                                           @Field("age_from") int age_from,
                                                           @Field("age_to") int age_to,
                                                           @Field("look_online") int look_online,
                                                           @Field("look_photo") int look_photo,
                                                           @Field("education") int education,
                                                           @Field("no_children") int no_children,
                                                           @Field("position") int position,
                                                           @Field("radius") int radius,
                                                           @Field("remove_blacklisted") Integer removeBlacklisted,
                                                           @FieldMap Map<String, String> map
                                                           );


}
