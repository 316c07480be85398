package com.bratevan.net.myprofile

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratevan.net.BrateVanApplication_
import il.co.dateland.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.handlers.MyProfileState

/**
 * The car: its make and model picked on the "extra" properties (as my profile opens them)
 * are saved on the stand-in (MemberProfile/SaveCarModel), and the properties show them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class EditCarTest {

    private val t = MyProfileTestSupport()

    @After
    fun tearDown() = t.close()

    private fun rows(list: RecyclerView) = (0 until t.laidOut(list).childCount).map { list.getChildAt(it) as TextView }

    // The models come from the stand-in after the make is picked: wait for the row before tapping it.
    private fun tap(list: RecyclerView, text: String) {
        t.waitUntil(text) { rows(list).any { it.text == text } }
        rows(list).first { it.text == text }.performClick()
    }

    @Test
    fun aCarPickedByMakeAndModelIsSavedAndShown() {
        val (properties, row, picker) = t.openProperty({ it.extraLayout }, "car_manufacturer")
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        t.waitUntil("the makes") { list.adapter?.itemCount == 4 && ShadowDialog.getLatestDialog()?.isShowing == false }
        tap(list, "Mazda")
        tap(list, "CX-5")

        t.waitUntil("the save") { picker.isFinishing }
        properties.onActivityResult(0, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("Mazda", t.shownValue(properties, row))
        assertEquals("CX-5", t.shownValue(properties, row + 1))
        val car = MyProfileState.of(t.server.state()).profile(t.ann)
        assertEquals(2 to 203, car.carMakeId to car.carModelId)
    }
}
