/*
 * Each test first sets height 170 on the server, opens the height editor through openProperty, and
 * waits for the NumberPicker to show 170. One test then moves the wheel and presses save; the
 * other presses remove. Both check the ext_params[height] field of SaveExtParams. Each then hands
 * the editor's result intent to the properties screen by hand and reads that row's shown text.
 */
package com.bratevan.net.myprofile

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import com.bratevan.net.BrateVanApplication_
import il.co.dateland.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.handlers.MyProfileState
import java.time.Duration

/**
 * A number: the height set on its wheel (appearance properties, as my profile opens them)
 * is saved on the stand-in once it confirms, and the properties show it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class EditHeightTest {

    private val t = MyProfileTestSupport()

    @After
    fun tearDown() = t.close()

    @Test
    fun aHeightSetOnTheWheelIsSavedAndShown() {
        val data = MyProfileState.of(t.server.state())
        data.profile(t.ann).values["height"] = "170"
        val (properties, row, picker) = t.openProperty({ it.appearanceLayout }, "height")
        val wheel = picker.findViewById<NumberPicker>(R.id.number_picker)
        // Each pass also advances the main looper's clock by 100 ms, so delayed main-thread work
        // runs, which idleMainLooper alone does not do. The value is an index into
        // displayedValues, so the check reads the text at that index.
        t.waitUntil("the wheel on 170") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); wheel.displayedValues[wheel.value] == "170" }

        // Moving the index five places up from "170" must land on "175", the text the asserts
        // expect, so each step is one centimetre.
        wheel.value += 5
        picker.findViewById<View>(R.id.save_button).performClick()

        t.waitUntil("the save") { picker.isFinishing }
        assertEquals("175", t.server.lastRequest("MemberProfile", "SaveExtParams").field("ext_params[height]"))
        assertEquals("175", data.profile(t.ann).values["height"])
        // The editor's finish does not reach the properties screen here, so its onActivityResult
        // is called directly with the editor's result intent.
        properties.onActivityResult(0, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("175 cm", t.shownValue(properties, row))
    }

    /** The wheel's remove button clears the height: the stand-in gets an empty value and the properties show none. */
    @Test
    fun aRemovedHeightIsClearedAndNotShown() {
        MyProfileState.of(t.server.state()).profile(t.ann).values["height"] = "170"
        val (properties, row, picker) = t.openProperty({ it.appearanceLayout }, "height")
        val wheel = picker.findViewById<NumberPicker>(R.id.number_picker)
        t.waitUntil("the wheel on 170") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); wheel.displayedValues[wheel.value] == "170" }

        picker.findViewById<View>(R.id.remove_button).performClick()

        t.waitUntil("the save") { picker.isFinishing }
        assertEquals("", t.server.lastRequest("MemberProfile", "SaveExtParams").field("ext_params[height]"))
        properties.onActivityResult(0, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // With no height left, the row shows the "Not chosen" text instead of a number in cm.
        assertEquals("Not chosen", t.shownValue(properties, row))
    }
}
