/*
 * Animates sixteen hearts that rise from below the bottom edge with varied sizes, opacity and
 * speeds, and restart below once they pass the top. One shared drawable is used for every heart,
 * with its bounds and alpha set just before each draw. Hearts are created in onSizeChanged. The
 * TimeAnimator is built on attach but only runs after resume is called, and each tick advances the
 * hearts and invalidates.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designfour

import android.animation.TimeAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import il.co.dateland.R

import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.random.Random

class FlyingHeartsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    
    private val random = Random(1337)
    private var animator: TimeAnimator? = null
    private var playTime: Long = 0
    
    /**
     * Entries stay null until the first onSizeChanged; both loops skip nulls.
     */
    private val hearts = arrayOfNulls<Heart>(16)
    private val heart = ContextCompat.getDrawable(context, R.drawable.ic_flying_heart)!!
    /**
     * Radius in pixels for a heart of size 1: a fifth of the drawable's larger intrinsic side.
     */
    private val wobble = max(heart.intrinsicWidth, heart.intrinsicHeight) / 5f
    /**
     * Width over height, used to keep the drawable's proportions when it is scaled.
     */
    private val aspect = heart.intrinsicWidth.toFloat() / heart.intrinsicHeight
    private val speed = BASE_SPEED * resources.displayMetrics.density

    class Heart {
        var x = 0f
        var y = 0f
        var size = 0f
        var alpha = 0f
        var speed = 0f
    }

    /**
     * Before attach the animator is null and nothing happens; after attach this starts the
     * animator, which onAttachedToWindow only creates.
     */
    fun resume() {
        animator?.start()
        if (animator?.isPaused == true) {
            animator?.currentPlayTime = playTime
        }
    }

    private fun advanceHearts(elapsedMillis: Float) {
        val dt = elapsedMillis / 1000f

        val width = width
        val height = height

        hearts.forEach { heart ->
            heart ?: return@forEach
            heart.y -= heart.speed * dt

            // A heart resets once its whole radius is above the top edge.
            val radius = heart.size * wobble
            if (heart.y + radius < 0) {
                resetHeart(heart, width, height)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator = TimeAnimator().also { ta ->
            ta.setTimeListener { _, _, deltaTime ->
                if (!isLaidOut) return@setTimeListener
                advanceHearts(deltaTime.toFloat())
                invalidate()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.run {
            cancel()
            setTimeListener(null)
            removeAllListeners()
        }
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        val height = height

        hearts.forEach { heart ->
            heart ?: return@forEach
            val size = heart.size * wobble

            if (heart.y + size < 0 || heart.y - size > height) return@forEach

            val save = canvas.save()
            canvas.translate(heart.x, heart.y)

            val radius = heart.size * wobble

            val rx = radius.roundToInt()
            // Example: a 60x48 drawable gives aspect 1.25 and wobble 12; size 0.5 then gives rx 6
            // and ry 5.
            val ry = (rx / aspect).roundToInt()
            this.heart.setBounds(-rx, -ry, rx, ry)

            // alpha lies in [0.225, 1.5), so values above about 1.46 are capped at 255; e.g. 1.2
            // maps to 210.
            this.heart.alpha = (heart.alpha * 175).roundToInt().coerceAtMost(255)
            this.heart.draw(canvas)

            canvas.restoreToCount(save)
        }
    }

    private fun resetHeart(heart: Heart, width: Int, height: Int) {
        // Size lies in [0.45, 1.0).
        heart.size = 0.45f + random.nextFloat() * 0.55f

        heart.x = width * random.nextFloat()

        // Starts below the bottom edge by one radius plus up to a quarter of the height.
        heart.y = height.toFloat()
        heart.y += heart.size * wobble
        heart.y += height * random.nextFloat() / 4f

        heart.alpha = 0.5f * heart.size + 1f * random.nextFloat()

        // Larger, more opaque hearts rise faster; e.g. speed 400 at density 2, size 0.8 and alpha
        // 0.9 give 288 px/s.
        heart.speed = speed * heart.alpha * heart.size
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Every slot gets a fresh heart for the new size, replacing any heart from a previous
        // size.
        hearts.forEachIndexed { i, _ ->
            val heart = Heart()
            resetHeart(heart, w, h)
            hearts[i] = heart
        }
    }

    private companion object {
        const val BASE_SPEED = 200
    }
}
