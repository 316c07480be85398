package com.bratevan.net.popups

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.bratevan.net.presentation.main.popups.trialtariff.LiveCounterView
import il.co.dateland.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The trial-tariff offers' live counter counts up to its total and then creeps on; once it is
 * off the screen nothing of it runs on.
 */
@RunWith(RobolectricTestRunner::class)
class LiveCounterViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    init {
        // Once the window is up, frames advance only when a test waits.
        ShadowChoreographer.setPaused(true)
    }

    private val parent = FrameLayout(activity).also { activity.setContentView(it) }
    private val view = LiveCounterView(activity)

    @Test
    @Config(qualifiers = "xxhdpi")
    fun textHasTheSizeOfItsDimension() {
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.live_counter_text_size).toFloat(),
            view.appCompatTextView.textSize, 0f)
    }

    @Test
    fun aSecondTotalStartsNoSecondCount() {
        parent.addView(view)
        view.setValue(10)
        val countUp = view.decelerateAnimator!!
        view.setValue(20)
        parent.removeView(view)
        assertFalse(countUp.isRunning)
    }

    @Test
    fun aTotalArrivingOffScreenWaitsForTheNextShow() {
        parent.addView(view)
        parent.removeView(view)
        view.setValue(10)
        assertNull(view.decelerateAnimator)
        parent.addView(view)
        assertTrue(view.decelerateAnimator!!.isRunning)
    }

    @Test
    fun removingTheCounterStopsItsCreep() {
        view.setValue(10)
        parent.addView(view)
        // Five seconds of frames: the four-second count-up is over and the creep runs.
        repeat(300) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        val creep = view.incrementAnimator!!
        assertTrue(creep.isRunning)
        parent.removeView(view)
        assertFalse(creep.isRunning)
    }
}
