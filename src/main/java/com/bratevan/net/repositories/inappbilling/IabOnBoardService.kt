package com.bratevan.net.repositories.inappbilling

import com.bratevan.net.mvp.models.iab.IabOnBoardModel

/**
 * The slides that tell what a subscription and what coins give.
 */
interface IabOnBoardService {
    fun getDataForAbonement(): List<IabOnBoardModel>

    fun getDataForBalance(): List<IabOnBoardModel>
}
