/*
 * Draws a price card with four text lines and a divider, in one of two colour styles. The style
 * and the initial texts come from the view's XML attributes. The texts can be changed later
 * through the line setters. `setActive` swaps the background drawable, the text colour and the
 * divider colour between the active and inactive looks.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bratevan.net.presentation.common.setHtmlText

import il.co.dateland.R

import il.co.dateland.R.id as Ids
import il.co.dateland.R.styleable as Styleable

class TrialTariffPriceCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Read from attribute index 0. 0 selects the dark text and divider colours, and any other
     * value selects the light ones. It stays 0 when `attrs` is null.
     */
    private var tariffStyle: Int = 0

    init {
        // Inflation has to come first, because `applyAttributes` looks up the inflated children by
        // id.
        inflate(context, R.layout.view_trial_tarif_price_card, this)
        applyAttributes(attrs, defStyleAttr)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int?) {
        // Every card starts with match-parent params and the translucent inactive background.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setBackgroundResource(R.drawable.trial_tariff_price_card_white_with_opacity)
        attrs?.let {
            val a: TypedArray =
                context.obtainStyledAttributes(attrs, Styleable.TrialTariffPriceCardView, defStyleAttr ?: 0, 0)
            tariffStyle = a.getInt(0, 0)
            val textColor = ContextCompat.getColor(context, if (tariffStyle == 0)
                R.color.trial_tariff_price_card_text_color_dark
            else
                R.color.trial_tariff_price_card_text_color_light)
            val dividerColor = ContextCompat.getColor(context, if (tariffStyle == 0)
                R.color.trial_tariff_price_card_divider_color_dark
            else
                R.color.trial_tariff_price_card_divider_color_light)
            findViewById<AppCompatTextView>(Ids.card_first_line_start_title).setTextColor(textColor)
            findViewById<AppCompatTextView>(Ids.card_first_line_end_title).setTextColor(textColor)
            findViewById<AppCompatTextView>(Ids.card_second_line_title).setTextColor(textColor)
            findViewById<AppCompatTextView>(Ids.thirdLineTitle).setTextColor(textColor)
            findViewById<AppCompatTextView>(Ids.card_fourth_line_title).setTextColor(textColor)
            findViewById<View>(Ids.card_divider).setBackgroundColor(dividerColor)
            // Text attributes map by index: 2 is the first-line start, 1 the first-line end, 4 the
            // second line, 5 the third line and 3 the fourth line. Missing strings become empty,
            // except the third line.
            findViewById<AppCompatTextView>(Ids.card_first_line_start_title).text =
                a.getString(2) ?: ""
            findViewById<AppCompatTextView>(Ids.card_first_line_end_title).text =
                a.getString(1) ?: ""
            findViewById<AppCompatTextView>(Ids.card_second_line_title).text =
                a.getString(4) ?: ""
            // The third line, here and in its setter, goes through `setHtmlText` rather than plain
            // `text`.
            findViewById<AppCompatTextView>(Ids.thirdLineTitle).setHtmlText(
                a.getString(5))
            findViewById<AppCompatTextView>(Ids.card_fourth_line_title).text =
                a.getString(3) ?: ""
            a.recycle()
        }
    }

    fun setFirstLineStartTitle(text: String) {
        findViewById<AppCompatTextView>(Ids.card_first_line_start_title).text = text
    }

    fun setFirstLineEndTitle(text: String) {
        findViewById<AppCompatTextView>(Ids.card_first_line_end_title).text = text
    }

    fun setSecondLineTitle(text: String) {
        findViewById<AppCompatTextView>(Ids.card_second_line_title).text = text
    }

    fun setThirdLineTitle(text: String) {
        findViewById<AppCompatTextView>(Ids.thirdLineTitle).setHtmlText(text)
    }

    fun setFourthLineTitle(text: String) {
        findViewById<AppCompatTextView>(Ids.card_fourth_line_title).text = text
    }

    /**
     * Active with style 0 gives a white background with dark text and divider. Active with any
     * other style gives the primary background with light colours. Inactive always uses the
     * translucent background and light colours, whatever the style.
     */
    fun setActive(value: Boolean) {
        val background = when (value) {
            true -> if (tariffStyle == 0) R.drawable.trial_tariff_price_card_white
            else R.drawable.trial_tariff_price_card_primary
            false -> R.drawable.trial_tariff_price_card_white_with_opacity
        }
        setBackgroundResource(background)
        val textColor = ContextCompat.getColor(context, when (value) {
            true -> if (tariffStyle == 0) R.color.trial_tariff_price_card_text_color_dark
            else R.color.trial_tariff_price_card_text_color_light
            false -> R.color.trial_tariff_price_card_text_color_light
        })
        val dividerColor = ContextCompat.getColor(context, when (value) {
            true -> if (tariffStyle == 0) R.color.trial_tariff_price_card_divider_color_dark
            else R.color.trial_tariff_price_card_divider_color_light
            false -> R.color.trial_tariff_price_card_divider_color_light
        })
        findViewById<AppCompatTextView>(Ids.card_first_line_start_title).setTextColor(textColor)
        findViewById<AppCompatTextView>(Ids.card_first_line_end_title).setTextColor(textColor)
        findViewById<AppCompatTextView>(Ids.card_second_line_title).setTextColor(textColor)
        findViewById<AppCompatTextView>(Ids.thirdLineTitle).setTextColor(textColor)
        findViewById<AppCompatTextView>(Ids.card_fourth_line_title).setTextColor(textColor)
        findViewById<View>(Ids.card_divider).setBackgroundColor(dividerColor)
    }
}
