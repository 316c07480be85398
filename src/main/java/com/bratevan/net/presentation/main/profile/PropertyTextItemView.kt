/*
 * A vertical LinearLayout that shows a title with a list of text lines beneath it. The two text
 * views are created, styled and added in the constructor. bindData then only sets text, so it can
 * be called again on the same view.
 */
package com.bratevan.net.presentation.main.profile

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import il.co.dateland.R

class PropertyTextItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Both views are assigned once in init, so they exist before bindData is ever called.
     */
    private val titleView: AppCompatTextView
    private val itemsView: AppCompatTextView

    init {
        // The text views are created without the container's attrs, so XML attributes set on
        // this view stay on the container and the color and size below style the text views.
        titleView = AppCompatTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setTextColor(ContextCompat.getColor(context, R.color.text_light_contrast))
            // The dimension is already resolved to pixels, so COMPLEX_UNIT_PX stops the text size
            // from being scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_middle).toFloat())
        }

        itemsView = AppCompatTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // A top margin only, which puts a small gap between the title and the items.
                setMargins(0, resources.getDimensionPixelSize(R.dimen.view_margin_micro), 0, 0)
            }
            setTextColor(ContextCompat.getColor(context, R.color.text_high_contrast))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_middle_alt).toFloat())
        }

        // Vertical orientation stacks the children in the order added: title first, then items.
        orientation = VERTICAL

        addView(titleView)
        addView(itemsView)
    }

    fun bindData(data: Data) {
        titleView.text = data.title
        // Items become one string with a line per item: ["A", "B"] shows as "A\nB". An empty list
        // leaves the items view with empty text.
        itemsView.text = data.items.joinToString(separator = "\n")
    }

    /**
     * Holds the title text and the lines that bindData shows.
     */
    data class Data(
        val title: String,
        val items: List<String>
    )
}
