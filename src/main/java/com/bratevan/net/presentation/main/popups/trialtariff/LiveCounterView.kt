/*
 * Shows a centred white number that counts up to a target total and then keeps creeping upward at
 * random. The count starts only when the view is attached and has a nonzero total.
 * onAttachedToWindow starts it at once if setValue already gave the total; otherwise it sets
 * pendingStart, and the next setValue starts it. startDecelerate animates currentCount to
 * totalCount and hands over to startIncrement, which runs until detach ends it. Both counts go
 * into the saved instance state, so a restored view resumes from its last shown number.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import il.co.dateland.R
import kotlin.random.Random

class LiveCounterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Target of the count-up; 0 means no value has been set yet and holds the start back.
     */
    private var totalCount = 0
    private var currentCount = 0
    /**
     * True only between an attach that found no total and the setValue that supplies one.
     */
    private var pendingStart = false
    lateinit var appCompatTextView: AppCompatTextView
    var decelerateAnimator: ValueAnimator? = null
    var incrementAnimator: ValueAnimator? = null

    init {
        // Saving also needs the view to have an id, since Android skips the state of views without
        // one.
        isSaveEnabled = true

        if (attributeSet == null) {
            // if attributeSet is null then the layout hierarchy is created from code
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // The child must exist with its id before applyConstraints, because ConstraintSet.clone
        // requires every child to have an id.
        createTextView()
        applyConstraints()
    }

    private fun createTextView() {
        appCompatTextView = AppCompatTextView(context).apply {
            val lp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams = lp
            // This id is how applyConstraints addresses the child.
            id = CHILD_COUNTER
            text = ""
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextColor(ContextCompat.getColor(context, R.color.white))
            typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelSize(R.dimen.live_counter_text_size).toFloat())
            includeFontPadding = false
        }

        addView(appCompatTextView)
    }

    private fun startDecelerate() {
        // Already at or past the target, e.g. a restored current of 520 with a total of 500: the
        // number is shown as it is and only the random creep runs.
        if (currentCount >= totalCount) {
            appCompatTextView.text = "$currentCount"
            startIncrement()
            return
        }

        val a = ValueAnimator.ofInt(currentCount, totalCount)
        a.addUpdateListener {
            val value = it.animatedValue as Int
            // Updates only when the integer changes, as the animator reports many frames per step.
            if (currentCount != value) {
                currentCount = value
                appCompatTextView.post {
                    appCompatTextView.text = "$currentCount"
                }
            }
        }

        a.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                startIncrement()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // currentCount is below totalCount here, so for nonnegative counts the integer division
        // gives 0 and the zero branch sets 4,000 ms; for example, 30 of 100 gives 0.
        val fraction = (currentCount / totalCount).toFloat()
        a.duration = ((if (fraction == 0f) 1f else fraction) * 4_000).toLong()
        // Factor 3 makes the numbers race at first and slow sharply near the total.
        a.interpolator = DecelerateInterpolator(3f)

        a.start()

        decelerateAnimator = a
    }

    private fun startIncrement() {
        // The range values are never read; the animator serves only as a per-frame tick.
        val a = ValueAnimator.ofInt(currentCount, currentCount + 100)
        // Each frame has a 1 in 101 chance to add one, so the rate depends on frame rate: at 60
        // frames a second, a 30-second cycle adds about 18.
        a.addUpdateListener {
            //randomly affect on total number
            if (Random.nextInt(0, 101) == 1) {
                currentCount++

                appCompatTextView.post {
                    appCompatTextView.text = "$currentCount"
                }
            }
        }

        a.duration = 30_000
        a.interpolator = LinearInterpolator()
        // Repeats until onDetachedFromWindow ends it. currentCount may grow past totalCount, and a
        // later start then shows it directly.
        a.repeatCount = ValueAnimator.INFINITE

        a.start()

        incrementAnimator = a
    }

    private fun applyConstraints() {
        val constraints = ConstraintSet()
        // Cloning after addView copies the child's layout params. All four sides are then pinned
        // to the parent, which centres the text vertically.
        constraints.clone(this)

        constraints.connect(
            CHILD_COUNTER,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constraints.connect(
            CHILD_COUNTER,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        constraints.connect(
            CHILD_COUNTER,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        constraints.connect(
            CHILD_COUNTER,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )

        constraints.applyTo(this)
    }

    override fun onAttachedToWindow() {
        Log.e(TAG, "onAttachedToWindow")

        super.onAttachedToWindow()

        // A restored nonzero total starts the count at once from the restored currentCount.
        if (totalCount == 0) {
            pendingStart = true
        } else {
            startDecelerate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // A total that arrives while detached waits for the next attach.
        pendingStart = false

        // end() fires onAnimationEnd, which calls startIncrement. The increment animator must
        // therefore be ended after this line, not before. A count-up that already finished is not
        // ended again, as that would fire onAnimationEnd a second time.
        if (decelerateAnimator?.isRunning == true) decelerateAnimator?.end()
        decelerateAnimator = null

        incrementAnimator?.end()
        incrementAnimator = null
    }

    override fun onSaveInstanceState(): Parcelable? {
        Log.e(TAG, "onSaveInstanceState")

        val bundle = Bundle()
        // These keys must match the ones read in onRestoreInstanceState.
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putInt("totalCountValue", totalCount)
        bundle.putInt("currentCountValue", currentCount)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        Log.e(TAG, "onRestoreInstanceState")

        if (state is Bundle) {
            // A Bundle without these keys yields 0, which leaves the view waiting for setValue.
            totalCount = state.getInt("totalCountValue")
            currentCount = state.getInt("currentCountValue")

            super.onRestoreInstanceState(state.getParcelable("superState"))
        }
    }

    fun setValue(value: Int) {
        Log.e(TAG, "setValue")

        // Passing the current total again does nothing. A new total while running or detached only
        // replaces the target, and running animators are not restarted. A detached view uses the
        // new total on its next attach.
        if (totalCount != value) {
            totalCount = value

            if (pendingStart) {
                pendingStart = false
                startDecelerate()
            }
        }
    }

    companion object {
        private val TAG = LiveCounterView::class.java.simpleName
        private const val CHILD_COUNTER = 1
    }
}
