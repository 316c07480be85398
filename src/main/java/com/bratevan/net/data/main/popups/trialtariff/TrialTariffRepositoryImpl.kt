/*
 * Supplies billing data for the trial tariff popup, and holds the resources, IabOnBoardService and
 * UserCommand it was given at construction.
 */
package com.bratevan.net.data.main.popups.trialtariff

import android.content.res.Resources
import com.bratevan.net.models.entities.main.popups.trialtariff.TrialTariffBillingData
import com.bratevan.net.repositories.inappbilling.IabOnBoardService
import com.bratevan.net.repositories.main.popups.trialtariff.TrialTariffRepository
import com.bratevan.net.utils.command.UserCommand

class TrialTariffRepositoryImpl(
    val resources: Resources,
    private val iabOnBoardService: IabOnBoardService,
    val userCommand: UserCommand
) : TrialTariffRepository {

    /**
     * Each call returns a new TrialTariffBillingData made with its default constructor, so no two
     * callers share one instance.
     */
    override fun getBillingData(): TrialTariffBillingData {
        return TrialTariffBillingData()
    }
}
