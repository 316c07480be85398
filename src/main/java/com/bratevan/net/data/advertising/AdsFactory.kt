/*
 * Gives each ad-showing screen its ad wrapper. The profile screen's top and bottom slots each take
 * a probability category, while the game and messages screens take none.
 */
package com.bratevan.net.data.advertising

import com.bratevan.net.models.entities.advertising.AdWrapper
import com.bratevan.net.models.entities.advertising.ProbabilityAdvertisingCategory

/**
 * Makes the ad views of the screens that show ads (AdsFactoryImpl).
 */
interface AdsFactory {

    fun getAdvertisingForGameOfSympathy(): AdWrapper

    fun getAdvertisingForMessagesScreen(): AdWrapper

    fun getAdvertisingForProfileScreenTop(probabilityAdvertisingCategory: ProbabilityAdvertisingCategory): AdWrapper

    fun getAdvertisingForProfileScreenBottom(probabilityAdvertisingCategory: ProbabilityAdvertisingCategory): AdWrapper
}
