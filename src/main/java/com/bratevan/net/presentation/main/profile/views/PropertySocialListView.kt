/*
 * Lays out social-network icons in a grid whose column count follows the available width.
 * addSocialIcons() creates one fixed-size image per network and places it row by row using the
 * current column count, which is 1 until the first measure. Each onMeasure() works out how many 40
 * dp cells fit between the paddings. When that count changes, it updates columnCount and reassigns
 * every child's row and column in the same row-major order.
 */
package com.bratevan.net.presentation.main.profile.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.children
import il.co.dateland.R

@StabilityInferred(parameters = 0)
class PropertySocialListView(context: Context, attrs: AttributeSet? = null) : GridLayout(context, attrs) {

    /**
     * Each network maps to one icon resource; Telegram's comes from drawables, the rest from
     * mipmaps.
     */
    sealed class SocialNetworks(val iconResId: Int) {
        object Facebook : SocialNetworks(R.mipmap.ic_verification_fb_48dp)
        object Google : SocialNetworks(R.mipmap.ic_verification_google_48dp)
        object Vkontakte : SocialNetworks(R.mipmap.ic_vk_36dp)
        object Yandex : SocialNetworks(R.mipmap.ic_yandex_36dp)
        object Mailru : SocialNetworks(R.mipmap.ic_mailru_36dp)
        object Linkedin : SocialNetworks(R.mipmap.ic_linkedin_36dp)
        object Loginza : SocialNetworks(R.mipmap.ic_loginza_36dp)
        object Apple : SocialNetworks(R.mipmap.ic_apple_36dp)
        object Instagram : SocialNetworks(R.mipmap.ic_instagram_36dp)
        object Odnoklassniki : SocialNetworks(R.mipmap.ic_ok_36dp)
        object Tiktok : SocialNetworks(R.mipmap.ic_tiktok_36dp)
        object Telegram : SocialNetworks(R.drawable.ic_auth_button_telegram)
        object Livejournal : SocialNetworks(R.mipmap.ic_livejournal_36dp)
        object Twitter : SocialNetworks(R.mipmap.ic_twitter_36dp)
    }

    /**
     * Width of one grid cell in float pixels; the column count is how many of these fit across the
     * width.
     */
    private val cellSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        40f,
        context.resources.displayMetrics
    )

    /**
     * Starts at 1, so icons added before the first measure go in a single column until onMeasure()
     * replaces it.
     */
    private var columns = 1

    private val iconSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        40f,
        context.resources.displayMetrics
    ).toInt()

    /**
     * Padding on every side of each icon, so with 40 dp icons the image itself gets 36 dp.
     */
    private val iconPadding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        2f,
        context.resources.displayMetrics
    ).toInt()

    init {
        this.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Reassigns row and column specs to children in add order, wrapping when the next column
     * reaches columns; with 3 columns, five children land at (col, row) (0,0), (1,0), (2,0),
     * (0,1), (1,1).
     */
    private fun relayoutChildren() {
        var currentColumn = 0
        var currentRow = 0

        children.forEach {
            val layoutParams = it.layoutParams as LayoutParams
            val nextColumn = currentColumn + 1
            layoutParams.columnSpec = spec(currentColumn)
            layoutParams.rowSpec = spec(currentRow)
            if (nextColumn == columns) {
                currentColumn = 0
                currentRow++
            } else {
                currentColumn++
            }
        }
    }

    /**
     * Uses the same wrapping as relayoutChildren(), counting from row 0 and column 0 for the given
     * list.
     */
    fun addSocialIcons(items: List<SocialNetworks>) {
        var currentColumn = 0
        var currentRow = 0

        items.forEach {
            val nextColumn = currentColumn + 1
            val view = AppCompatImageView(this.context).apply {
                val layoutParams = LayoutParams(
                    ViewGroup.LayoutParams(iconSize, iconSize)
                )
                layoutParams.columnSpec = spec(currentColumn)
                layoutParams.rowSpec = spec(currentRow)
                this.layoutParams = layoutParams
                setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                setImageResource(it.iconResId)
            }
            addView(view)
            if (nextColumn == columns) {
                currentColumn = 0
                currentRow++
            } else {
                currentColumn++
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (cellSize > 0 && width > 0) {
            // Integer result of the padded width over the cell size; for example 1000 px width, 20
            // px padding each side and 100 px cells give 960 / 100 = 9.6, so 9 columns.
            columns = ((width - paddingRight - paddingLeft) / cellSize).toInt()
        }

        // Children are reassigned only when the count changes, so repeated measures at the same
        // width leave the grid alone.
        if (columnCount != columns) {
            columnCount = columns
            relayoutChildren()
        }
    }
}
