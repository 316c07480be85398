/*
 * Builds InAppBillingItem entities from two sources: store SKU details and the server's price
 * list. The SkuDetails path takes the plan id from the caller, reads months and trial days out of
 * period strings, and turns the micros amount into a plain price. The PricesModel path copies the
 * alert fields into an InAppBillingInfoModel and wraps each Price with the private per-item
 * transform. In both paths the caller's service type is passed unchanged to every item.
 */
package com.bratevan.net.models.mappers.inappbilling;

import com.bratevan.net.models.entities.EntityStatusManager;
import com.bratevan.net.models.entities.inappbilling.InAppBillingInfoModel;
import com.bratevan.net.models.entities.inappbilling.InAppBillingItem;
import com.bratevan.net.models.network.playmarket.SkuDetails;
import com.bratevan.net.mvp.models.payments.Price;
import com.bratevan.net.mvp.models.payments.PricesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class InAppBillingMapper {
    private static final String LOG_TAG = InAppBillingMapper.class.getSimpleName();

    @Inject
    public InAppBillingMapper() {
    }

    /**
     * The from argument must not be null, because its getters are called without a check.
     */
    public InAppBillingItem transform(SkuDetails from, int planId, InAppBillingItem.Type serviceType) {
        InAppBillingItem item = new InAppBillingItem(serviceType, from.getProductId(), from.getPrice());
        item.setPlanId(planId);
        item.setMonths(getMonths(from.getSubscriptionPeriod()));
        item.setTrialDays(getDays(from.getFreeTrialPeriod()));

        // Per-month price is set to the full store price string, the same value given to the
        // constructor.
        item.setPricePerMonth(from.getPrice());
        // Micros are divided by 1,000,000 as a float, so 4990000 micros becomes the text "4.99".
        item.setPriceOriginal(String.valueOf((float) from.getPriceAmountMicros() / 1000000));
        item.setCurrency(from.getPriceCurrencyCode());
        return item;
    }

    // Reads the number from a single-unit period such as "P1M"
    private int getMonths(String right) {
        int months;
        // Only one number followed by one capital letter matches, and the letter is not checked,
        // so "P1M" gives 1 and "P1Y2M" or "" gives 0; a null string throws NullPointerException
        // from matcher.
        Pattern pattern = Pattern.compile("^P(\\d+)[A-Z]$");
        Matcher matcher = pattern.matcher(right);

        if (matcher.find() && matcher.group(1) != null) {
            // Digits beyond int range make parseInt throw NumberFormatException.
            months = Integer.parseInt(matcher.group(1));
        } else {
            months = 0;
        }

        return months;
    }

    // Reads the number from a single-unit period such as "P3D"
    private int getDays(String right) {
        int months;
        // Same rule as getMonths: "P3D" gives 3, anything but one number and one letter gives 0.
        Pattern pattern = Pattern.compile("^P(\\d+)[A-Z]$");
        Matcher matcher = pattern.matcher(right);

        if (matcher.find() && matcher.group(1) != null) {
            months = Integer.parseInt(matcher.group(1));
        } else {
            months = 0;
        }

        return months;
    }

    /**
     * A null servicesInfo returns an empty model, and a null or empty price list leaves the item
     * list unset rather than set to an empty list.
     */
    public InAppBillingInfoModel transform(PricesModel servicesInfo, InAppBillingItem.Type serviceType) {
        InAppBillingInfoModel data = new InAppBillingInfoModel();

        if (servicesInfo != null) {
            List<InAppBillingItem> inAppBillingItems = new ArrayList<>();
            data.setStatus(EntityStatusManager.STATUS_CODE_MAP.get(servicesInfo.getAlertCode()));
            data.setAlertTitle(servicesInfo.getAlertTitle());
            data.setAlertMessage(servicesInfo.getAlertMessage());
            data.setUserError(servicesInfo.errorLevelIsUser());
            data.setRedirectUrl(servicesInfo.getRedirectUrl());

            if (servicesInfo.getPrice() != null && !servicesInfo.getPrice().isEmpty()) {
                for (Price item : servicesInfo.getPrice()) {
                    // A null Price entry maps to a null item, which is still added to the list.
                    inAppBillingItems.add(transform(item, serviceType));
                }
                data.setInAppBillingItemList(inAppBillingItems);
            }
        }

        return data;
    }

    /**
     * Copies the server's plan fields one to one; mostPopular above zero marks the item as king,
     * so 0 or a negative value gives false.
     */
    private InAppBillingItem transform(Price from, InAppBillingItem.Type serviceType) {
        InAppBillingItem item = null;

        if (from != null) {
            item = new InAppBillingItem(serviceType, from.getAndroidId(), from.getTextPrice());
            item.setPlanId(from.getPlanId());
            item.setTitle(from.getTitle());
            item.setTitleBonus(from.getTitleBonus());
            item.setMonths(from.getMonths());
            item.setPricePerMonth(from.getTextPricePerMonth());
            item.setCoins(from.getCoins());
            item.setCoinsBonus(from.getCoinsBonus());
            item.setTextDescription(from.getTextDescription());
            item.setBasePricePerMonth(from.getTextBasePricePerMonth());
            item.setTrialDays(from.getTrialDays());
            item.setKing(from.getMostPopular() > 0);
        }

        return item;
    }

}
