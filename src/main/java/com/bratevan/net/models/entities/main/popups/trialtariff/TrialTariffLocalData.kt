/*
 * Groups trial tariff values with defaults so it can be built empty: a blank name and product id,
 * no onboarding list, zero plan and trial days, male gender and no error.
 */
package com.bratevan.net.models.entities.main.popups.trialtariff

import com.bratevan.net.models.entities.myprofile.UserGender
import com.bratevan.net.mvp.models.iab.IabOnBoardModel

class TrialTariffLocalData(
    val name: String = "",
    var onBoardingData: List<IabOnBoardModel>? = null,
    var planId: Int = 0,
    var productId: String = "",
    var trialDays: Int = 0,
    var userGender: UserGender = UserGender.Male,
    var error: Boolean = false
)
