/*
 * Starts the app from the launcher with Google Play services shadowed, opens my profile, and taps
 * the search-criteria edit. The criteria screen is built from the started intent after the
 * launcher is paused and stopped, as happens when one screen covers another. The lower age thumb
 * is moved with the keyboard and saved from the menu. The test checks the age_from field sent and
 * the search feature's stored criteria. After the launcher restarts and resumes, it checks the age
 * row in my profile.
 */
package com.bratevan.net.myprofile

import android.view.KeyEvent
import android.view.View
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.presentation.myprofile.searchcriteria.SearchCriteriaActivity_
import com.bratevan.net.rest.RestService
import com.bratevan.net.ui.views.ParamsProfileView
import com.google.android.material.slider.RangeSlider
import il.co.dateland.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the launcher: my profile's search-criteria edit opens "whom I'm looking for"; the age
 * range set there is saved on the stand-in (Search/SaveSearchParams), is the range the search part
 * then asks for, and my profile shows it once it is back in front, without a new start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class SearchCriteriaTest {

    private val t = MyProfileTestSupport().also { RestService.refreshRestClient() }

    @After
    fun tearDown() = t.close()

    @Test
    fun aSavedAgeRangeIsWhatTheSearchAsksForAndMyProfileShows() {
        val (host, profile) = t.myProfileFromLauncher()
        t.waitUntil("the profile") { t.server.requests().any { it.task() == "GetMyProfile" } }
        profile.searchCriteriaLayout.findViewById<View>(R.id.edit_image).performClick()
        val next = shadowOf(host).nextStartedActivity
        // Pausing and stopping the launcher before the next screen starts follows the lifecycle
        // order of a covered activity, so the restart and resume later bring it back in front.
        t.launcher!!.pause().stop()
        val screen = Robolectric.buildActivity(SearchCriteriaActivity_::class.java, next).setup()
        val slider = screen.get().findViewById<RangeSlider>(R.id.range_seek_bar_slider)
        // The lower thumb's starting age is the base for every expected value, as from + 5.
        val from = slider.values[0].toInt()

        // The lower thumb taken with the keyboard and moved up by five years.
        slider.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        repeat(5) { slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        // clickMenuItem reports whether the activity handled the save item, and the assert
        // requires that it did.
        assertTrue(shadowOf(screen.get()).clickMenuItem(R.id.menu_item_save))

        // Saving finishes the screen before the request arrives, so the SaveSearchParams request
        // is awaited afterwards.
        assertTrue(screen.get().isFinishing)
        t.waitUntil("the criteria on the server") { t.server.requests().any { it.service() == "Search" && it.task() == "SaveSearchParams" } }
        assertEquals("${from + 5}", t.server.lastRequest("Search", "SaveSearchParams").field("age_from"))
        // The data source comes from the app's own component, so this reads the same stored
        // criteria the search part uses.
        val search = (BrateVanApplication.getInstance().componentsHolder.getComponent() as AppComponent)
            .searchCriteriaFeatureApi().dataSource
        assertEquals(from + 5, search.loadSearchCriteria().ageFrom)

        // Pause the criteria screen, bring the launcher back, then stop and destroy the criteria
        // screen, as Android does when a finished screen returns to the one below.
        screen.pause()
        t.launcher!!.restart().resume()
        screen.stop().destroy()
        // The upper bound is read back from the slider, which stays unchanged; had the thumbs
        // started at 20 and 50, the awaited row would be "Age: 25–50".
        val range = "Age: ${from + 5}–${slider.values[1].toInt()}"
        t.waitUntil("$range in my profile") { (0 until profile.searchCriteriaLayout.adapter.count)
            .any { (profile.searchCriteriaLayout.adapter.getItem(it) as ParamsProfileView.Row).let { r -> "${r.title}: ${r.value}" } == range } }
    }
}
