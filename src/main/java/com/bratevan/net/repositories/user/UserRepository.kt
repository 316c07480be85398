package com.bratevan.net.repositories.user

import com.bratevan.net.models.entities.myprofile.UserGender
import com.bratevan.net.mvp.models.user.TrialTariff
import com.bratevan.net.utils.command.UserCommand

/**
 * The signed-in member's account state as the G2 interactors read and change it (kept in
 * UserCommand).
 */
class UserRepository(private val userCommand: UserCommand) {

    /**
     * Whether the member may still take the trial subscription (the paywall then offers it first).
     */
    fun availableTrialTariff(): Boolean {
        return userCommand.isAvailableTrialTariff()
    }

    /**
     * Keeps the subscription the server confirmed: its status and the date it is paid till.
     */
    fun updateSubscriptionData(abonementStatus: String?, abonementPaidTill: String?) {
        userCommand.setAbonementStatus(abonementStatus)
        userCommand.setAbonementPaidTill(abonementPaidTill)
    }

    /** The trial subscription the server offers the member, or null. */
    val trialTariff: TrialTariff?
        get() = userCommand.getTrialTariffData()

    val name: String
        get() = userCommand.getName()

    val userGender: UserGender
        get() = if (userCommand.isMale()) UserGender.Male else UserGender.Female

    val isMale: Boolean
        get() = userCommand.isMale()

    /** Whether the member looks for women. */
    val isLookingForWoman: Boolean
        get() = userCommand.lookIsFemale()
}
