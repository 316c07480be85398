/*
 * Two drawables for the design-six countdown, both painted in the same timer color. The tile fills
 * its bounds with a rounded rectangle, and the colon draws two dots sized from its bounds. Each
 * one sends alpha and color filter to its own paint, so the host view can fade or tint it like any
 * other drawable.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designsix

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import il.co.dateland.R

/**
 * The rounded tile behind each pair of digits of the offer's countdown.
 */
class TimerBackground(context: Context) : Drawable() {

    /**
     * ANTI_ALIAS_FLAG smooths the curved edges. The color is read once, when the drawable is
     * built.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.trial_tariff_timer_background)
    }
    /**
     * The radius comes from a dimension resource, so it is already in pixels.
     */
    private val radius = context.resources.getDimension(R.dimen.trial_tariff_timer_corner_radius)

    override fun draw(canvas: Canvas) {
        // A new RectF copies the current bounds on each draw, so the tile follows any setBounds.
        // The same radius on both axes gives circular corners.
        canvas.drawRoundRect(RectF(bounds), radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as TRANSLUCENT because anti-aliased rounded edges and a changed alpha leave pixels
     * only partly covered.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/**
 * The colon between the countdown's tiles: two dots one above the other.
 */
class TimerSegmentBackground(context: Context) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.trial_tariff_timer_background)
    }

    override fun draw(canvas: Canvas) {
        // The dot radius is a sixth of the shorter side. For example, bounds 30 wide and 90 high
        // give a radius of 5, with dot centers 30 and 60 pixels below the top.
        val radius = minOf(bounds.width(), bounds.height()) / 6f
        canvas.drawCircle(bounds.exactCenterX(), bounds.top + bounds.height() / 3f, radius, paint)
        canvas.drawCircle(bounds.exactCenterX(), bounds.top + bounds.height() * 2 / 3f, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
