/*
 * Holds one payment item: its Type, PLAY_MARKET or BANK, a plan id and androidId, titles, coin
 * counts, month and trial lengths, and prices as both strings and floats. Lombok generates the
 * getters and setters, and InAppItem$$Parcelable uses the no-argument constructor and then sets
 * the fields directly. Items sort by their order value.
 */
package com.bratevan.net.mvp.models.payments;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class InAppItem implements Comparable<InAppItem>, Serializable {

    public enum Type {PLAY_MARKET, BANK}

    @Getter
    @Setter
    protected Type type;

    @Getter
    @Setter
    protected Integer planId;

    @Getter
    @Setter
    protected String androidId;
    @Getter
    @Setter
    protected String title;
    @Getter
    @Setter
    protected String titleBonus;
    @Getter
    @Setter
    protected Integer coins;
    @Getter
    @Setter
    protected Integer coinsBonus;
    @Getter
    @Setter
    protected Integer months;
    @Getter
    @Setter
    protected String amountPerMonth;
    @Getter
    @Setter
    protected String currency;
    @Getter
    @Setter
    protected Integer amount;

    @Getter
    @Setter
    protected Integer mostPopular;
    @Getter
    @Setter
    protected int order;


    /**
     * Starts at 0 for items built with either constructor, but reading a parcel overwrites it,
     * null included.
     */
    @Getter
    @Setter
    protected Integer trialDays = 0;
    @Getter
    @Setter
    protected String price;

    @Getter
    @Setter
    protected float normalizePrice;

    @Getter
    @Setter
    protected boolean king;

    @Getter
    @Setter
    protected float simplePrice;

    @Getter
    @Setter
    protected String basePrice;

    @Getter
    @Setter
    protected String template;


    @ParcelConstructor
    public InAppItem() {

    }

    public InAppItem(Type type) {
        this.type = type;
    }


    /**
     * Integer.compare gives ordering by order with no subtraction overflow: order 2 against 5
     * returns a negative number, so that item sorts first; equal orders compare as 0.
     */
    @Override
    public int compareTo(InAppItem o) {
        return Integer.compare(this.getOrder(), o.getOrder());
    }
}
