package com.bratevan.net.payments

import android.app.Application
import com.android.vending.billing.GooglePlayBilling
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.rest.RestService
import com.bratevan.net.services.ConfirmTransactionService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Purchases re-confirmed later. The purchase screen schedules ConfirmTransactionService when
 * a paid purchase could not be confirmed; the job sends the server every purchase Google Play holds
 * (none unless a test made one), and the server grants what was paid for once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class ConfirmTransactionServiceTest {

    private val app = PaymentsTestSupport()

    @After
    fun tearDown() = app.close()

    private fun runScheduledJob() {
        ConfirmTransactionService.scheduleRepeat(app.context)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        val started = shadowOf(app.context as Application).nextStartedService
        Robolectric.buildService(ConfirmTransactionService::class.java, started).create().startCommand(0, 1)
    }

    @Test
    fun aHeldPurchaseIsConfirmedOnceAndConsumed() {
        app.payments.addCoinsPlan(31, "coins_100", "100 coins", 100, 20, "$1.99")
        GooglePlayBilling.offer("inapp", "coins_100", "100 coins", "$1.99", 1_990_000, "USD", null, null)
        // The app prepared the purchase and Google Play took the payment, but the app closed before
        // confirming it.
        val prepareId = RestService.getInstance().taskCreateTransaction(31, "balance").execute().body()!!.prepareId
        GooglePlayBilling.hold("inapp", "coins_100", prepareId.toString())

        runScheduledJob()

        app.await { GooglePlayBilling.purchases("inapp").isEmpty() }
        assertEquals(prepareId.toString(), app.server.lastRequest("MemberPayments", "ConfirmTransactionAndroid").field("prepare_id"))
        assertEquals(120, app.member.coins)
        assertEquals(120, BrateVanApplication.getUserCommand().balance)
        assertTrue(app.payments.transactions[prepareId]!!.confirmed())
    }

    @Test
    fun withNothingHeldNothingIsSent() {
        runScheduledJob()
        Thread.sleep(300)

        assertNull(app.server.requests().firstOrNull { it.task() == "ConfirmTransactionAndroid" })
        assertEquals(0, app.member.coins)
    }
}
