/*
 * Creates Oleg, aged 30 and with a place, and records his visit to the test member. It then
 * launches the app from the launcher intent, opens "My guests" from the drawer and clicks the
 * first row. Robolectric only records the profile activity that the click starts, so the test
 * builds that activity from the recorded intent. It then waits until the toolbar and the location
 * text show Oleg's data.
 */
package com.bratevan.net.guests

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.payments.PaymentsTestSupport
import com.bratevan.net.ui.activities.ProfileActivity_
import com.bratevan.net.ui.fragments.main.MyGuestsFragment
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Member
import stubs.backend.handlers.GuestsState
import stubs.backend.handlers.ProfileState
import java.time.LocalDate

/** From the launcher: a guest in the drawer's "My guests" opens the guest's G1 profile, with the name and the place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class GuestProfileTest {

    /**
     * Assigned as the test's first step; tearDown closes it.
     */
    private lateinit var app: PaymentsTestSupport

    @After
    fun tearDown() = app.close()

    @Test
    fun aGuestOpensTheGuestsProfile() {
        app = PaymentsTestSupport()
        val oleg = app.server.state().addMember("oleg@example.com", "secret1", "Oleg", Member.MALE)
        // Born 30 years and one day ago, so the age reads 30 on any day the test runs, giving the
        // title "Oleg, 30".
        oleg.dob = LocalDate.now().minusYears(30).minusDays(1)
        // Sets Oleg's place with 3, "North" and "Haifa"; the profile's location text is expected
        // to show "North".
        ProfileState.of(app.server.state()).setPlace(oleg.id, 3, "North", "Haifa")
        // Makes Oleg a guest of the test member, so he is the list's row 0.
        GuestsState.of(app.server.state()).visit(oleg, app.member)
        val host = Robolectric.buildActivity(AppActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        host.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.drawer_guest, 0)
        // Null until the guests fragment is in the container and its list has laid out a first
        // row.
        val row = {
            (host.supportFragmentManager.findFragmentById(R.id.container) as? MyGuestsFragment)?.view
                ?.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(0)
        }
        app.await { row() != null }
        row()!!.itemView.performClick()

        // The click's intent is recorded, not run, so it is read here and checked to target the
        // profile activity.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ProfileActivity_::class.java.name, next.component!!.className)
        val profile = Robolectric.buildActivity(ProfileActivity_::class.java, next).setup().get()
        // Waits for the profile to load from the server; the title joins the name and the age.
        app.await { profile.findViewById<TextView>(R.id.title_toolbar).text.toString() == "Oleg, 30" }
        assertEquals("North", profile.findViewById<TextView>(R.id.location_text).text.toString())
    }
}
