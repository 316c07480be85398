/*
 * Describes a trial tariff as Gson maps it from JSON, with productId taken from the "android_id"
 * key. The fields have getters only and are set by Gson or by TrialTariff$$Parcelable, which
 * writes them directly.
 */
package com.bratevan.net.mvp.models.user;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class TrialTariff {

    @SerializedName("id")
    protected int id;

    @SerializedName("design_id")
    protected int designId;

    @SerializedName("type")
    protected String type;

    @SerializedName("modal")
    protected int modal;

    /**
     * Parceled through TrialTariffExtra$$Parcelable inside the tariff's own parcel.
     */
    @SerializedName("extra")
    protected TrialTariffExtra extra;


    @SerializedName("android_id")
    protected String productId;

    @SerializedName("trial_days")
    protected int trialDays;

    public int getId() {
        return id;
    }

    public int getDesignId() {
        return designId;
    }

    public String getType() {
        return type;
    }

    public int getModal() {
        return modal;
    }

    public TrialTariffExtra getExtra() {
        return extra;
    }

    public String getProductId() {
        return productId;
    }

    public int getTrialDays() {
        return trialDays;
    }
}
