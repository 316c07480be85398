/*
 * Response object for a purchase transaction, extending EntityBase with a transaction type, a coin
 * balance, subscription fields and the current stage of the purchase. Its constructors only
 * forward to EntityBase, so status and code mean the same as there.
 */
package com.bratevan.net.models.entities.inappbilling;

import com.bratevan.net.models.entities.EntityBase;

public class ConfirmTransaction extends EntityBase {

    public static final String TRANSACTION_TYPE_NEW = "new";
    public static final String TRANSACTION_TYPE_DUPLICATE = "duplicate";

    /**
     * Small code values, separate from the 665-668 status constants in EntityBase; setCode accepts
     * them like any other int.
     */
    public static final int CODE_CREATE_TRANSACTION_ERROR = 1;
    public static final int CODE_CONFIRM_TRANSACTION_ERROR = 2;
    public static final int CODE_TRANSACTION_CANCELED = 3;

    /**
     * setTrackStatus accepts any of these values in any order; nothing here enforces a sequence
     * between them.
     */
    public enum TrackStatus {
        CREATE_TRANSACTION, START_GOOGLE_INAPP, CONFIRM_TRANSACTION, SUCCESS, ERROR
    }

    private String transactionType;
    private int balance;
    private String abonementStatus;
    private String abonementPaidTill;
    /**
     * Initialised here, so every constructor starts at CREATE_TRANSACTION.
     */
    private TrackStatus trackStatus = TrackStatus.CREATE_TRANSACTION;

    public ConfirmTransaction(){
        super();
    }

    public ConfirmTransaction(int status) {
        super(status);
    }

    public ConfirmTransaction(int status, int code) {
        super(status, code);
    }

    public TrackStatus getTrackStatus() {
        return trackStatus;
    }

    public void setTrackStatus(TrackStatus trackStatus) {
        this.trackStatus = trackStatus;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getAbonementStatus() {
        return abonementStatus;
    }

    public void setAbonementStatus(String abonementStatus) {
        this.abonementStatus = abonementStatus;
    }

    public String getAbonementPaidTill() {
        return abonementPaidTill;
    }

    public void setAbonementPaidTill(String abonementPaidTill) {
        this.abonementPaidTill = abonementPaidTill;
    }
}
