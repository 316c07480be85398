/*
 * Shows a text view styled as a checked property line. It uses the medium-contrast text colour, a
 * text size given in pixels, and a check icon at the start side with small-margin spacing. The
 * start side is relative, so in right-to-left layouts the icon moves to the right.
 */
package com.bratevan.net.presentation.main.profile.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import il.co.dateland.R

class PropertyCheckItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.text_size_middle_alt).toFloat(),
        )
        setTextColor(ContextCompat.getColor(context, R.color.text_medium_contrast))
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.mipmap.ic_verification_check_on_18dp, 0, 0, 0
        )
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.view_margin_small)
    }
}
