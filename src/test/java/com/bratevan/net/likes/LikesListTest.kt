package com.bratevan.net.likes

import android.content.Intent
import belrevia.feature.get_abonement.impl.presentation.GetAbonementFragment
import belrevia.feature.liked_list.impl.presentation.LikesFragment
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.dialogs.click
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.search.SearchTestSupport
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Member
import stubs.backend.handlers.LikesState
import stubs.backend.handlers.ProfileState

/**
 * Who liked me (G3), from the launcher's drawer "Sympathy" on the app's own graph: without a
 * subscription it offers the paywall; with one it lists the members who liked the member, and
 * seeing them marks the likes seen on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class LikesListTest {

    private val t = SearchTestSupport()

    @After
    fun tearDown() = t.close()

    @Test
    fun whoLikedMeIsBehindThePaywallThenListsTheMembersWhoLikedTheMember() {
        val anna = t.addMember("Anna", Member.FEMALE, 25)
        val dora = t.addMember("Dora", Member.FEMALE, 27)
        val carla = t.addMember("Carla", Member.FEMALE, 26)
        val profiles = ProfileState.of(t.server.state())
        profiles.like(anna.id, t.me.id)
        profiles.like(dora.id, t.me.id)
        profiles.like(t.me.id, carla.id)
        t.grantPermissions()

        val host = t.open(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val shown = { host.supportFragmentManager.findFragmentById(R.id.container) }
        val root = host.window.decorView
        host.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.drawer_sympathy, 0)
        val offer = host.getString(R.string.likes_see_who_liked_you)
        assertTrue(t.texts(root).toString(), t.await { shown() is LikesFragment && offer in t.texts(root) })
        click(root, offer)
        assertTrue(t.await { shown() is GetAbonementFragment })

        // Subscribed, the member comes back from the paywall to the list.
        t.me.abonement = true
        host.onBackPressedDispatcher.onBackPressed()
        assertTrue(t.texts(root).toString(), t.await { t.shows(root, "Anna") && t.shows(root, "Dora") })
        assertTrue(shown() is LikesFragment)
        assertEquals(listOf("Dora, 27", "Anna, 25"), t.texts(root).filter { it.startsWith("Anna") || it.startsWith("Dora") || it.startsWith("Carla") })
        assertTrue(t.await { LikesState.of(t.server.state()).viewed(t.me.id, anna.id) })

        // The list chosen again while it loads shows its members once.
        val iLike = host.getString(R.string.likes_tab_i_like)
        click(root, iLike)
        click(root, iLike)
        assertTrue(t.await { t.shows(root, "Carla") })
        Thread.sleep(200)
        assertTrue(t.await { t.texts(root).count { it.startsWith("Carla") } == 1 })
    }
}
