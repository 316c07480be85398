package com.bratevan.net.push

import android.widget.TextView
import belrevia.feature.app_events.api.news.NeedUpdateCounters
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Member
import stubs.backend.handlers.FeaturesHandler

/**
 * The new-events counters (app events): on the app's start a member's counters show in the
 * drawer, and they are loaded again when an app event asks for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class CountersTest : PushTestBase() {

    @Test
    fun memberCountersShowInTheDrawerAndFollowTheAppsNews() {
        val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(ann, "udid-79"))
        FeaturesHandler.of(server.state()).setCounter(ann, "new_messages_total", 3)
        val screen = start()
        val messages = {
            screen.get().findViewById<NavigationView>(R.id.navigation_view).menu.findItem(R.id.drawer_message)
                .actionView!!.findViewById<TextView>(R.id.count_text).text?.toString()
        }
        idleUntil(200) { messages() == "3" }
        assertEquals("3", messages())

        // A new like or message somewhere in the app publishes this; the counters load anew.
        FeaturesHandler.of(server.state()).setCounter(ann, "new_messages_total", 5)
        BrateVanApplication.getInstance().globalNewsDataSource.publish(NeedUpdateCounters())
        idleUntil(200) { messages() == "5" }
        assertEquals("5", messages())
        screen.pause().stop().destroy()
    }
}
