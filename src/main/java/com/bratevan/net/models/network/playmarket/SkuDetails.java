package com.bratevan.net.models.network.playmarket;

import com.google.gson.annotations.SerializedName;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A product's details as Google Play answers them (the JSON of its SKU details).
 */
public class SkuDetails {

    @SerializedName("productId")
    private String productId;
    @SerializedName("type")
    private String type;
    @SerializedName("price")
    private String price;
    @SerializedName("price_amount_micros")
    private long priceAmountMicros;
    @SerializedName("price_currency_code")
    private String priceCurrencyCode;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /** ISO 8601 period of a subscription, e.g. "P1M". */
    @SerializedName("subscriptionPeriod")
    private String subscriptionPeriod;
    /** ISO 8601 period of a subscription's free trial, e.g. "P7D"; null without a trial. */
    @SerializedName("freeTrialPeriod")
    private String freeTrialPeriod;

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    /**
     * The free trial in days: "P3D" is 3, "P1W" 7, "P1M" 30; 0 without a trial.
     */
    public int getTrialDays() {
        if (freeTrialPeriod == null) {
            return 0;
        }
        Matcher matcher = Pattern.compile("^P(\\d+)([DWMY])$").matcher(freeTrialPeriod);
        if (!matcher.find()) {
            return 0;
        }
        int count = Integer.parseInt(matcher.group(1));
        switch (matcher.group(2)) {
            case "W":
                return count * 7;
            case "M":
                return count * 30;
            case "Y":
                return count * 365;
            default:
                return count;
        }
    }
}
