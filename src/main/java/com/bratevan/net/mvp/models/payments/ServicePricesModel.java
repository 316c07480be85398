/*
 * Holds the coin price lists of the bold, invisible and bounce services. Gson fills each list from
 * its key, alongside what MessageServerModel carries, and each getter returns the live list, not a
 * copy.
 */
package com.bratevan.net.mvp.models.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * MemberPayments/GetServicePrices: the coin prices of the paid services.
 */
public class ServicePricesModel extends MessageServerModel {

    /**
     * Starts as an empty list, so an answer without this key gives an empty list from the getter
     * rather than null.
     */
    @SerializedName("bold_cost")
    @Expose
    List<BoldCost> boldCost = new ArrayList<>();

    @SerializedName("invisible_cost")
    @Expose
    List<InvisibleCost> invisibleCost = new ArrayList<>();

    @SerializedName("bounce_cost")
    @Expose
    List<BounceCost> bounceCost = new ArrayList<>();

    public List<BoldCost> getBoldCost() {
        return boldCost;
    }

    public List<InvisibleCost> getInvisibleCost() {
        return invisibleCost;
    }

    public List<BounceCost> getBounceCost() {
        return bounceCost;
    }
}
