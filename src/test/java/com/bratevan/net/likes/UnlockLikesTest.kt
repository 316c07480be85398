/*
 * Uses up the day's free likes on the server, then opens the sympathy game from the drawer and
 * likes Anna. This brings up UnlockLikesDialogFragment, whose state lives in an UnlockLikesStore
 * found through AppActivityStoreHolder. Pay is first tapped with no coins and must start
 * InAppBillingActivity_. Then the balance is raised, the profile refresh news is published, and
 * the store's inWallet is awaited before paying. Two pay actions go out back to back, and the test
 * checks that the price is taken once and that only one SpendCoins request reaches the server.
 */
package com.bratevan.net.likes

import android.content.Intent
import android.view.View
import android.widget.TextView
import belrevia.core.utils.di.general.AppActivityStoreHolder
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import belrevia.feature.unlock_likes.api.domain.UnlockLikesStore
import belrevia.feature.unlock_likes.impl.presentation.UnlockLikesDialogFragment
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.dialogs.click
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment
import com.bratevan.net.search.SearchTestSupport
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Member
import stubs.backend.handlers.ProfileState

/**
 * A like in the sympathy game past the day's free likes offers more likes for coins, on the
 * app's own graph: with too few coins the offer leads to the coins screen; with enough the stand-in
 * takes them, and the like goes through.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class UnlockLikesTest {

    private val t = SearchTestSupport()

    @After
    fun tearDown() = t.close()

    @Test
    fun unlockingLikesSendsToTheCoinsWhenTooFewThenSpendsThemAndTheLikeGoesThrough() {
        val anna = t.addMember("Anna", Member.FEMALE, 25)
        val profiles = ProfileState.of(t.server.state())
        // Records FREE_LIKES_PER_DAY likes to distinct ids from 10_000 upward, one per free like,
        // so the quota is already spent before Anna is liked.
        repeat(ProfileState.FREE_LIKES_PER_DAY) { profiles.like(t.me.id, 10_000 + it) }
        t.grantPermissions()

        val host = t.open(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        host.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.drawer_game_of_sympathy, 0)
        val game = { host.supportFragmentManager.findFragmentById(R.id.container) as? GameOfSympathyContainerFragment }
        assertTrue(t.await { game()?.view?.findViewById<TextView>(R.id.nameText)?.text?.startsWith("Anna") == true })

        // This like is past the quota, so it opens the offer instead of being sent.
        game()!!.requireView().findViewById<View>(R.id.likeButton).performClick()
        val offer = { game()!!.childFragmentManager.findFragmentByTag("UnlockLikesDialogFragment") as? UnlockLikesDialogFragment }
        val store = { AppActivityStoreHolder.findStore(UnlockLikesStore::class.java) }
        // Waits for both the visible dialog and the store's price, so the offer is loaded before
        // pay is tapped.
        assertTrue(t.await { offer()?.dialog?.isShowing == true && store()?.state?.price == ProfileState.UNLOCK_LIKES_PRICE })
        // The button text is formatted with the count of likes being bought, passed as a string.
        val pay = host.getString(R.string.unlock_likes_pay_button, ProfileState.UNLOCK_LIKES.toString())

        // No coins: the offer leads to the coins screen.
        shadowOf(host).clearNextStartedActivities()
        // With no coins, pay starts the coins screen rather than spending.
        click(host.window.decorView, pay)
        assertTrue(t.await { shadowOf(host).peekNextStartedActivity() != null })
        assertEquals(InAppBillingActivity_::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // Coins bought: the app hears of it and the offer takes them.
        t.me.coins = 25
        BrateVanApplication.getInstance().globalNewsDataSource.publish(NeedUpdateMyProfileDataNews())
        // The pay taps below run only once the store holds the new balance of 25.
        assertTrue(t.await { store()?.state?.inWallet == 25 })
        // A second tap before the answer sends no second payment.
        click(host.window.decorView, pay)
        // Sends a second PayLikes straight to the store, right behind the click and before the
        // server has answered the first.
        store()!!.accept(UnlockLikesStore.Intent.PayLikes)
        // The offer is dismissed once payment succeeds.
        assertTrue(t.await { offer() == null })
        // 25 minus UNLOCK_LIKES_PRICE, taken once despite the two pay actions.
        assertEquals(25 - ProfileState.UNLOCK_LIKES_PRICE, t.me.coins)

        // With likes unlocked, the same button now records the like on the server.
        game()!!.requireView().findViewById<View>(R.id.likeButton).performClick()
        assertTrue(t.await { profiles.likes(t.me.id, anna.id) })
        // Exactly one SpendCoins request arrived for both pay actions.
        assertEquals(1, t.server.requests("MemberSpendCoins", "SpendCoins").size)
    }
}
