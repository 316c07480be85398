/*
 * A button that plays a jelly animation on each accepted click and ignores further clicks until
 * that animation ends, with a green or red background chosen from a layout attribute.
 * setOnClickListener wraps the caller's listener so every click goes through onButtonClicked. That
 * method clears clickEnabled, starts the animation and then calls the listener. The animation
 * listener registered in init turns clickEnabled back on when the animation ends. Each button
 * loads its own Animation instance, so buttons do not lock each other.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatButton

import com.bratevan.net.R

class GameActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AppCompatButton(context, attrs, defStyleAttr) {
    private val jellyAnimation: Animation = AnimationUtils.loadAnimation(context, il.co.dateland.R.anim.anim_jelly)

    companion object {
        // Further clicks are ignored until the jelly animation has ended
        private fun GameActionButton.onButtonClicked(listener: OnClickListener?, view: View) {
            if (this.clickEnabled) {
                this.clickEnabled = false
                this.startAnimation(jellyAnimation)
                listener?.onClick(view)
            }
        }

        private fun GameActionButton.setClickEnabled(enabled: Boolean) {
            this.clickEnabled = enabled
        }
    }

    private var clickEnabled: Boolean = true

    init {
        jellyAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // This is the only place clicks are re-enabled, so accepting the next click
                // depends on this callback running.
                setClickEnabled(true)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        applyBackgroundStyle(attrs, defStyleAttr)
    }

    /**
     * The given listener is never registered directly. Even a null listener installs the wrapper,
     * so clicks still animate and lock until the animation ends.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener {
            onButtonClicked(listener, it)
        }
    }

    // The background is picked by the button type given in the layout attributes
    private fun applyBackgroundStyle(attrs: AttributeSet?, defStyleAttr: Int?) {
        // When the button is built without attributes, no background is applied at all.
        if (attrs != null) {
            val typedArray: TypedArray =
                getContext().obtainStyledAttributes(
                    attrs,
                    R.styleable.GameActionButton,
                    defStyleAttr ?: 0,
                    0
                )
            // Reads the first attribute of the GameActionButton styleable with a default of 0, so
            // a button without the attribute gets the green background. Any value other than 0 or
            // 1 leaves the existing background in place.
            val typeIndex = typedArray.getInt(0, 0)
            when (typeIndex) {
                0 -> setBackgroundResource(R.drawable.style_gos_action_button_green_bg)
                1 -> setBackgroundResource(R.drawable.style_gos_action_button_red_bg)
            }
            typedArray.recycle()
        }
    }
}
