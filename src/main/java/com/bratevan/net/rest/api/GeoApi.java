package com.bratevan.net.rest.api;

import com.bratevan.net.mvp.models.geo.DistanceModel;
import com.bratevan.net.mvp.models.geo.GeoRegionModel;
import com.bratevan.net.mvp.models.geo.UpdateCoordinatesModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The Geo service: the member's coordinates, the distance to another member and region names.
 */
public interface GeoApi {

    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<DistanceModel> taskGetDistance(@FieldMap Map<String, String> uriParam, @Field("member_id") int memberId);

    /**
     * geo_status says whether the member lets the app use the device's location; searches
     * "nearby" measure from the coordinates sent.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<UpdateCoordinatesModel> taskUpdateCoordinates(@FieldMap Map<String, String> uriParam, @Field("geo_status") String geoStatus, @Field("latitude") String latitude, @Field("longitude") String longitude);

    /**
     * Regions whose names start with query, in the given country.
     */
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<GeoRegionModel> taskAutocomplete(@FieldMap Map<String, String> uriParam, @Field("query") String query, @Field("country_id") int countryId, @Field("early") String early);
}
