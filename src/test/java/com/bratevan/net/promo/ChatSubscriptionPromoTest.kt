package com.bratevan.net.promo

import belrevia.feature.get_abonement.impl.presentation.GetAbonementFragment
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.dialogs.waitUntil
import com.bratevan.net.presentation.main.chat.ChatFragment
import il.co.dateland.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * In a chat that only subscribers may write in, the G3 chat's buy-subscription button
 * (PromoTarget.Abonement) opens the subscription screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class ChatSubscriptionPromoTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own server and
     * signed-in member; tearDown closes them.
     */
    private val p = PromoTestSupport()

    @After
    fun tearDown() = p.close()

    @Test
    fun theChatsBuySubscriptionButtonOpensTheSubscriptionScreen() {
        // Set before the launcher starts, so the chat with Bob is limited to subscribers when it
        // opens.
        p.chat.subscribersOnly.add(p.t.member.id)
        p.messagesFromLauncher()
        p.tap("dialog_${p.bob.id}")
        val buy = p.t.context.getString(R.string.common_buttons_buy_subscription)
        // Waits for both the ChatFragment and the button's localized text, so the tap below finds
        // the button.
        waitUntil("the chat", p::screen) { p.shown() is ChatFragment && buy in p.screen() }
        p.tap(buy)
        // Only the type of the fragment now in the container is checked.
        waitUntil("the subscription screen", p::screen) { p.shown() is GetAbonementFragment }
    }
}
