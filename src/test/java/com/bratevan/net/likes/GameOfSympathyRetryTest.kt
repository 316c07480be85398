/*
 * Adds two members and installs a server guard that answers GetVoteProfileRandom with a system
 * error while the local down flag is true. This makes the game, opened from the drawer, land on
 * GameOfSympathyErrorFragment. The member's coins are then raised on the server, and the profile
 * refresh news is published and awaited through MyProfileFeatureComponentHolder. Only after that
 * is the guard lifted and Retry tapped. The lambdas look the container fragment up again on each
 * call, so every check sees the current fragment and its children.
 */
package com.bratevan.net.likes

import android.content.Intent
import android.view.View
import android.widget.TextView
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import belrevia.feature.my_profile_impl.data.di.MyProfileFeatureComponentHolder
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.dialogs.texts
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyErrorFragment
import com.bratevan.net.search.SearchTestSupport
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Answers
import stubs.backend.Member
import stubs.backend.handlers.LikesState

/**
 * The G3 sympathy game tried again after its members failed to load. (The feature holders and Compose
 * keep their state for the process, so a second start of the game has a test class, a JVM, of its own.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class GameOfSympathyRetryTest {

    private val t = SearchTestSupport()

    @After
    fun tearDown() = t.close()

    /** Coins bought while the game shows its error are still counted once the player retries. */
    @Test
    fun aRetryKeepsTheCoinsBoughtMeanwhile() {
        t.addMember("Anna", Member.FEMALE, 25)
        t.addMember("Carla", Member.FEMALE, 26)
        var down = true
        // A null answer lets the request through to its normal handler, and the guard reads down
        // at each request, so clearing it later takes effect.
        t.server.tasks().guard { r -> if (down && r.task() == "GetVoteProfileRandom") Answers.systemError("down", "Try later") else null }
        t.grantPermissions()

        val host = t.open(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        host.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.drawer_game_of_sympathy, 0)
        val game = { host.supportFragmentManager.findFragmentById(R.id.container) as? GameOfSympathyContainerFragment }
        // Compares only the start of the name text, and is false while the game or its view is
        // absent.
        val shows = { name: String -> game()?.view?.findViewById<TextView>(R.id.nameText)?.text?.startsWith(name) == true }
        val tap = { id: Int -> game()!!.requireView().findViewById<View>(id).performClick() }
        val errorScreen = { game()?.childFragmentManager?.findFragmentById(R.id.game_of_sympathy_child_container) as? GameOfSympathyErrorFragment }
        assertTrue(t.await { errorScreen()?.view != null })

        t.me.coins = 12
        BrateVanApplication.getInstance().globalNewsDataSource.publish(NeedUpdateMyProfileDataNews())
        // Waits until the app's own profile reports 12 coins, so the retry starts after the new
        // balance has arrived.
        assertTrue(t.await { MyProfileFeatureComponentHolder.get().myProfileDataSource.getMyProfile().coins == 12 })
        // From here GetVoteProfileRandom is answered normally.
        down = false
        // Finds the retry control by its visible text, and first() fails the test if none is
        // found.
        val retry = ArrayList<View>().also { errorScreen()!!.requireView().findViewsWithText(it, host.getString(R.string.retry), View.FIND_VIEWS_WITH_TEXT) }
        retry.first().performClick()
        assertTrue(t.await { shows("Anna") })
        // Skipping Anna leaves a member to go back to.
        tap(R.id.dislikeButton)
        assertTrue(t.await { shows("Carla") })

        tap(R.id.backButton)
        // With 12 coins, going back is expected to offer payment of GO_BACK_PRICE rather than the
        // get-coins offer.
        val pay = host.getString(R.string.likes_go_back_pay, LikesState.GO_BACK_PRICE)
        assertTrue(t.await { pay in texts(host.window.decorView) })
    }
}
