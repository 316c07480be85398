/*
 * Holds one store product as parsed by Gson, including its product id, type, display price, amount
 * in micro-units, currency code, title and description. Callers then attach extra state: the
 * matching Price plan, a flag, a float price, a base price string and a template string. Those
 * extra fields carry neither @Expose nor SerializedName. compareTo sorts products by the order
 * value of their Price. getNormalizePrice converts the micro-unit amount into whole currency
 * units.
 */
package com.bratevan.net.mvp.models.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SkuDetailsModel implements Comparable<SkuDetailsModel> {

    @Expose
    @SerializedName("productId")
    private String productId;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("price_amount_micros")
    private Long priceAmountMicros;
    @Expose
    @SerializedName("price_currency_code")
    private String priceCurrencyCode;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * This is the Price plan linked to the product, and compareTo reads its order.
     */
    private Price priceModel;
    private boolean king;
    private float simplePrice;
    private String basePrice;
    private String template;

    /**
     * Sorts by ascending Price order, and products with a Price come before those without one. For
     * example, orders 2 and 5 give -1 for the order-2 product, so it sorts first. Equal orders, or
     * two products with no Price, give 0.
     */
    @Override
    public int compareTo(SkuDetailsModel skuDetailsModel) {
        int res = 0;
        // If the other entry has no price model, this entry comes first, unless this one also
        // has none.
        if (skuDetailsModel.getPriceModel() == null) {
            res = this.priceModel == null ? 0 : -1;
        } else if (this.priceModel == null) {
            res = 1;
        } else {
            // getOrder returns Integer, and both sides are unboxed for this comparison.
            if (this.priceModel.getOrder() > skuDetailsModel.getPriceModel().getOrder()) {
                res = 1;
            } else if (this.priceModel.getOrder() < skuDetailsModel.getPriceModel().getOrder()) {
                res = -1;
            }
        }
        return res;
    }

    public float getNormalizePrice() {
        // The amount is in millionths of the currency unit, so dividing by 1000000f turns 4990000
        // into 4.99. The result is a float and can carry rounding error.
        return priceAmountMicros / 1000000f;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public void setPriceAmountMicros(Long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Price getPriceModel() {
        return priceModel;
    }

    public void setPriceModel(Price priceModel) {
        this.priceModel = priceModel;
    }

    public boolean isKing() {
        return king;
    }

    public void setKing(boolean king) {
        this.king = king;
    }

    public float getSimplePrice() {
        return simplePrice;
    }

    public void setSimplePrice(float simplePrice) {
        this.simplePrice = simplePrice;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}
