package com.bratevan.net.models.entities.inappbilling;

/**
 * A purchase on its way: which step it has reached. The interactor moves it on and emits it at each
 * step, so the screen can follow the purchase.
 */
public abstract class BaseBuyModel {

    /**
     * The steps in order: the server prepares the transaction, Google Play takes the payment, the
     * server confirms it.
     */
    public enum TrackStatus {
        CREATE_TRANSACTION,
        INAPP_BILLING_GOOGLE,
        CONFIRM_TRANSACTION
    }

    private TrackStatus trackStatus;

    public BaseBuyModel(TrackStatus trackStatus) {
        this.trackStatus = trackStatus;
    }

    public TrackStatus getTrackStatus() {
        return trackStatus;
    }

    public void setTrackStatus(TrackStatus trackStatus) {
        this.trackStatus = trackStatus;
    }
}
