/*
 * Button that plays a squash-then-wobble animation, either on a 5-second timer or on each click,
 * chosen by a layout attribute. readAttributes picks the mode once, at construction. In PlainMode,
 * attaching starts a java.util.Timer whose task moves to the UI thread and calls
 * playJellyAnimation, and detaching stops that timer. In AnimatedMode, setOnClickListener wraps
 * the caller's listener so each click plays the animation first. The animating flag is set when
 * the compress phase starts and cleared when the wobble ends, and clicks that arrive in between
 * are dropped.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.appcompat.widget.AppCompatButton
import il.co.dateland.R.styleable as Styleable
import com.appsflyer.R
import java.util.Timer
import java.util.TimerTask
import kotlin.math.cos
import kotlin.math.pow

class JellyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    sealed class JellyMode {
        object AnimatedMode: JellyMode() // does play jelly animation on each button click
        object PlainMode: JellyMode() // plays jelly animation every 5 seconds
    }

    private var timer: Timer? = null
    /**
     * Stays PlainMode when no attributes are given, as when the button is built from code.
     */
    private var mode: JellyMode = JellyMode.PlainMode
    private var animating: Boolean = false
    /**
     * Timer tasks run on a background thread, so the animation is started on the UI thread;
     * context must be an Activity or the cast throws.
     */
    private val refreshTask: TimerTask = object : TimerTask() {
        override fun run() {
            (context as Activity).runOnUiThread { playJellyAnimation() }
        }
    }
    private var clickListener: OnClickListener? = null

    init {
        readAttributes(attrs, defStyleAttr)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, Styleable.JellyButton, defStyleAttr, 0)
            // Attribute index 0 of the styleable holds the mode: 1 selects AnimatedMode, and 0 or
            // any other value gives PlainMode.
            mode = when(a.getInt(0, 0)) {
                0 -> JellyMode.PlainMode
                1 -> JellyMode.AnimatedMode
                else -> JellyMode.PlainMode
            }
            a.recycle()
        }
    }

    private fun startTimer() {
        // A second attach without a detach keeps the existing timer rather than scheduling twice.
        if (timer != null) {
            return
        }
        timer = Timer()
        // Wrapping the shared refreshTask in a fresh TimerTask lets the button schedule again
        // after stopTimer has cancelled the old timer.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() = refreshTask.run()
        }, 5_000, 5_000)
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    fun playJellyAnimation() {
        // Skipped while invisible or gone, and the animating flag is left unchanged in that case.
        if (visibility != VISIBLE) return
        val compressAnim = AnimationUtils.loadAnimation(context, il.co.dateland.R.anim.jelly_button_compress_anim)
        val jellyAnim = AnimationUtils.loadAnimation(context, il.co.dateland.R.anim.jelly_button_anim)
        // Replaces whatever interpolator the resource declares for the wobble phase.
        jellyAnim.interpolator = BounceInterpolator(0.25, 25.0)
        compressAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // The wobble is chained to the end of the compress phase, so the two never
                // overlap.
                startAnimation(jellyAnim)
            }

            override fun onAnimationStart(animation: Animation?) {
                animating = true
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        jellyAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) { }

            override fun onAnimationEnd(animation: Animation?) {
                animating = false
            }

            override fun onAnimationStart(animation: Animation?) { }
        })
        startAnimation(compressAnim)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        when(mode) {
            JellyMode.PlainMode -> startTimer()
            else -> { }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        when(mode) {
            JellyMode.PlainMode -> stopTimer()
            else -> { }
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Even a null l installs a non-null wrapper, so the button stays clickable. In
        // AnimatedMode a click during an animation is dropped and l is not called.
        clickListener = OnClickListener {
            when (mode) {
                JellyMode.AnimatedMode -> {
                    if (!animating) {
                        playJellyAnimation()
                        l?.onClick(this)
                    }
                }
                else -> l?.onClick(this)
            }
        }

        super.setOnClickListener(clickListener)
    }

    /**
     * Computes 1 - e^(-t/damping)·cos(frequency·t), which is 0 at t=0, overshoots 1 and oscillates
     * back. With damping 0.25 and frequency 25, the first peak at t≈0.126 is about 1.61, and t=1
     * gives about 0.98, so the animation ends slightly short of its target.
     */
    class BounceInterpolator(private val damping: Double, private val frequency: Double) : Interpolator {
        override fun getInterpolation(input: Float): Float {
            return (-1 * (2.7182818284590451.pow(-input / damping)) * cos(frequency * input) + 1).toFloat()
        }
    }
}
