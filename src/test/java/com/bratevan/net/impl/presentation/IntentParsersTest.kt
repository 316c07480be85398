/*
 * Wraps URLs in ACTION_VIEW intents and hands them to parseAppLink with the application context.
 * The first two tests compare the returned model's fields directly. The third starts a
 * BackendServer, points NetworkHostDataStore at it and signs a member in. It then builds
 * AppActivity once per link and waits until navigation is pending with SearchMembersFragment at
 * the head of the fragment chain. Each activity is finished and torn down before the next query
 * runs.
 */
package com.bratevan.net.impl.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.core.utils.domain.models.DeepLinkingDataModel
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.dialogs.waitUntil
import il.co.dateland.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.Member

/**
 * How AppActivity reads the app link it was opened with.
 */
@RunWith(RobolectricTestRunner::class)
class IntentParsersTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The host comes from the app's resources, so links are built with it rather than with a fixed
     * name.
     */
    private val host = context.getString(R.string.deep_links_host)

    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    @Test
    fun aLinkOfTheAppsHostNamesItsScreenMemberAndLink() {
        // In a_hash "42-f00d", the part before the hyphen becomes memberId "42", while the whole
        // value is kept as authHash. a_m becomes linkId.
        val data = link("https://$host/go?a_target=messages&a_hash=42-f00d&a_m=L7").parseAppLink(context)!!

        assertEquals(DeepLinkingDataModel.Type.Messages, data.type)
        assertEquals("42", data.memberId)
        assertEquals("42-f00d", data.authHash)
        assertEquals("L7", data.linkId)
    }

    @Test
    fun otherLinksAndHashesWithoutAMemberNumberNameNoMember() {
        // A link to another host yields null rather than a model.
        assertNull(link("https://elsewhere.example.org/go?a_target=messages").parseAppLink(context))

        // An unknown a_target falls back to Default, and a hash whose first part "x1" is not a
        // number yields no member id.
        val unknown = link("https://$host/go?a_target=nowhere&a_hash=x1-f00d").parseAppLink(context)!!
        assertEquals(DeepLinkingDataModel.Type.Default, unknown.type)
        assertNull(unknown.memberId)
        // A hash with no hyphen also yields no member id.
        assertNull(link("https://$host/go?a_hash=f00d").parseAppLink(context)!!.memberId)
    }

    /**
     * A link without a hash, or with the hash of no member, opens the start screens from the
     * launcher, as a start without a link does, and the splash gives way to them.
     */
    @Test
    @Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
    fun aLinkWithoutAKnownMemberEndsOnTheStartScreens() {
        // Port 0 lets the system choose a free port, and use closes the server once every query
        // has run.
        BackendServer.start(0).use { server ->
            NetworkHostDataStore(context).setCurrentHost(server.url())
            val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
            // Stores a sign-in token, so each AppActivity starts as Ann.
            BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(ann, "udid-p"))
            // The first query has no a_hash, and the second names member 999, who was never added
            // to the server.
            listOf("a_target=messages&a_m=L3", "a_target=messages&a_hash=999-f00d").forEach { query ->
                val screen = Robolectric.buildActivity(AppActivity::class.java, link("https://$host/go?$query")).setup()
                // Re-reads the fragment chain on every poll.
                val chain = { screen.get().fragmentChain().map { it.get() } }
                waitUntil(query, chain) { screen.get().isNavigationPending && chain().firstOrNull() is SearchMembersFragment }
                // Finished: AppActivity releases its stores only when it is finishing.
                screen.get().finish()
                // Drives the rest of the lifecycle, so the next query gets a newly built activity.
                screen.pause().stop().destroy()
            }
        }
    }
}
