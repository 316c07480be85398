/*
 * Sets height 170 and smoking "No" on the server, shows my profile in a plain host, and waits for
 * the height row. It then checks the appearance and habits rows and the toolbar title "Ann, 30"
 * from the user the support saved. It also checks that exactly one GetMyProfile request was sent.
 */
package com.bratevan.net.myprofile

import android.widget.TextView
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.ui.fragments.main.MyProfileFragment
import com.bratevan.net.ui.views.ParamsProfileView
import belrevia.core.utils.presentation.common.CustomToolbarView
import il.co.dateland.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.handlers.MyProfileState

/** The member's own profile shows what the server holds of her. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class MyProfileScreenTest {

    private val t = MyProfileTestSupport()

    @After
    fun tearDown() = t.close()

    /**
     * Each row is flattened to "title: value", so the asserts compare plain strings.
     */
    private fun rows(view: ParamsProfileView): List<String> =
        (0 until view.adapter.count).map { (view.adapter.getItem(it) as ParamsProfileView.Row).let { r -> "${r.title}: ${r.value}" } }

    @Test
    fun myProfileShowsMyDataFromTheServer() {
        val data = MyProfileState.of(t.server.state())
        data.profile(t.ann).values["height"] = "170"
        data.profile(t.ann).selected["smoking"] = listOf(data.itemIdOf("smoking", "No"))

        val (_, fragment) = t.show(MyProfileFragment.newInstance(null))
        // The wait matches only the "Height: 170" prefix. The exact "Height: 170 cm" is asserted
        // next, with the whole row list as the failure message.
        t.waitUntil("the profile from the server") { rows(fragment.appearanceLayout).any { it.startsWith("Height: 170") } }

        assertTrue(rows(fragment.appearanceLayout).toString(), rows(fragment.appearanceLayout).contains("Height: 170 cm"))
        assertTrue(rows(fragment.habitsLayout).contains("Smoking: No"))
        val toolbar = fragment.requireView().findViewById<CustomToolbarView>(R.id.toolbar)
        assertTrue((0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .any { it is TextView && it.text.toString() == "Ann, 30" })
        // Opening the screen must load the profile once; a second GetMyProfile request fails this
        // assert.
        assertEquals(1, t.server.requests().count { it.service() == "MemberProfile" && it.task() == "GetMyProfile" })
    }
}
