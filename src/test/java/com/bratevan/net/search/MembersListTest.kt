package com.bratevan.net.search

import android.content.ComponentName
import android.os.Binder
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratevan.net.R
import com.bratevan.net.ui.activities.ProfileActivity_
import com.bratevan.net.ui.views.EmptyListPlaceholderView
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.mvp.models.user.User
import com.bratevan.net.presentation.innernotifications.InnerNotificationService_
import com.bratevan.net.ui.activities.MainActivity_
import com.bratevan.net.ui.fragments.main.MembersListFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Member
import stubs.backend.MemberJson
import stubs.backend.handlers.ProfileState
import stubs.backend.handlers.SearchState

/**
 * The G1 members list (MembersListFragment_, the old main host's first screen): a signed-in man
 * looking for women of 18-40 in Northland sees the women of that range who live there, and not
 * the men, the women outside the range or those of another region. A member of the list opens her
 * G1 profile; a search that finds nobody shows the list's placeholder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class MembersListTest {

    private val t = SearchTestSupport()

    @After
    fun tearDown() = t.close()

    @Test
    fun theOldMainHostListsTheMatchingMembers() {
        SearchState.of(t.server.state()).apply {
            addRegion(1, 0, "Northland", "NL")
            addRegion(2, 0, "Southland", "SL")
            addRegion(11, 1, "Harbour City", "Harbour")
        }
        listOf(t.addMember("Anna", Member.FEMALE, 25) to 11, t.addMember("Carl", Member.MALE, 25) to 11,
            t.addMember("Dora", Member.FEMALE, 70) to 11, t.addMember("Eva", Member.FEMALE, 25) to 2)
            .forEach { (m, region) -> SearchState.of(t.server.state()).setRegion(m.id, region) }
        val activity = openList(1)
        val root = activity.window.decorView

        assertTrue(t.await { "Anna" in t.texts(root).joinToString(" ") })
        assertTrue(activity.supportFragmentManager.fragments.any { it is MembersListFragment })
        listOf("Carl", "Dora", "Eva").forEach { assertFalse(it, it in t.texts(root).joinToString(" ")) }
        assertEquals("1", t.server.lastRequest("Search", "GetSearchResult")!!.field("geo_select"))
    }

    /** A member who never saved search criteria: the list sends ages 0 to 0, and finds members. */
    @Test
    fun aMemberWithNoSavedCriteriaFindsMembers() {
        t.addMember("Anna", Member.FEMALE, 25)
        val activity = openList(null)
        assertTrue(t.await { t.shows(activity.window.decorView, "Anna") })
        assertEquals("0", t.server.lastRequest("Search", "GetSearchResult")!!.field("age_to"))
    }

    /**
     * Signed in as the G1 sign-in leaves it (the member, with whom he looks for, kept in UserCommand), the old main host's list;
     * regionId null: he never saved search criteria.
     */
    private fun openList(regionId: Int?): MainActivity_ {
        if (regionId != null) t.me.profile["look"] = JsonParser.parseString("""{"gender":2,"age_from":18,"age_to":40,"region_id":$regionId}""")
        BrateVanApplication.getUserCommand().setUser(Gson().fromJson(MemberJson.user(t.me), User::class.java), "test")
        t.grantPermissions()
        // A bound service answers with its name and binder, as on a device.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, InnerNotificationService_::class.java), Binder())
        return t.open(MainActivity_::class.java, MainActivity_.intent(app).get())
    }

    @Test
    fun aMemberOfTheListOpensHerProfile() {
        val anna = t.addMember("Anna", Member.FEMALE, 25)
        // The G1 profile shows the member's region at once.
        ProfileState.of(t.server.state()).setPlace(anna.id, 3, "North", "Haifa")
        val activity = openList(0)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(t.await { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ProfileActivity_::class.java.name, next.component!!.className)
        val profile = t.open(ProfileActivity_::class.java, next)
        assertTrue(t.await { profile.findViewById<TextView>(R.id.title_toolbar).text.toString() == "Anna, 25" })
    }

    @Test
    fun aSearchThatFindsNobodyShowsThePlaceholder() {
        val activity = openList(0)
        val placeholder = activity.findViewById<EmptyListPlaceholderView>(R.id.empty_placeholder_view)
        assertTrue(t.await { placeholder.visibility == View.VISIBLE })
        assertTrue(t.texts(placeholder).toString(), "Nobody matches your search" in t.texts(placeholder))
    }
}
