package com.bratevan.net.models.entities.inappbilling;

import com.bratevan.net.models.entities.EntityBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The prices of one payment method (MemberPayments/GetAbonementPrices or GetBalancePrices): the
 * items on sale, or the site to pay on for "app_other". For Google Play subscriptions the
 * interactor adds the free trial that Google Play offers.
 */
public class InAppBillingInfoModel extends EntityBase {

    /** Never null: empty when the server lists no price. */
    private List<InAppBillingItem> inAppBillingItemList = new ArrayList<>();
    private String redirectUrl;

    public boolean existTrialPeriod;
    public int trialDays;
    /** Google Play's price text of the subscription that comes after the trial. */
    public String nextAmount;

    public List<InAppBillingItem> getInAppBillingItemList() {
        return inAppBillingItemList;
    }

    public void setInAppBillingItemList(List<InAppBillingItem> inAppBillingItemList) {
        this.inAppBillingItemList = inAppBillingItemList;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
