package com.bratevan.net.data.units

/**
 * Heights and weights as text in the member's units.
 */
interface UnitsStringDataSource {

    fun formatWeightKilograms(height: Int): String

    fun formatHeightImperialMetric(heightMetric: Int, heightBritish: String): String

    fun formatWeightImperialMetric(heightMetric: Int, heightBritish: Int): String

    fun formatWeightPounds(height: Int): String

    fun formatHeightCentimeters(height: Int): String

    fun formatHeightBritish(height: String): String
}
