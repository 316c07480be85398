package com.bratevan.net.utils.helpers

import kotlin.math.roundToInt

/**
 * Measures in the British units a member may choose.
 */
object UnitsHelper {

    private const val CENTIMETERS_IN_INCH = 2.54
    private const val INCHES_IN_FOOT = 12

    /**
     * A height in centimetres as feet and inches: 180 gives 5' 11".
     */
    @JvmStatic
    fun toFeetInches(heightCm: Int): String {
        val inches = (heightCm / CENTIMETERS_IN_INCH).roundToInt()
        return "${inches / INCHES_IN_FOOT}' ${inches % INCHES_IN_FOOT}\""
    }
}
