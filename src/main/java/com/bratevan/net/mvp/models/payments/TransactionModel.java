package com.bratevan.net.mvp.models.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;

/**
 * MemberPayments/CreateTransaction: the id of the prepared payment, which the confirmation names.
 */
public class TransactionModel extends MessageServerModel {

    @SerializedName("prepare_id")
    @Expose
    int prepareId;

    public int getPrepareId() {
        return prepareId;
    }
}
