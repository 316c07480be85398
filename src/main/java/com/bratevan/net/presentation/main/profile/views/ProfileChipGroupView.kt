/*
 * Builds a chip group in which each call to addChip appends one non-clickable chip with a title.
 * Highlighted chips get the on colours for background and text, and the others get the off
 * colours. When a URL is given, a stub icon is shown at once and Coil replaces it after the remote
 * icon loads. Chips are only ever added here, so a caller that rebuilds the list must clear the
 * views first.
 */
package com.bratevan.net.presentation.main.profile.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import belrevia.core.utils.coil.WrapSquareTransformation
import il.co.dateland.R

class ProfileChipGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ChipGroup(context, attrs, defStyle) {

    /**
     * Sets the spacing between rows and between chips once, for every chip added later.
     */
    init {
        setChipSpacingVerticalResource(R.dimen.view_margin_small)
        setChipSpacingHorizontalResource(R.dimen.view_margin_micro_m)
    }

    fun addChip(iconUrl: String?, title: String, isHighlighted: Boolean) {
        val chip = Chip(context).apply {
            // Each chip gets a fresh view id, which ChipGroup uses to track its children.
            id = View.generateViewId()

            val chipDrawable = ChipDrawable.createFromAttributes(
                context, null, 0, R.style.ProfileChipStyle
            )
            setChipDrawable(chipDrawable)
            setPadding(0, 0, 0, 0)
            // With this off, the chip keeps the size set by the style instead of growing to the
            // minimum touch target.
            setEnsureMinTouchTargetSize(false)
            setChipBackgroundColorResource(
                if (isHighlighted) R.color.profile_chip_on_background_color
                else R.color.profile_chip_off_background_color
            )
            chipIconSize =
                resources.getDimensionPixelSize(R.dimen.view_height_small).toFloat()
            iconStartPadding =
                resources.getDimensionPixelSize(R.dimen.view_margin_micro_m).toFloat()
            iconEndPadding = 0f
            isClickable = false

            // The size is given in pixels, so the dimension already resolved from resources is
            // used as it is, with no second conversion.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.text_size_middle_alt).toFloat()
            )
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isHighlighted) R.color.profile_chip_on_text_color
                    else R.color.profile_chip_off_text_color
                )
            )
            text = title
        }

        // A null or empty URL skips the icon block, so the chip keeps whatever icon the style
        // gives it.
        if (iconUrl.isNullOrEmpty().not()) {
            // The stub holds the icon slot while the request runs. If the load fails, the stub
            // stays.
            chip.chipIcon = ContextCompat.getDrawable(context, R.drawable.ic_profile_chip_stub_icon)
            val loader = context.imageLoader
            val request = ImageRequest.Builder(context)
                .data(iconUrl)
                .transformations(WrapSquareTransformation())
                .listener(
                    onSuccess = { _, result ->
                        chip.chipIcon = result.drawable
                    })
                .build()
            loader.enqueue(request)
        }

        // The chip is added right away, before the icon finishes loading.
        addView(chip)
    }
}
