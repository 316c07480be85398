/*
 * Builds the trial note from a plural resource: trialDays picks the plural form and fills the
 * first argument, and a null nextAmount becomes empty.
 */
package com.bratevan.net.data.inappbilling

import android.content.res.Resources
import com.bratevan.net.R

class InAppBillingResourceProviderImpl(private val resources: Resources) : InAppBillingResourceProvider {

    override fun getTrialTariffInformationText(trialDays: Int, nextAmount: String?): String =
        resources.getQuantityString(R.plurals.in_app_billing_trial_tariff_information, trialDays, trialDays, nextAmount ?: "")
}
