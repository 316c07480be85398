/*
 * Supplies the texts of the trial tariff popup: its title, messages, close warning, button label
 * and error strings, built from the user's name, the trial length, the price or the gender.
 */
package com.bratevan.net.data.main.popups.trialtariff

import com.bratevan.net.models.entities.myprofile.UserGender

interface TrialTariffPopupResourcesProvider {

    fun titleMain(firstName: String): String

    fun messageMain(trialDays: Int): String

    fun warningAfterTrialMessage(
        trialDays: Int,
        pricePerMonth: String
    ): String

    fun warningClose(userGender: UserGender): String

    fun closeDialogPositiveButtonTitle(trialDays: Int): String

    fun errorTitle(): String

    fun serviceErrorMessage(): String

    fun networkErrorMessage(): String
}
