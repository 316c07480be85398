package com.bratevan.net.models.mappers.inappbilling

import com.bratevan.net.data.inappbilling.datasource.SubscriptionPricesTableItem
import com.bratevan.net.models.entities.inappbilling.InAppBillingItem

/**
 * The subscriptions of SubscriptionPricesDataStore as billing items, in the same order.
 */
class SubscriptionPricesMapper {

    fun transform(items: List<SubscriptionPricesTableItem>?): List<InAppBillingItem> =
        items.orEmpty().map { transform(it) }

    /**
     * The store's price text is the item's price; the amount (e.g. 4.99) is its original price.
     */
    fun transform(from: SubscriptionPricesTableItem): InAppBillingItem =
        InAppBillingItem(InAppBillingItem.Type.ABONEMENT, from.productId, from.priceOriginal).apply {
            planId = from.id
            title = from.title
            months = from.months
            trialDays = from.trialDays
            mostPopular = from.mostPopular
            isKing = from.mostPopular
            order = from.order
            currency = from.currencyCode
            priceOriginal = from.price.toString()
        }
}
