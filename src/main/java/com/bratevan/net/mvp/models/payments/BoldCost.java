package com.bratevan.net.mvp.models.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One price of the bold service (a highlighted profile): its service id (sent to buy it), its length in days and its coins.
 */
@Parcel
public class BoldCost {

    @SerializedName("service_id")
    @Expose
    Integer serviceId;

    @SerializedName("duration_days")
    @Expose
    Integer durationDays;

    @SerializedName("coins")
    @Expose
    Integer coins;

    @SerializedName("order")
    @Expose
    Integer order;

    public int getServiceId() {
        return serviceId != null ? serviceId : 0;
    }

    public int getDurationDays() {
        return durationDays != null ? durationDays : 0;
    }

    public int getCoins() {
        return coins != null ? coins : 0;
    }

    public int getOrder() {
        return order != null ? order : 0;
    }
}
