/*
 * Returns the advertisement for the game of sympathy straight from the ads factory, synchronously
 * on the calling thread, with no Rx chain.
 */
package com.bratevan.net.business.gameofsympathy

import com.bratevan.net.data.advertising.AdsFactory
import com.bratevan.net.models.entities.advertising.AdWrapper
import com.bratevan.net.presentation.common.SchedulersProvider

class GameOfSympathyInteractorKt(val adsFactory: AdsFactory,
                                 var schedulersProvider: SchedulersProvider){

    fun getAdvertising(): AdWrapper {

        return adsFactory.getAdvertisingForGameOfSympathy()
    }

}
