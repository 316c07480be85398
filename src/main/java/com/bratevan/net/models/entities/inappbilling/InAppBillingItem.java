/*
 * Describes one purchasable product of one of two Types, ABONEMENT or BALANCE, with price texts,
 * optional counts and a display order. Items sort by order through compareTo.
 * InAppBillingItem$$Parcelable copies the protected fields directly, so adding or renaming a field
 * means changing both its write and its read there, in the same position.
 */
package com.bratevan.net.models.entities.inappbilling;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class InAppBillingItem implements Comparable<InAppBillingItem> {

    /**
     * Each constant carries a lowercase text returned by getString, while the parcel wrapper uses
     * name(); the two forms must not be mixed when converting back to a Type.
     */
    public enum Type {
        ABONEMENT("abonement"),
        BALANCE("balance");

        private String type;

        Type(String type){
            this.type = type;
        }

        public String getString() {
            return type;
        }
    }

    /**
     * Boxed Integer fields can be null, and the parcel wrapper preserves that null; unboxing a
     * getter result into int then throws NullPointerException.
     */
    protected Integer amount;
    protected Integer months;
    /**
     * Only trialDays and textDescription have explicit defaults, 0 and "", and both constructors
     * keep them.
     */
    protected int trialDays = 0;
    protected String pricePerMonth;
    protected Integer coins;
    protected boolean king;

    protected Type type;
    protected String title;
    protected boolean mostPopular;
    protected String basePricePerMonth;
    protected Integer coinsBonus;
    protected String priceOriginal;
    protected String titleBonus;
    protected String price;

    protected Integer planId;
    protected String  currency;
    protected String  textDescription = "";
    protected double priceAsDouble;
    protected String androidId;
    protected int order;

    /**
     * Used by InAppBillingItem$$Parcelable.read, which sets every field after construction.
     */
    @ParcelConstructor
    public InAppBillingItem(){}

    /**
     * Leaves all other fields at their defaults, so order is 0 and compareTo ranks such items as
     * equal.
     */
    public InAppBillingItem(Type type, String id, String price) {
        this.type = type;
        this.androidId = id;
        this.price = price;
    }

    @Override
    public int compareTo(InAppBillingItem inAppBillingItem) {
        // Sorts ascending by order; Integer.compare avoids the overflow that subtracting two ints
        // could cause. Order 1 against 3 gives a negative result, so the first item sorts ahead; a
        // null argument throws NullPointerException.
        return Integer.compare(getOrder(), inAppBillingItem.getOrder());
    }

    /**
     * There is no setter; the value is set only by direct field access, as in
     * InAppBillingItem$$Parcelable.read.
     */
    public double getPriceAsDouble() {
        return priceAsDouble;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Integer getPlanId() {
        return planId;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleBonus() {
        return titleBonus;
    }

    public void setTitleBonus(String titleBonus) {
        this.titleBonus = titleBonus;
    }

    public Integer getCoins() {
        return coins;
    }

    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    public Integer getCoinsBonus() {
        return coinsBonus;
    }

    public void setCoinsBonus(Integer coinsBonus) {
        this.coinsBonus = coinsBonus;
    }

    public Integer getMonths() {
        return months;
    }

    public void setMonths(Integer months) {
        this.months = months;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getTextDescription() {
        return textDescription;
    }

    public void setTextDescription(String textDescription) {
        this.textDescription = textDescription;
    }

    /**
     * Returns the mostPopular flag, which is false unless set.
     */
    public boolean getMostPopular() {
        return mostPopular;
    }

    public void setMostPopular(boolean mostPopular) {
        this.mostPopular = mostPopular;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getTrialDays() {
        return trialDays;
    }

    public void setTrialDays(int trialDays) {
        this.trialDays = trialDays;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceOriginal(String priceOriginal) {
        this.priceOriginal = priceOriginal;
    }

    public String getPriceOriginal() {
        return priceOriginal;
    }

    public String getPricePerMonth() {
        return pricePerMonth;
    }

    public void setPricePerMonth(String pricePerMonth) {
        this.pricePerMonth = pricePerMonth;
    }

    public String getBasePricePerMonth() {
        return basePricePerMonth;
    }

    public void setBasePricePerMonth(String basePricePerMonth) {
        this.basePricePerMonth = basePricePerMonth;
    }

    public boolean isKing() {
        return king;
    }

    public void setKing(boolean king) {
        this.king = king;
    }
}
