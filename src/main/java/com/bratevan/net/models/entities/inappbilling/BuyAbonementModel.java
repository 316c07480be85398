/*
 * Purchase result for a subscription, adding its status and paid-until text to BaseBuyModel. The
 * track status is handed to the parent constructor, and both strings stay null until set, with no
 * parsing of the date text.
 */
package com.bratevan.net.models.entities.inappbilling;

public class BuyAbonementModel extends BaseBuyModel {

    private String abonementStatus;
    private String abonementPaidTill;
    
    public BuyAbonementModel(TrackStatus status) {
        super(status);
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
