package com.bratevan.net.data.main.profile

/**
 * The labels of the profile's properties.
 */
interface ProfileStringResourcesProvider {

    fun getGenderLabel(): String

    fun getHeightLabel(): String

    fun getCountryBornLabel(): String

    fun getWeightLabel(): String

    fun getAcquaintanceLabel(): String
}
