/*
 * A pager placeholder page with no content: a full-size FrameLayout holding one black overlay
 * view, whose alpha the page transformer sets. Its companion builds an adapter delegate that
 * creates this view for ItemData entries. That delegate binds nothing, since the item carries no
 * data.
 */
package com.bratevan.net.presentation.main.profile.views.pager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bratevan.net.presentation.main.common.delegationadapter.AdapterDelegate
import com.bratevan.net.presentation.main.common.delegationadapter.DisplayableItem
import com.bratevan.net.presentation.main.common.delegationadapter.DslListAdapterDelegate
import belrevia.core.utils.presentation.common.getColorCompat
import il.co.dateland.R

class PhotoStubWithOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    var overlayView: View = View(context)

    init {
        isClickable = false

        // Match-parent params are only set when the view is built in code, as the adapter delegate
        // does. When it is inflated from XML, the attributes supply the layout params.
        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        overlayView.run {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            // The overlay starts transparent, so the page shows no darkening until setOverlayAlpha
            // raises it.
            alpha = 0f
            setBackgroundColor(getColorCompat(R.color.text_color_black_100))
            addView(this)
        }
    }

    // Overlay alpha is clamped to [0, 0.75]
    fun setOverlayAlpha(value: Float) {
        when {
            value < 0f -> overlayView.alpha = 0f
            // For example, 0.9 gives 0.75 and -0.2 gives 0.
            value > 0.75 -> overlayView.alpha = 0.75f
            else -> overlayView.alpha = value
        }
    }

    companion object {
        fun getAdapterDelegate(context: Context): AdapterDelegate =
            DslListAdapterDelegate(
                viewHolderCreator = {
                    PhotoStubWithOverlayView(context)
                },
                isForViewType = { item -> item is ItemData },
                viewHolderBinder = {})
    }

    /**
     * The only field defaults to null, so all ItemData() instances are equal to one another.
     */
    data class ItemData(val stub: Void? = null): DisplayableItem
}
