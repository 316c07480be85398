/*
 * Declares one form POST that sends a coupon code with the common client fields; Gson parses the
 * reply into CouponModel.
 */
package com.bratevan.net.rest.api;

import com.bratevan.net.mvp.models.CouponModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CouponApi {
    @FormUrlEncoded
    @POST("/api/get_rest.php")
    Call<CouponModel> taskCouponActivate(@FieldMap Map<String, String> map, @Field("coupon") String coupon);
}
