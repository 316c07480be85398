/*
 * Renders one editable profile parameter row. It inflates its layout once and caches the child
 * views. bind then fills the row from an ExtParam, showing the title, an optional icon, a summary
 * of the chosen values and the dividers, and it passes row clicks to the adapter's listener.
 */
package com.bratevan.net.presentation.myprofile.editprofile.gayblock

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bratevan.net.mvp.models.user.ExtParam

import il.co.dateland.R

class GayPropertyEditItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflation
     * must stay above the findViewById fields below or they would find nothing.
     */
    init {
        View.inflate(context, R.layout.view_gay_property_edit_item, this)
    }

    private val itemLayout: ConstraintLayout = findViewById(R.id.item_layout)
    private val itemIconImage: AppCompatImageView = findViewById(R.id.item_icon_image)
    private val valueText: TextView = findViewById(R.id.value_item)
    private val selectedItemsImage: AppCompatImageView = findViewById(R.id.selected_items_image)
    private val selectedItemsText: TextView = findViewById(R.id.selected_items_text)
    private val divider1: View = findViewById(R.id.divider1)
    private val divider2: View = findViewById(R.id.divider2)

    fun bind(item: ExtParam, noSelectedText: String? = null, dividerVisible: Boolean = false, clickListener: EditGayBlockParametersAdapter.OnClickListener) {
        itemLayout.setOnClickListener { clickListener.onParamClick(item) }
        // A hidden parameter collapses its whole row with GONE, not INVISIBLE, so the row takes no
        // space.
        itemLayout.visibility = if (item.hidden) View.GONE else View.VISIBLE
        item.icon?.let {
            // The icon value is used as a drawable resource id; when it is null the image keeps
            // whatever an earlier bind set.
            itemIconImage.setImageResource(it.toInt())
        }
        valueText.text = item.title
        // When no text is passed, the shared not_chosen string is what selectedValuesToString
        // receives for the empty case.
        selectedItemsText.text = item.selectedValuesToString(noSelectedText
                ?: context.getString(R.string.not_chosen))
        divider1.visibility = if (dividerVisible) View.VISIBLE else View.GONE
        divider2.visibility = View.VISIBLE
    }
}
