/*
 * Seeds the member's city, a main photo and one answered property before building AppActivity from
 * a launcher intent. This gives the drawer header something to show. The header's texts fill in
 * asynchronously, so each is polled with waitUntil. Drawer items are fired through the menu's
 * performIdentifierAction, and the test then awaits either the container's fragment or the next
 * started activity. The second test reads the AppStore registered through AppActivityStoreHolder
 * and switches screens through the host's globalRouting.
 */
package com.bratevan.net.impl.presentation

import android.content.Intent
import android.widget.TextView
import belrevia.core.routing.api.domain.RouteScreen
import belrevia.core.utils.di.general.AppActivityStoreHolder
import belrevia.feature.daily_reward.impl.presentation.DailyRewardFragment
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.api.domain.AppStore
import com.bratevan.net.dialogs.waitUntil
import com.bratevan.net.payments.PaymentsTestSupport
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_
import com.bratevan.net.presentation.main.help.HelpFragment
import com.bratevan.net.presentation.main.welcome.MainWelcomeFragment
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Member
import stubs.backend.handlers.MyProfileState

/**
 * The main host's drawer shows the signed-in member in its header (name, city and how much of
 * the profile is filled in: a main photo and some properties answered make more than 0%), and its
 * items that open the paid and help screens (daily rewards, help, the coins balance) lead to them.
 * Every screen the host opens allows open-app advertising, save the welcome screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class DrawerTest {

    private val app = PaymentsTestSupport()

    @After
    fun tearDown() = app.close()

    @Test
    fun drawerItemsOpenTheirScreens() {
        // location is a JSON object carrying a city field, and the header is expected to read
        // "Haifa" from it.
        app.member.profile["location"] = JsonObject().apply { addProperty("city", "Haifa") }
        app.member.photos += Member.Photo(1, app.server.url() + "/files/1")
        // The main photo is taken from the member's own photo list, whose URL points at the test
        // server's files path.
        app.member.mainPhoto = app.member.photos[0]
        // Sets the answer on the server-side profile state, not on the member, so at least one
        // property counts as answered.
        MyProfileState.of(app.server.state()).profile(app.member).values["height"] = "170"
        val host = Robolectric.buildActivity(AppActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        val drawer = host.findViewById<NavigationView>(R.id.navigation_view)
        // Looks the header views up on every call, so each poll sees the current text rather than
        // a snapshot.
        val member = { listOf(R.id.name_text, R.id.city_text).map { drawer.getHeaderView(0).findViewById<TextView>(it).text.toString() } }
        waitUntil("the header", member) { member() == listOf("Anna", "Haifa") }
        val progress = { drawer.getHeaderView(0).findViewById<TextView>(R.id.indicator_description).text.toString() }
        // Pulls the number out of "Your profile is N% complete". For example, "Your profile is 35%
        // complete" gives 35. Text that does not match counts as 0, so the wait goes on until a
        // positive percentage shows.
        waitUntil("the profile's completion", progress) { (Regex("Your profile is (\\d+)% complete").find(progress())?.groupValues?.get(1)?.toInt() ?: 0) > 0 }
        val menu = drawer.menu
        val shown = { host.supportFragmentManager.findFragmentById(R.id.container) }

        menu.performIdentifierAction(R.id.drawer_daily_rewards, 0)
        app.await { shown() is DailyRewardFragment }
        menu.performIdentifierAction(R.id.drawer_help, 0)
        app.await { shown() is HelpFragment }
        // Drops activities started earlier, so the peek below can only see the one the balance
        // item starts.
        shadowOf(host).clearNextStartedActivities()
        menu.performIdentifierAction(R.id.drawer_balance, 0)
        app.await { shadowOf(host).peekNextStartedActivity() != null }
        // Unlike daily rewards and help, the balance item starts InAppBillingActivity_ instead of
        // replacing the container's fragment.
        assertEquals(InAppBillingActivity_::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun openedScreensAllowOpenAppAdvertisingSaveTheWelcomeScreen() {
        val host = Robolectric.buildActivity(AppActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // The !! makes the test fail at once if the host did not register an AppStore.
        val store = AppActivityStoreHolder.findStore(AppStore::class.java)!!
        val shown = { host.supportFragmentManager.findFragmentById(R.id.container) }
        // The flag is read only after a first screen is in the container.
        app.await { shown() != null }
        assertTrue(store.state.isOpenAppAdvertiser)

        // Routing to Welcome is expected to turn the flag off.
        host.globalRouting.navigateTo(RouteScreen.Welcome)
        app.await { shown() is MainWelcomeFragment }
        assertFalse(store.state.isOpenAppAdvertiser)
    }
}
