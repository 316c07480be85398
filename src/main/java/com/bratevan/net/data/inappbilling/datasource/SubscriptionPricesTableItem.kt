package com.bratevan.net.data.inappbilling.datasource

data class SubscriptionPricesTableItem(
        val id: Int,
        val productId: String, // поле, по которому мы свяжем наш список тарифов, полученный от сервера с ценами в ГуглПлей
        val title: String,
        val months: Int,
        val trialDays: Int,
        val mostPopular: Boolean,
        var priceOriginal: String = "",
        var price: Double = 0.0,
        var currencyCode: String = "",
        val order: Int)
{
        /**
         * Declared outside the constructor, so equals, hashCode, copy and toString ignore uid.
         */
        var uid: Long = 0
}
