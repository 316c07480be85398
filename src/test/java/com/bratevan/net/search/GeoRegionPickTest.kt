/*
 * Builds a two-level region tree on the server and opens the picker at the top level (geoId 0).
 * Tapping a region lists the regions inside it. A region with nothing inside ends the screen with
 * RESULT_OK, its id and its name. The second request's geo_id shows which region's children were
 * asked for.
 */
package com.bratevan.net.search

import android.app.Activity
import android.view.ViewGroup
import com.bratevan.net.R
import com.bratevan.net.ui.activities.GeoRegionActivity
import com.bratevan.net.ui.activities.GeoRegionActivity_
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.handlers.SearchState

/**
 * Picking a region (GeoRegionActivity_ as the filter opens it): the top regions of
 * Search/GetGeoRegionsList, a tap goes inside, and a region with none inside goes back with its id and name.
 */
@RunWith(RobolectricTestRunner::class)
class GeoRegionPickTest {

    private val t = SearchTestSupport()

    @After
    fun tearDown() = t.close()

    @Test
    fun aCityInsideACountryIsReturnedToTheCaller() {
        // The second argument is the parent id: 1 and 2 sit at the top (0), and 11 inside 1.
        SearchState.of(t.server.state()).apply {
            addRegion(1, 0, "Northland", "NL")
            addRegion(2, 0, "Southland", "SL")
            addRegion(11, 1, "Harbour City", "Harbour")
        }
        val activity = t.open(GeoRegionActivity_::class.java,
            GeoRegionActivity_.intent(RuntimeEnvironment.getApplication()).geoId(0).get())
        val list = activity.findViewById<ViewGroup>(R.id.geo_region_list)

        // Only the two top-level regions are listed at first.
        assertTrue(t.await { list.childCount == 2 })
        assertTrue("Northland" in t.texts(list))
        // Tapping the first row asks for geo_id 1, so that row is Northland.
        list.getChildAt(0).performClick()
        assertTrue(t.await { "Harbour City" in t.texts(list) })
        assertEquals("1", t.server.lastRequest("Search", "GetGeoRegionsList")!!.field("geo_id"))
        // Harbour City is now the first row and has nothing inside, so tapping it returns to the
        // caller.
        list.getChildAt(0).performClick()

        assertTrue(t.await { activity.isFinishing })
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(11, result.resultIntent.getIntExtra(GeoRegionActivity.EXTRA_LOCATION_ID, 0))
        assertEquals("Harbour City", result.resultIntent.getStringExtra(GeoRegionActivity.EXTRA_LOCATION_TEXT))
    }
}
