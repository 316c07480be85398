/*
 * Holds the popup texts, each an empty string until the ViewModel fills it.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

class TrialTariffResourcesData {
    var title = ""
    var message = ""
    var warningAfterTrial = ""
    var warningClose = ""
    var closeDialogPositiveButtonTitle = ""
}
