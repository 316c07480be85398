/*
 * Draws online and favorite badges over a photo. After the photo is drawn, each enabled badge
 * first erases a circle with the CLEAR paint and then draws its icon inside it, which leaves the
 * icon in a transparent ring cut out of the photo. Badge sizes come from the view size in
 * onSizeChanged. The setters only store the flag and invalidate.
 */
package com.bratevan.net.presentation.main.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import il.co.dateland.R
import resources.Styleable

/**
 * View with photo with additional badges (favorite and online status).
 *
 * You can set favorite and online with [setFavorite] and [setOnline] methods.
 */
internal class AvatarSwitcherView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : PhotoSwitcherView(context, attrs, defStyleAttr) {

    private val badgePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Indexes 0 and 1 are the badge width and height (view size divided by 3.5). Index 2 is the
     * diameter of the erased circle (width divided by 3). For a 140 px view that gives 40 px
     * badges inside 46 px circles.
     */
    private val badgeSizes: IntArray = IntArray(4)
    private var favorite: Boolean = false
    private var online: Boolean = false

    init {
        val a = context.obtainStyledAttributes(attrs, Styleable.AvatarSwitcherView,
                defStyleAttr, 0)
        badgePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        roundingParams.s(true)
        // Gives the view an offscreen layer, so the CLEAR circles erase only this view's own
        // pixels.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setWillNotDraw(false)
        // Attributes are read by position in Styleable.AvatarSwitcherView: 0 is favorite, 1 is
        // online, 2 is stroke width. Reordering that array changes what each read returns.
        val strokeWidth = a.getDimension(2, 0f)
        favorite = a.getBoolean(0, false)
        online = a.getBoolean(1, false)

        // With the default of 0 no white border is added.
        if (0f < strokeWidth) {
            roundingParams.l(ContextCompat.getColor(context,
                    R.color.white), strokeWidth)
        }
        a.recycle()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (online) {
            ContextCompat.getDrawable(context, R.mipmap.ic_online_16dp)?.run {
                // The online badge sits in the bottom-right corner. For a 140x140 view the bounds
                // are (100,100,140,140), and the circle has radius 23 at (120,120).
                bounds = Rect(width - badgeSizes[0], height - badgeSizes[1], width, height)
                canvas.drawCircle((width - badgeSizes[0] / 2).toFloat(),
                        (height - badgeSizes[1] / 2).toFloat(), (badgeSizes[2] / 2).toFloat(), badgePaint)
                this.draw(canvas)
            }
        }
        if (favorite) {
            ContextCompat.getDrawable(context, R.mipmap.ic_chat_favorite_no_bg)?.run {
                // Mirrors the online badge in the bottom-left corner. For a 140x140 view the
                // bounds are (0,100,40,140), with a radius-23 circle at (20,120).
                bounds = Rect(0, height - badgeSizes[1], badgeSizes[0], height)
                canvas.drawCircle((badgeSizes[0] / 2).toFloat(),
                        (height - badgeSizes[1] / 2).toFloat(), (badgeSizes[2] / 2).toFloat(), badgePaint)
                this.draw(canvas)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Before the first size change every entry is 0, so the badges draw with empty bounds.
        badgeSizes[0] = (w / 3.5f).toInt()
        badgeSizes[1] = (h / 3.5f).toInt()
        badgeSizes[2] = (w / 3.0f).toInt()
        badgeSizes[3] = (h / 3.0f).toInt()
    }

    fun setFavorite(favorite: Boolean) {
        this.favorite = favorite
        invalidate()
    }

    fun setOnline(online: Boolean) {
        this.online = online
        invalidate()
    }
}
