package com.bratevan.net.mvp.models.iab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.utils.billing.Purchase;

/**
 * MemberPayments/ConfirmTransactionAndroid: what a confirmed purchase gave the member (a
 * subscription or coins), and whether the server saw this purchase for the first time. The
 * purchase it confirms is attached by the caller, not sent by the server.
 */
public class ConfirmTransactionModel extends MessageServerModel {

    @SerializedName("transaction_type")
    @Expose
    String transactionType;

    @SerializedName("transaction_data")
    @Expose
    TransactionData transactionData;

    @SerializedName("is_new_transaction")
    @Expose
    int newTransaction;

    transient Purchase purchase;

    public String getTransactionType() {
        return transactionType;
    }

    public TransactionData getTransactionData() {
        return transactionData;
    }

    public boolean isNewTransaction() {
        return newTransaction == 1;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    /**
     * The member's account after the purchase.
     */
    public static class TransactionData {

        @SerializedName("balance")
        @Expose
        int balance;

        @SerializedName("abonement_status")
        @Expose
        String abonementStatus;

        @SerializedName("abonement_paid_till")
        @Expose
        String abonementPaidTill;

        public int getBalance() {
            return balance;
        }

        public String getAbonementStatus() {
            return abonementStatus;
        }

        public String getAbonementPaidTill() {
            return abonementPaidTill;
        }
    }
}
