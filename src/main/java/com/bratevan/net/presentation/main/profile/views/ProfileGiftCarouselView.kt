/*
 * Shows a vertical layout with a horizontal strip of gift icons above a send-gift button. setItems
 * builds a new adapter each time it is called and hides the strip when the list is empty. The
 * button's click handler is set on its own with setActionButtonClickListener and can be hidden
 * with setVisibleButton. A tap on a gift goes to onItemClick on the OnClickListener that was
 * stored when setItems ran.
 */
package com.bratevan.net.presentation.main.profile.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bratevan.net.presentation.common.views.IconButton
import com.bratevan.net.utils.recyclerview.HorizontalSpaceItemDecoration
import il.co.dateland.R

class ProfileGiftCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * This is public, so callers can reach the RecyclerView directly. It scrolls horizontally and
     * adds a small-margin gap between items. The bottom padding keeps space between the strip and
     * the button.
     */
    val recyclerView = RecyclerView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // With nested scrolling off, the strip's horizontal scrolling is not passed to a scrolling
        // parent.
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        addItemDecoration(HorizontalSpaceItemDecoration(
            resources.getDimensionPixelSize(R.dimen.view_margin_small)
        ))
        isHorizontalFadingEdgeEnabled = true
        setPadding(
            0,
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.view_vertical_margin_middle)
        )
    }

    private val actionButton = IconButton(
        ContextThemeWrapper(
            context, R.style.RoundedButtonStyle_Primary
        ), null, 0
    ).apply {
        val margin = resources.getDimensionPixelSize(R.dimen.view_margin_small)
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, resources.getDimensionPixelSize(
                R.dimen.view_height_middle_t
            )
        )
        setText(R.string.messages_send_gift_button_title)
        setAllCaps(false)
        setIcon(R.mipmap.ic_gift)
        setPadding(margin, 0, margin, 0)
    }

    fun setActionButtonClickListener(onClickListener: View.OnClickListener) {
        actionButton.setOnClickListener(onClickListener)
    }

    /**
     * The current onClickListener is read only here, so it must be set before setItems. If it is
     * changed later, it reaches no existing adapter until setItems is called again.
     */
    fun setItems(items: List<Item>) {
        val adapter = GiftAdapter()
        adapter.setItems(items)
        adapter.setOnClickListener(onClickListener)
        recyclerView.adapter = adapter
        // An empty list hides the strip with GONE, so the button moves up into its place.
        recyclerView.visibility = if (items.isNotEmpty()) VISIBLE else GONE
    }

    fun setVisibleButton(isVisible: Boolean) {
        actionButton.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * This field is declared before init, so it is initialised together with recyclerView and
     * actionButton, ahead of the init block.
     */
    var onClickListener: OnClickListener? = null

    /**
     * Runs after the property initialisers above, so both views already exist. The order of the
     * addView calls puts the strip above the button.
     */
    init {
        orientation = VERTICAL

        addView(recyclerView)
        addView(actionButton)
    }

    private class GiftAdapter :
        RecyclerView.Adapter<GiftAdapter.PagerVH>() {

        /**
         * This holds the list passed to setItems as it is. Nothing here calls
         * notifyDataSetChanged, so the list is shown only when this adapter is attached.
         */
        private var items: List<Item> = mutableListOf()
        private var onClickListener: OnClickListener? = null
        /**
         * This is an inner class, so the click handler reads the adapter's onClickListener when a
         * tap happens, not when the item is bound.
         */
        inner class PagerVH(val imageView: AppCompatImageView) :
            RecyclerView.ViewHolder(imageView) {
            fun bind(item: Item) {
                Log.e("PagerVH", "item $item")
                imageView.load(item.iconUrl)
                // Binding again replaces the previous listener, so a recycled view always reports
                // the item it currently shows.
                itemView.setOnClickListener { v: View ->
                    onClickListener?.onItemClick(
                        itemView, item
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): GiftAdapter.PagerVH {
            // Each cell is an image with a fixed height from view_height_big_m and a width that
            // fits the loaded image.
            val view = AppCompatImageView(parent.context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT, resources.getDimensionPixelSize(
                        R.dimen.view_height_big_m
                    )
                )
            }
            return PagerVH(view)
        }

        override fun onBindViewHolder(holder: GiftAdapter.PagerVH, position: Int) {
            holder.bind(items[position])
        }

        fun setItems(items: List<Item>) {
            this.items = items
        }

        fun setOnClickListener(onClickListener: OnClickListener?) {
            this.onClickListener = onClickListener
        }

    }

    /**
     * This class reads only iconUrl to draw a cell. The whole item, with all its fields, is passed
     * to onItemClick.
     */
    data class Item(
        val title: String,
        val iconUrl: String,
        val isPublic: Boolean,
        val name: String,
        val isMale: Boolean,
        val isSupport: Boolean,
        val photoUrl: String,
        val locationTitle: String,
    )

    interface OnClickListener {
        fun onItemClick(view: View, giftItem: Item)
    }
}
