package com.bratevan.net.popups

import belrevia.feature.popups.impl.PopupsService
import com.android.vending.billing.GooglePlayBilling
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.payments.PaymentsTestSupport
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupActivityBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import stubs.backend.handlers.FeaturesHandler

/**
 * Each trial-tariff design the server's popup opens from the launcher shows the tariffs
 * with the prices the stand-in server holds; buying one opens a server transaction and goes to
 * Google Play, whose stand-in answers unpaid, so nothing is confirmed or granted and the offer
 * stays. Only when the test has Google Play pay is the purchase confirmed, granted and the offer
 * closed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class TrialTariffDesignsTest {

    private val app = PaymentsTestSupport()
    private val features = FeaturesHandler.of(app.server.state())
    private var popups: ServiceController<PopupsService>? = null

    init {
        // The offers animate for as long as they show: frames advance only when a test waits.
        ShadowChoreographer.setPaused(true)
        listOf("subs.month" to "$9.99", "subs.quarter" to "$19.99", "subs.year" to "$49.99").forEach { (sku, price) ->
            GooglePlayBilling.offer(GooglePlayBilling.ITEM_TYPE_SUBS, sku, sku, price, 0, "USD", null, null)
        }
        app.payments.addAbonementPlan(11, "subs.month", "month", 1, "$9.99", "$9.99", 3, false)
        app.payments.addAbonementPlan(12, "subs.quarter", "months", 3, "$19.99", "$6.66", 0, true)
        app.payments.addAbonementPlan(13, "subs.year", "months", 12, "$49.99", "$4.16", 0, false)
        // The app asks for the next popup as soon as an offer closes.
        features.popupRefreshTimeout = 0
    }

    @After
    fun tearDown() = app.close()

    /** The server's next popup, of design [designId], as the popups service opens it. */
    private fun next(designId: Int): TrialTariffPopupActivityBase<*, *> {
        features.addPopup(app.member, 100 + designId, designId, "trial_tariff_delayed")
        popups = startedPopupsService(popups)
        val intent = startedActivity { it.hasExtra(PopupsService.DESIGN_ID) }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<out TrialTariffPopupActivityBase<*, *>>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    @Test
    fun eachDesignShowsTheServersPricesAndBuyingEndsUnpaid() {
        launch()
        // Designs 1, 9 and 10 show the subscription slides (IabOnBoardingView), whose data binding
        // needs the app module's binding mapper in the build.
        for (designId in listOf(2, 3, 4, 5, 6, 7, 8)) {
            val screen = next(designId)
            val single = designId in setOf(1, 2, 3, 4, 6, 9)
            val prices = if (single) listOf("$9.99") else listOf("$9.99", "$6.66", "$4.16")
            val texts = { screen.window.decorView.shownTexts().joinToString(" | ") }
            waitFor(what = { "design $designId: ${texts()}" }) { prices.all { it in texts() } }

            screen.onPurchaseClick()
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("design $designId", if (single) "11" else "12",
                app.server.lastRequest("MemberPayments", "CreateTransaction").field("plan_id"))
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("User canceled."))
            ShadowToast.reset()
            assertFalse(screen.isFinishing)
            // Closed by the member: the app asks the server for its next popup.
            screen.finish()
        }
        assertTrue(app.payments.transactions.values.none { it.confirmed() })
        assertTrue(app.payments.paidTill.isEmpty())

        GooglePlayBilling.payNextPurchase()
        val screen = next(2)
        waitFor { "$9.99" in screen.window.decorView.shownTexts().joinToString() }
        screen.onPurchaseClick()
        waitFor { screen.isFinishing }
        assertTrue(app.member.id in app.payments.paidTill)
    }
}
