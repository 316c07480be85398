package com.bratevan.net.data.inappbilling

/**
 * Texts of the purchase screen that InAppBillingPresenter builds.
 */
interface InAppBillingResourceProvider {
    /**
     * The note under the subscriptions: [trialDays] days free, then [nextAmount] (Google Play's
     * price text of the subscription).
     */
    fun getTrialTariffInformationText(trialDays: Int, nextAmount: String?): String
}
