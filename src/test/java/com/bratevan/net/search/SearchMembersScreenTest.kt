/*
 * Runs the launcher path end to end through SearchTestSupport. It adds members to the backend,
 * grants permissions and starts AppActivity from a launcher intent. It then polls the screen's
 * texts until the expected card appears. Members and permissions are set up before the activity is
 * opened.
 */
package com.bratevan.net.search

import android.content.Intent
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.impl.presentation.AppActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Member

/**
 * The G3 members search as the launcher shows it (AppActivity's default screen, SearchMembersFragment
 * of Screens.searchScreen): it composes the women of the default age range from the stand-in, no one else.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class SearchMembersScreenTest {

    /**
     * A new instance per test. Its init points the app at a new server and signs in a man looking
     * for women, which is what keeps Carl out of the results.
     */
    private val t = SearchTestSupport()

    /**
     * JUnit runs this after every test, a failing one included, so the activity and server do not
     * carry over into the next test.
     */
    @After
    fun tearDown() = t.close()

    @Test
    fun theLauncherComposesTheMatchingMembers() {
        t.addMember("Anna", Member.FEMALE, 25)
        t.addMember("Carl", Member.MALE, 25)
        // Dora matches by gender, but at 70 she is outside the default age range.
        t.addMember("Dora", Member.FEMALE, 70)
        t.grantPermissions()

        val activity = t.open(AppActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val root = activity.window.decorView

        // await returns false after 15 s, and this assert then fails. The negative checks below
        // only mean something once the list has loaded.
        assertTrue(t.await { t.shows(root, "Anna") })
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is SearchMembersFragment)
        assertFalse(t.shows(root, "Carl"))
        assertFalse(t.shows(root, "Dora"))
        // Confirms the cards came from a search call to the backend.
        assertTrue(t.server.lastRequest("Search", "GetSearchResult") != null)
    }
}
