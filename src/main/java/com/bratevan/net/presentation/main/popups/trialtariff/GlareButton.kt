/*
 * Draws a glare image that sweeps across the button from left to right, masked to the button's
 * background shape. Once the button is attached, a java.util.Timer fires every 5 seconds, moves to
 * the UI thread and calls startGlare. Its animator moves glareOffset and invalidates, and onDraw
 * paints the glare at that offset, then masks it. onSizeChanged sizes the glare to the button's
 * height, and detaching cancels the timer and the latest animator.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.appsflyer.R
import java.util.Timer
import java.util.TimerTask

class GlareButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {
    private var timer: Timer? = null
    private var animator: ValueAnimator? = null
    private var width = 0
    private var height = 0
    private var glareWidth = 0
    private var glareHeight = 0
    /**
     * Starts far off to the left, so the glare is drawn out of view before the first sweep.
     */
    private var glareOffset = -Int.MAX_VALUE
    private var aspectRatio = 0f
    /**
     * Timer tasks run on a background thread, so the glare is started on the UI thread; context
     * must be an Activity or the cast throws.
     */
    private val refreshTask: TimerTask = object : TimerTask() {
        override fun run() {
            (context as Activity).runOnUiThread { startGlare() }
        }
    }
    private val glareDrawable: Drawable = ContextCompat.getDrawable(context, il.co.dateland.R.drawable.ic_button_glare)!!
    private val glarePaint: Paint

    /**
     * Turns the animated value, which tracks the glare's right edge, into its centre: with
     * glareWidth 60, a value of 0 puts the centre at -30, just off the left edge.
     */
    private fun updateOffset(offset: Int) {
        glareOffset = offset - glareWidth / 2
    }

    public fun startGlare() {
        val a = ValueAnimator()
        a.duration = 1000
        // With width 300 and glareWidth 60 the last value is 360, so the glare ends spanning 300
        // to 360, fully past the right edge.
        a.setIntValues(width + glareWidth)
        a.addUpdateListener(AnimatorUpdateListener { animation: ValueAnimator ->
            if (! isLaidOut) {
                return@AnimatorUpdateListener
            }
            updateOffset(animation.animatedValue as Int)
            invalidate()
        })
        a.start()
        // Only the most recent animator is kept, and that is the one onDetachedFromWindow cancels.
        animator = a
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (glareOffset < - glareWidth / 2 && glareOffset > width + glareWidth / 2) {
            return
        }
        canvas.save()
        // The origin moves to the glare's centre, so the bounds below are symmetric around it.
        canvas.translate(glareOffset.toFloat(), (height / 2).toFloat())
        glareDrawable.setBounds(- glareWidth / 2, - glareHeight / 2, glareWidth / 2, glareHeight / 2)
        glareDrawable.draw(canvas)
        canvas.restore()
        val bg = background
        if (bg != null) {
            // keep only what lies inside the background's shape
            if (Build.VERSION.SDK_INT >= 21) {
                canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), glarePaint)
            } else {
                canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), glarePaint, 31)
            }
            // Drawing the background into the layer builds the mask; restore() composites it back
            // through glarePaint's DST_IN mode.
            bg.draw(canvas)
            canvas.restore()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (timer == null) {
            timer = Timer()
            // The shared refreshTask is wrapped in a fresh TimerTask because a TimerTask can be
            // scheduled only once, so attaching again after a cancel can still schedule. The first
            // run comes 5 seconds after attach.
            timer!!.scheduleAtFixedRate(object : TimerTask() {
                override fun run() = refreshTask.run()
            }, 5000, 5000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        if (animator != null) {
            animator!!.cancel()
            animator!!.removeAllListeners()
            animator = null
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        this.width = width
        this.height = height
        glareHeight = height
        // Glare height matches the button and its width follows the drawable's shape: a ratio of
        // 0.4 and a height of 120 give a glareWidth of 48.
        glareWidth = (glareHeight * aspectRatio).toInt()
    }

    init {
        // Software rendering gives the view its own bitmap, so the DST_IN layer in onDraw masks
        // only this button's pixels, not what lies behind it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        glarePaint = Paint()
        glarePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        glarePaint.isAntiAlias = true
        // Runs after glareDrawable is set, as property initialisers declared above this block run
        // first.
        aspectRatio = glareDrawable.intrinsicWidth.toFloat() / glareDrawable.intrinsicHeight
    }
}
