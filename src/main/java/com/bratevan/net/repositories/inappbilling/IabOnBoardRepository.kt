package com.bratevan.net.repositories.inappbilling

import com.bratevan.net.mvp.models.iab.IabOnBoardModel

/**
 * The on-boarding slides of the purchase screens, from the IabOnBoardService.
 */
class IabOnBoardRepository(private val iabOnBoardService: IabOnBoardService) {

    val dataForAbonement: List<IabOnBoardModel>
        get() = iabOnBoardService.getDataForAbonement()

    val dataForBalance: List<IabOnBoardModel>
        get() = iabOnBoardService.getDataForBalance()
}
