/*
 * Formats height and weight values into display strings by passing numbers and localized unit
 * words from string resources into combining format resources via ContextHolder. Imperial height
 * arrives ready-made: the British height string is inserted as given.
 */
package com.bratevan.net.data.units

import com.bratevan.net.ContextHolder
import il.co.dateland.R

internal class UnitsStringDataSourceImpl(
    private val contextHolder: ContextHolder,
) : UnitsStringDataSource {

    /**
     * For 70 the arguments are 70 and the kilogram unit word.
     */
    override fun formatWeightKilograms(kilograms: Int): String {
        val unit =
            contextHolder.getString(R.string.common_units_kilograms)
        return contextHolder.getString(R.string.join_integer_string_space, kilograms, unit)
    }

    override fun formatHeightImperialMetric(
        heightMetric: Int,
        heightBritish: String,
    ): String {
        // Arguments go British height first, then the centimetre value and word, though the
        // parameters list the metric value first; for 180 and a British string h the call passes
        // h, 180, the centimetre word.
        return contextHolder.getString(
            R.string.join_str_space_int_str_round_brackets,
            heightBritish,
            heightMetric,
            contextHolder.getString(R.string.common_units_centimeters)
        )
    }

    /**
     * Order: pounds value, pound word, kilograms value, kilogram word.
     */
    override fun formatWeightImperialMetric(
        kilograms: Int,
        pounds: Int,
    ): String {
        return contextHolder.getString(
            R.string.join_int_str_space_int_str_round_brackets,
            pounds,
            contextHolder.getString(R.string.common_units_pounds),
            kilograms,
            contextHolder.getString(R.string.common_units_kilograms)
        )
    }

    /**
     * Same format resource as the kilogram and centimetre variants, with the pound word.
     */
    override fun formatWeightPounds(pounds: Int): String {
        return contextHolder.getString(
            R.string.join_integer_string_space,
            pounds,
            contextHolder.getString(R.string.common_units_pounds)
        )
    }

    override fun formatHeightCentimeters(
        height: Int,
    ): String {
        return contextHolder.getString(
            R.string.join_integer_string_space,
            height,
            contextHolder.getString(R.string.common_units_centimeters)
        )
    }

    override fun formatHeightBritish(height: String): String {
        // Returns the input unchanged; no unit word is appended.
        return height
    }

}
