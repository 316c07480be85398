/*
 * Holds one purchasable plan. Gson builds it from JSON using the SerializedName keys, and @Expose
 * marks each field for Gson's expose filtering. The @Parcel annotation lets Price$$Parcelable
 * carry it between Android components by setting the private fields by name. Getters and setters
 * pass values straight through with no checks or conversions. The boxed Integer fields stay null
 * when data omits them, while the int fields mostPopular and trialDays default to 0.
 */
package com.bratevan.net.mvp.models.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Price$$Parcelable creates instances with the no-arg constructor and reads and writes fields
 * through string names. Renaming or retyping a field here means updating those names there.
 */
@Parcel
public class Price {

    /**
     * A boxed Integer, so a missing value stays null, and the parcel form adds a null marker
     * before it.
     */
    @SerializedName("plan_id")
    @Expose
    private Integer planId;
    @SerializedName("android_id")
    @Expose
    private String androidId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("title_bonus")
    @Expose
    private String titleBonus;
    @SerializedName("coins")
    @Expose
    private Integer coins;
    @SerializedName("coins_bonus")
    @Expose
    private Integer coinsBonus;
    @SerializedName("months")
    @Expose
    private Integer months;
    @SerializedName("text_price")
    @Expose
    private String textPrice;
    /**
     * The JSON key amount_strike differs from the field name. JSON uses the key, while the parcel
     * code uses the field name textBasePricePerMonth.
     */
    @SerializedName("amount_strike")
    @Expose
    private String textBasePricePerMonth;
    /**
     * This is the only field with an initializer, so it starts as an empty string rather than
     * null. Any value set later by parsing or by the parcel read replaces that initial value, even
     * a null from readString.
     */
    @SerializedName("text_price_per_month")
    @Expose
    private String textPricePerMonth = "";
    /**
     * A primitive int, so it is 0 when absent and is parceled with no null marker.
     */
    @Expose
    @SerializedName("most_popular")
    private int mostPopular;
    /**
     * SkuDetailsModel.compareTo sorts products by this value, smallest first.
     */
    @Expose
    @SerializedName("order")
    private Integer order;
    /**
     * A primitive int like mostPopular, so it is 0 when absent.
     */
    @Expose
    @SerializedName("trial_days")
    private int trialDays;
    @Expose
    @SerializedName("text_description")
    private String textDescription;

    /**
     * @return The androidId
     */
    public String getAndroidId() {
        return androidId;
    }

    /**
     * @param androidId The android_id
     */
    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The titleBonus
     */
    public String getTitleBonus() {
        return titleBonus;
    }

    /**
     * @param titleBonus The title_bonus
     */
    public void setTitleBonus(String titleBonus) {
        this.titleBonus = titleBonus;
    }

    /**
     * @return The coins
     */
    public Integer getCoins() {
        return coins;
    }

    /**
     * @param coins The coins
     */
    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    /**
     * @return The coinsBonus
     */
    public Integer getCoinsBonus() {
        return coinsBonus;
    }

    /**
     * @param coinsBonus The coins_bonus
     */
    public void setCoinsBonus(Integer coinsBonus) {
        this.coinsBonus = coinsBonus;
    }

    /**
     * @return The months
     */
    public Integer getMonths() {
        return months;
    }

    /**
     * @param months The months
     */
    public void setMonths(Integer months) {
        this.months = months;
    }

    /**
     * @return The textPrice
     */
    public String getTextPrice() {
        return textPrice;
    }

    /**
     * @param textPrice The text_price
     */
    public void setTextPrice(String textPrice) {
        this.textPrice = textPrice;
    }

    public String getTextBasePricePerMonth() {
        return textBasePricePerMonth;
    }

    public void setTextBasePricePerMonth(String textBasePricePerMonth) {
        this.textBasePricePerMonth = textBasePricePerMonth;
    }

    /**
     * @return The textPricePerMonth
     */
    public String getTextPricePerMonth() {
        return textPricePerMonth;
    }

    /**
     * @param textPricePerMonth The text_price_per_month
     */
    public void setTextPricePerMonth(String textPricePerMonth) {
        this.textPricePerMonth = textPricePerMonth;
    }

    public int getMostPopular() {
        return mostPopular;
    }

    public void setMostPopular(int mostPopular) {
        this.mostPopular = mostPopular;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public int getTrialDays() {
        return trialDays;
    }

    /**
     * The boxed argument is unboxed into the primitive int field.
     */
    public void setTrialDays(Integer trialDays) {
        this.trialDays = trialDays;
    }

    public Integer getPlanId() {
        return planId;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public String getTextDescription() {
        return textDescription;
    }

    public void setTextDescription(String textDescription) {
        this.textDescription = textDescription;
    }
}
