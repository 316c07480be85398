/*
 * Tests the daily reward, wheel of fortune and invite friends fragments built from Screens in a
 * bare FragmentActivity with the application's own graph. Each test drives its fragment through
 * the event flow the fragment exposes and reads the fragment's model state. PaymentsTestSupport
 * supplies the server, member and await. A test polls the model until it has loaded, emits an
 * event with tryEmit, then checks the member's coins, the server's request log or the clipboard.
 * tearDown destroys the host and clears the billing holder's component, so the next test starts
 * without one.
 */
package com.bratevan.net.paid

import android.content.ClipboardManager
import androidx.fragment.app.Fragment
import belrevia.feature.daily_reward.impl.presentation.invite.InviteFriendsFragment
import belrevia.feature.inapp_billing.impl.di.InAppBillingFeatureComponentHolder
import belrevia.feature.daily_reward.impl.presentation.invite.InviteFriendsView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import belrevia.feature.daily_reward.impl.presentation.DailyRewardFragment
import belrevia.feature.daily_reward.impl.presentation.DailyRewardView
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneFragment
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneView
import com.bratevan.net.R
import com.bratevan.net.payments.PaymentsTestSupport
import com.bratevan.net.presentation.main.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.handlers.PaidServicesState

/**
 * The G3 screens as Screens.dailyRewardsScreen / wheelOfFortuneScreen build them, in
 * the real application's graph: the day's reward is credited once a day on the stand-in, and a free
 * spin of the wheel is drawn and credited there. Invite friends shows the member's link from
 * the stand-in and copies it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.bratevan.net.BrateVanApplication_::class)
class FreeCoinsTest {

    private val t = PaymentsTestSupport()
    /**
     * Assigned by show and destroyed in tearDown, so every test must show a fragment first.
     */
    private lateinit var host: ActivityController<FragmentActivity>

    @After
    fun tearDown() {
        host.pause().stop().destroy()
        t.close()
        // The billing feature's holder is process-wide: the next test's application builds its own.
        InAppBillingFeatureComponentHolder::class.java.getDeclaredField("component")
            .apply { isAccessible = true }.set(InAppBillingFeatureComponentHolder, null)
    }

    private fun <F : Fragment> show(fragment: F): F {
        host = Robolectric.buildActivity(FragmentActivity::class.java)
        host.get().setTheme(R.style.AppTheme)
        host.setup()
        // commitNow creates the fragment's view before show returns, so the model can be polled
        // right away.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theDailyRewardIsTakenOnceADay() {
        // Starting from zero coins makes the balance after the take equal to exactly the first
        // daily amount.
        t.member.coins = 0
        val screen = show(Screens.dailyRewardsScreen().createFragment(FragmentFactory()) as DailyRewardFragment)
        // The take event is emitted only once the initial status is Success.
        t.await { screen.modelState.value.initialStatus is DailyRewardView.Model.InitialStatus.Success }

        screen.intents.tryEmit(DailyRewardView.Event.ClickGetRewardButton)
        t.await { t.server.requests("MemberGetCoins", "TakeDailyReward").isNotEmpty() }
        t.await { t.member.coins == PaidServicesState.DAILY_COINS[0] }

        // The screen then shows the server's time of the next one, and a second take gives nothing.
        t.await { (screen.modelState.value.initialStatus as? DailyRewardView.Model.InitialStatus.Success)?.nextRewardTime ?: 0 > System.currentTimeMillis() }
        screen.intents.tryEmit(DailyRewardView.Event.ClickGetRewardButton)
        // A second take gives nothing to wait for, so 500 ms of wall time pass before the coins
        // are checked unchanged.
        val end = System.currentTimeMillis() + 500
        t.await { System.currentTimeMillis() > end }
        assertEquals(PaidServicesState.DAILY_COINS[0], t.member.coins)
    }

    @Test
    fun aFreeSpinIsDrawnAndCreditedOnTheServer() {
        val screen = show(Screens.wheelOfFortuneScreen().createFragment(FragmentFactory()) as WheelFortuneFragment)
        t.await { screen.model.value.initStatus is WheelFortuneView.Model.InitStatus.Success }
        // The spin button reads Free before spinning, so the spin costs no coins.
        assertEquals(WheelFortuneView.Model.SpinButtonType.Free, screen.model.value.spinButtonType)

        screen.events.tryEmit(WheelFortuneView.Event.ClickSpinButton)
        t.await { screen.model.value.spinStatus is WheelFortuneView.Model.SpinStatus.Success }
        // One request on the earning endpoint and none on the spending one shows the spin was
        // taken free.
        assertEquals(1, t.server.requests("MemberGetCoins", "SpinWheelOfFortune").size)
        assertEquals(0, t.server.requests("MemberSpendCoins", "SpinWheelOfFortune").size)
    }

    @Test
    fun inviteFriendsShowsAndCopiesTheMembersLink() {
        val screen = show(Screens.inviteFriendsScreen().createFragment(FragmentFactory()) as InviteFriendsFragment)
        // The link stays empty until the server's answer arrives.
        t.await { screen.modelState.value.link.isNotEmpty() }
        assertTrue(screen.modelState.value.link.endsWith("/invite/" + t.member.id))

        screen.viewEvents.tryEmit(InviteFriendsView.Event.ClickCopyLinkButton)
        val clipboard = t.context.getSystemService(ClipboardManager::class.java)
        // The copy may land after tryEmit returns, so the clipboard is polled until it holds a
        // clip.
        t.await { clipboard.primaryClip != null }
        assertEquals(screen.modelState.value.link, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
