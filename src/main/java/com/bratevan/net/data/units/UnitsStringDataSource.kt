/*
 * Turns a height or weight into display text; the imperial-metric variants take both measures at
 * once, with the British height already given as a string.
 */
package com.bratevan.net.data.units

/**
 * Heights and weights as text in the member's units.
 */
interface UnitsStringDataSource {

    fun formatWeightKilograms(kilograms: Int): String

    fun formatHeightImperialMetric(heightMetric: Int, heightBritish: String): String

    fun formatWeightImperialMetric(kilograms: Int, pounds: Int): String

    fun formatWeightPounds(pounds: Int): String

    fun formatHeightCentimeters(height: Int): String

    fun formatHeightBritish(height: String): String
}
