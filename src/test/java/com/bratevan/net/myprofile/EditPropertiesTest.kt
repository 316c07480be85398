/*
 * Sets smoking to "No" on the server, then opens the smoking list through openProperty while
 * capturing the habits block, and taps "Yes". The properties row is checked at once. The test then
 * waits for the server's selected ids and checks the SaveExtParams field. Last, it waits for my
 * profile's habits block to show the new value.
 */
package com.bratevan.net.myprofile

import android.app.Activity
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.ui.views.ParamsProfileView
import il.co.dateland.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.handlers.MyProfileState

/**
 * A block's edit button on my profile opens its properties; a property's new value picked
 * from its list goes to the stand-in (MemberProfile/SaveExtParams) and both screens show it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class EditPropertiesTest {

    private val t = MyProfileTestSupport()

    @After
    fun tearDown() = t.close()

    private fun rows(view: ParamsProfileView): List<String> =
        (0 until view.adapter.count).map { (view.adapter.getItem(it) as ParamsProfileView.Row).let { r -> "${r.title}: ${r.value}" } }

    @Test
    fun aHabitPickedFromItsListIsSavedAndShown() {
        val data = MyProfileState.of(t.server.state())
        // Selections are stored as lists of item ids, and itemIdOf looks an id up by the item's
        // text.
        data.profile(t.ann).selected["smoking"] = listOf(data.itemIdOf("smoking", "No"))
        // lateinit lets the block lambda, run inside openProperty, record the habits view for the
        // row checks made after it returns.
        lateinit var habits: ParamsProfileView
        val (properties, row, picker) = t.openProperty({ it.habitsLayout.also { v -> habits = v } }, "smoking")
        assertTrue(rows(habits).contains("Smoking: No"))

        val items = t.laidOut(picker.findViewById<RecyclerView>(R.id.recycler_view))
        (0 until items.childCount).map { items.getChildAt(it) as CheckedTextView }.first { it.text == "Yes" }.performClick()

        // A tap on a list item finishes the editor at once, with no save button, so this is
        // asserted without waiting.
        assertTrue(picker.isFinishing)
        properties.onActivityResult(0, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("Yes", t.shownValue(properties, row))
        val yes = data.itemIdOf("smoking", "Yes")
        // The save reaches the server off the test thread, so the stored selection is polled for
        // rather than asserted directly.
        t.waitUntil("the save") { data.profile(t.ann).selected["smoking"] == listOf(yes) }
        // The selection is sent as an indexed field, and [0] holds the first selected id.
        assertEquals("$yes", t.server.lastRequest("MemberProfile", "SaveExtParams").field("ext_params[smoking][0]"))
        t.waitUntil("my profile to show the new value") { rows(habits).contains("Smoking: Yes") }
    }
}
