/*
 * Builds the trial tariff popup texts from Android string and plural resources through the given
 * Context. Day counts are first turned into a plural phrase and then inserted into a format
 * string. The close warning picks one of two strings according to gender.
 */
package com.bratevan.net.data.main.popups.trialtariff

import android.content.Context
import com.bratevan.net.R
import com.bratevan.net.models.entities.myprofile.UserGender

class TrialTariffPopupResourcesProviderImpl(
    private val context: Context
) : TrialTariffPopupResourcesProvider {

    override fun titleMain(firstName: String): String = context.getString(R.string.popups_trial_tariff_titles_headline, firstName)

    override fun messageMain(trialDays: Int): String {
        // trialDays serves both as the plural quantity and as the format argument, so a value of 3
        // selects the matching plural form and also fills in the number 3.
        val daysCount = context.resources.getQuantityString(R.plurals.days, trialDays, trialDays)
        return context.getString(R.string.popups_trial_tariff_titles_message, daysCount)
    }

    override fun warningAfterTrialMessage(trialDays: Int, pricePerMonth: String): String {
        // Unlike messageMain, this passes the raw day count straight to the format string, with no
        // plural wording.
        return context.getString(R.string.popups_trial_tariff_titles_warning, trialDays, pricePerMonth)
    }

    override fun warningClose(userGender: UserGender): String {
        return context.getString(
            when (userGender) {
                UserGender.Male -> R.string.popups_trial_tariff_titles_close_message_male
                UserGender.Female -> R.string.popups_trial_tariff_titles_close_message_female
            }
        )
    }

    override fun closeDialogPositiveButtonTitle(trialDays: Int): String {
        val daysCount = context.resources.getQuantityString(R.plurals.days, trialDays, trialDays)
        return context.getString(R.string.popups_trial_tariff_buttons_get_trial, daysCount)
    }

    override fun errorTitle(): String
        = context.resources.getString(R.string.common_titles_service_error)

    override fun serviceErrorMessage(): String
        = context.resources.getString(R.string.popups_trial_tariff_titles_service_error_message)

    override fun networkErrorMessage(): String
        = context.resources.getString(R.string.service_temporarily_error_network)
}
