package com.bratevan.net.repositories.main.popups.trialtariff

import com.bratevan.net.models.entities.main.popups.trialtariff.TrialTariffBillingData

/**
 * The trial-tariff popup's local data.
 */
interface TrialTariffRepository {

    /** A new billing data holder, which the interactor fills with the store's price. */
    fun getBillingData(): TrialTariffBillingData
}
