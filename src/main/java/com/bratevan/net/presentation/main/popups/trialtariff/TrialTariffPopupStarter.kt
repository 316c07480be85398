package com.bratevan.net.presentation.main.popups.trialtariff

import android.app.Activity
import android.content.Intent
import com.bratevan.net.BrateVanApplication
import javax.inject.Inject

/**
 * The paywall before a subscription: a member who may still take the trial tariff is offered it
 * (design 2 has its own popup screen); any other member goes on to the purchase.
 */
class TrialTariffPopupStarter @Inject constructor() {

    fun showIfNeeded(activity: Activity, onNotNeeded: () -> Unit) {
        val userCommand = BrateVanApplication.getUserCommand()
        if (userCommand.isAvailableTrialTariff()) {
            val screen = if (userCommand.getTrialTariffData().getDesignId() != 2) {
                TrialTariffActivity::class.java
            } else {
                TrialTariffPopupVariantTwoActivity::class.java
            }
            activity.startActivity(Intent(activity, screen))
        } else {
            onNotNeeded()
        }
    }
}
