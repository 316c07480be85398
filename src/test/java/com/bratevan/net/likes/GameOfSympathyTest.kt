package com.bratevan.net.likes

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.dialogs.click
import com.bratevan.net.dialogs.texts
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.mvp.models.user.User
import com.bratevan.net.presentation.innernotifications.InnerNotificationService_
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyOverFragment
import com.bratevan.net.search.SearchTestSupport
import com.bratevan.net.ui.activities.MainActivity_
import com.bratevan.net.ui.fragments.main.GameOfSympathyFragment_
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Member
import stubs.backend.MemberJson
import stubs.backend.handlers.LikesState
import stubs.backend.handlers.ProfileState

/**
 * The G3 sympathy game from the launcher's drawer: members one by one, a skip stored on the stand-in,
 * going back to the member skipped costs coins (too few lead to the coins screen), and a like back is
 * a match, after which the game is over. The old host's G1 game shows members to a member with no saved criteria.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class GameOfSympathyTest {

    private val t = SearchTestSupport()

    @After
    fun tearDown() = t.close()

    @Test
    fun skipGoingBackForCoinsAndALikeBackIsAMatch() {
        val anna = t.addMember("Anna", Member.FEMALE, 25)
        val carla = t.addMember("Carla", Member.FEMALE, 26)
        val profiles = ProfileState.of(t.server.state())
        profiles.like(carla.id, t.me.id)
        t.grantPermissions()

        val host = t.open(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        host.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.drawer_game_of_sympathy, 0)
        val game = { host.supportFragmentManager.findFragmentById(R.id.container) as? GameOfSympathyContainerFragment }
        val shows = { name: String -> game()?.view?.findViewById<TextView>(R.id.nameText)?.text?.startsWith(name) == true }
        val tap = { id: Int -> game()!!.requireView().findViewById<View>(id).performClick() }
        val root = host.window.decorView
        assertTrue(t.await { shows("Anna") })

        tap(R.id.dislikeButton)
        assertTrue(t.await { shows("Carla") })
        assertTrue(profiles.voted(t.me.id, anna.id))
        assertFalse(profiles.likes(t.me.id, anna.id))

        // No coins: going back leads to the coins screen.
        tap(R.id.backButton)
        val getCoins = host.getString(R.string.likes_get_coins)
        assertTrue(t.await { getCoins in texts(root) })
        shadowOf(host).clearNextStartedActivities()
        click(root, getCoins)
        assertTrue(t.await { shadowOf(host).peekNextStartedActivity() != null })
        assertEquals(InAppBillingActivity_::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // Coins bought: the stand-in takes the price and Anna is back.
        t.me.coins = 12
        BrateVanApplication.getInstance().globalNewsDataSource.publish(NeedUpdateMyProfileDataNews())
        tap(R.id.backButton)
        val pay = host.getString(R.string.likes_go_back_pay, LikesState.GO_BACK_PRICE)
        assertTrue(t.await { pay in texts(root) })
        click(root, pay)
        assertTrue(t.await { shows("Anna") })
        assertEquals(12 - LikesState.GO_BACK_PRICE, t.me.coins)

        // Anna liked this time, then Carla, who liked the member: a match, and the game is over.
        tap(R.id.likeButton)
        assertTrue(t.await { shows("Carla") })
        assertTrue(profiles.likes(t.me.id, anna.id))
        tap(R.id.likeButton)
        val match = { game()!!.childFragmentManager.findFragmentByTag("SympathyMatchDialogFragment") }
        assertTrue(t.await { match()?.view != null })
        assertTrue(profiles.likes(t.me.id, carla.id))
        match()!!.requireView().findViewById<View>(R.id.continue_button).performClick()
        assertTrue(t.await { game()!!.childFragmentManager.findFragmentById(R.id.game_of_sympathy_child_container) is GameOfSympathyOverFragment })
    }

    /** The game-over screen, made again by the system (a rotation), still shows its message. */
    @Test
    fun theGameOverScreenKeepsItsMessageWhenMadeAgain() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GameOfSympathyOverFragment.newInstance("No one new nearby", false)).commitNow()
        host.recreate()
        val over = host.get().supportFragmentManager.findFragmentById(android.R.id.content)!!
        assertTrue("No one new nearby" in t.texts(over.requireView()))
    }

    /** The old host's bottom bar "Her or not" (G1), for a member who never saved search criteria: look_gender 0 is the other gender. */
    @Test
    fun theOldHostsGameShowsMembersWithNoSavedCriteria() {
        t.addMember("Zoe", Member.FEMALE, 25)
        BrateVanApplication.getUserCommand().setUser(Gson().fromJson(MemberJson.user(t.me), User::class.java), "test")
        t.grantPermissions()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, InnerNotificationService_::class.java), Binder())
        val host = t.open(MainActivity_::class.java, MainActivity_.intent(app).get())
        host.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.bottom_bar_game_of_sympathy
        val game = { host.supportFragmentManager.findFragmentById(R.id.main_container) as? GameOfSympathyFragment_ }
        assertTrue(t.await { game()?.view?.findViewById<TextView>(R.id.name_text)?.text?.startsWith("Zoe") == true })
        assertEquals("0", t.server.lastRequest("LikeOrNot", "GetVoteProfileRandom")!!.field("look_gender"))
    }
}
