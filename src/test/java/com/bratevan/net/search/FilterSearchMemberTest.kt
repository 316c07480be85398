/*
 * Uses SearchTestSupport (t) for the server, the signed-in member, opening activities, waiting and
 * reading on-screen texts. The first test adds three women of ages 25, 35 and 19 and narrows the
 * age range to 20-30 on the filter screen. It then starts the launcher activity and expects only
 * the 25-year-old to be shown, with the search request carrying 20 and 30. The second test makes
 * the member a woman who looks for gender 2, stores that user in UserCommand and reads the filter
 * screen's title.
 */
package com.bratevan.net.search

import android.content.Intent
import android.view.View
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.mvp.models.user.User
import com.bratevan.net.presentation.searchfilter.SearchFilterActivity
import com.bratevan.net.ui.activities.FilterSearchMemberActivity_
import com.bratevan.net.ui.views.RangeSeekBar
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Member
import stubs.backend.MemberJson

/**
 * The search filter (FilterSearchMemberActivity_ as the members list opens it): a new age range,
 * confirmed, is what the next members search asks for and shows. The search filter screen
 * (SearchFilterActivity) is titled by whom the member looks for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class FilterSearchMemberTest {

    private val t = SearchTestSupport()

    @After
    fun tearDown() = t.close()

    @Test
    fun aNewAgeRangeIsWhatTheNextSearchAsksForAndShows() {
        // Of the three, only 25 lies inside 20-30; 35 is above it and 19 below.
        t.addMember("Anna", Member.FEMALE, 25)
        t.addMember("Bea", Member.FEMALE, 35)
        t.addMember("Cleo", Member.FEMALE, 19)

        val filter = t.open(FilterSearchMemberActivity_::class.java,
            FilterSearchMemberActivity_.intent(RuntimeEnvironment.getApplication()).variantMode(true).distanceMode(false).get())
        t.await { true }
        filter.findViewById<RangeSeekBar>(R.id.range_seek_bar).apply {
            // It opens on the saved criteria's range (a new install: 18-36).
            assertEquals(18 to 36, selectedMinValue to selectedMaxValue)
            // Both ends are moved inside the default 18-36.
            setSelectedMinValue(20)
            setSelectedMaxValue(30)
        }
        // Confirming ends the screen, which the next wait checks.
        filter.findViewById<View>(R.id.confirm_filter_button).performClick()
        t.await { filter.isFinishing }
        assertTrue(filter.isFinishing)

        // Permissions are granted before the launcher activity starts and runs its search.
        t.grantPermissions()
        val activity = t.open(AppActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val root = activity.window.decorView
        assertTrue(t.await { t.shows(root, "Anna") })
        // Checked only after Anna appears, so the list has loaded by then.
        assertFalse(t.shows(root, "Bea") || t.shows(root, "Cleo"))
        val request = t.server.lastRequest("Search", "GetSearchResult")!!
        // Request fields are read as strings.
        assertEquals("20" to "30", request.field("age_from") to request.field("age_to"))
    }

    @Test
    fun aWomanLookingForAWomanSeesTheFilterTitledSo() {
        t.me.gender = Member.FEMALE
        // With the member's gender set to female and gender 2 as the one she looks for, the title
        // should read "a woman".
        t.me.profile["look"] = JsonParser.parseString("""{"gender":2}""")
        // Parses the member's JSON, built from t.me after the changes above, into a User held by
        // UserCommand.
        BrateVanApplication.getUserCommand().setUser(Gson().fromJson(MemberJson.user(t.me), User::class.java), "test")
        val filter = t.open(SearchFilterActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SearchFilterActivity::class.java))
        assertEquals("I am looking for a woman", filter.title.toString())
    }
}
