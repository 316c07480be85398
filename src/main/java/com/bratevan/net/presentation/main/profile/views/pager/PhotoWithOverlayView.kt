/*
 * Shows one photo in a pager page by hosting a Compose image loader inside a classic FrameLayout,
 * with a black overlay whose alpha the page transformer sets. The gray-backed ComposeView is added
 * first and the overlay second, so the overlay draws above the photo. bind stores the item and
 * replaces the Compose content with its URL. The companion's adapter delegate creates this view
 * for ItemData, binds it, and passes the holder's adapter position to the given listener when the
 * page is clicked.
 */
package com.bratevan.net.presentation.main.profile.views.pager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.bratevan.net.presentation.main.common.delegationadapter.AdapterDelegate
import com.bratevan.net.presentation.main.common.delegationadapter.DisplayableItem
import com.bratevan.net.presentation.main.common.delegationadapter.DslListAdapterDelegate
import belrevia.core.utils.presentation.common.getColorCompat
import belrevia.core.utils.presentation.common.composables.ImageUrlWithProgress
import il.co.dateland.R

class PhotoWithOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var itemData: ItemData? = null

    interface OnClickListener {
        fun onPhotoClick(adapterPosition: Int)
    }

    /**
     * The ComposeView receives the same attrs as this view, so XML attributes given here also
     * reach it.
     */
    private val composeView: ComposeView = ComposeView(context, attrs)

    private val overlayView: View = View(context)

    init {
        isClickable = false

        if (attrs == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        composeView.run {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            // The gray background shows behind the image while it loads or wherever it draws
            // nothing.
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_gray))
            // The qualifier is required: inside run, `this` is the ComposeView, which is itself a
            // ViewGroup, so a plain addView would add the view to itself.
            this@PhotoWithOverlayView.addView(this)
        }

        overlayView.run {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            alpha = 0f
            setBackgroundColor(getColorCompat(R.color.text_color_black_100))
            // overlayView is a plain View with no addView, so this call goes to the enclosing
            // FrameLayout.
            addView(this)
        }
    }

    private fun setPhotoUrl(thumbUrl: String?, url: String?) {
        // setContent replaces any earlier composition, so a recycled view shows only the newly
        // bound URL. A null url is passed on as an empty string.
        composeView.setContent {
            ImageUrlWithProgress(
                modifier = Modifier.fillMaxSize(),
                url = url.orEmpty())
        }
    }

    fun bind(itemData: ItemData) {
        this.itemData = itemData

        setPhotoUrl(itemData.thumbUrl, itemData.url)
    }

    // Overlay alpha is clamped to [0, 0.75]
    fun setOverlayAlpha(value: Float) {
        when {
            value < 0f -> overlayView.alpha = 0f
            value > 0.75 -> overlayView.alpha = 0.75f
            else -> overlayView.alpha = value
        }
    }

    companion object {
        fun getAdapterDelegate(context: Context, onClickListener: OnClickListener): AdapterDelegate =
            DslListAdapterDelegate(
                viewHolderCreator = {
                    PhotoWithOverlayView(context)
                },
                isForViewType = { item -> item is ItemData },
                viewHolderBinder = { holder ->
                    holder.bind {
                        // Both casts hold because viewHolderCreator only builds
                        // PhotoWithOverlayView and isForViewType admits only ItemData.
                        with(holder.itemView as PhotoWithOverlayView) {
                            bind(holder.item as ItemData)

                            // Setting a click listener makes the view clickable despite
                            // isClickable = false in init. adapterPosition is read when the click
                            // happens, not when the view is bound.
                            setOnClickListener {
                                onClickListener.onPhotoClick(holder.adapterPosition)
                            }
                        }
                    }
                })
    }

    data class ItemData(val thumbUrl: String?, val url: String): DisplayableItem
}
