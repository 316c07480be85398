/*
 * Holds the next-month price and currency as strings, both empty by default.
 */
package com.bratevan.net.models.entities.main.popups.trialtariff

class TrialTariffBillingData(
    var nextMonthPrice: String = "",
    var currency: String = ""
)
