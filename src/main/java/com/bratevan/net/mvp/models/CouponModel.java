package com.bratevan.net.mvp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Coupons/ActivateCoupon: what an activated coupon gave ("abonement", "coins", ...).
 */
@Parcel
public class CouponModel extends MessageServerModel {

    @SerializedName("coupon_type")
    @Expose
    String couponType;

    public String getCouponType() {
        return couponType;
    }
}
