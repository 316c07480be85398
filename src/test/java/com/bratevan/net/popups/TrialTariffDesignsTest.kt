package com.bratevan.net.popups

import android.app.Activity
import android.content.Intent
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupActivityBase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import stubs.backend.handlers.FeaturesHandler
import stubs.backend.handlers.PopupsHandler

/**
 * Job 54: each trial-tariff design a paywall popup opens shows the tariffs with the prices the
 * stand-in server holds; buying one opens a server transaction and goes to Google Play billing,
 * whose stand-in answers unpaid, so nothing is confirmed or granted and the offer stays.
 */
@RunWith(RobolectricTestRunner::class)
class TrialTariffDesignsTest {

    private val app = PopupsTestApp(BackendServer.start(0))
    private val payments = PopupsHandler.of(app.server.state())

    init {
        payments.addPlan(11, "subs.month", "month", 1, "$9.99", "$9.99", 3, false)
        payments.addPlan(12, "subs.quarter", "months", 3, "$19.99", "$6.66", 0, true)
        payments.addPlan(13, "subs.year", "months", 12, "$49.99", "$4.16", 0, false)
    }

    @After
    fun tearDown() = app.close()

    /** Opens design [designId] as the paywall does for the server's paywall popup. */
    private fun open(designId: Int): TrialTariffPopupActivityBase<*, *> {
        FeaturesHandler.of(app.server.state()).addPopup(app.member, 100 + designId, designId, "trial_tariff_delayed")
        assertTrue(runBlocking { app.popups.popupsRepository.getPopup() } is ApiResult.Success)
        val front = Robolectric.buildActivity(Activity::class.java).setup().get()
        app.popups.popupStarter.show { error("no paywall popup") }
        val intent: Intent = shadowOf(front).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<out TrialTariffPopupActivityBase<*, *>>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    @Test
    fun eachDesignShowsTheServersPricesAndBuyingEndsUnpaid() {
        app.profiles.refreshProfile()
        waitFor { app.profiles.getMyProfile().memberId == app.member.id }
        for (designId in listOf(2, 3, 4, 5, 6, 7, 8)) {
            val screen = open(designId)
            val single = designId in setOf(1, 2, 3, 4, 6, 9)
            val prices = if (single) listOf("$9.99") else listOf("$9.99", "$6.66", "$4.16")
            val texts = { screen.window.decorView.shownTexts().joinToString(" | ") }
            waitFor(what = { "design $designId: ${texts()}" }) { prices.all { it in texts() } }

            screen.onPurchaseClick()
            val plan = if (single) "11" else "12"
            waitFor { ShadowToast.getTextOfLatestToast() == BelreviaBilling.BILLING_UNAVAILABLE }
            assertEquals("design $designId", plan, app.server.lastRequest("MemberPayments", "CreateTransaction").field("plan_id"))
            ShadowToast.reset()
            assertFalse(screen.isFinishing)
        }
        assertTrue(payments.transactions.values.none { it.confirmed })
        assertTrue(payments.subscriptions.isEmpty())
    }
}
