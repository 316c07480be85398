/*
 * Before each test, two subscription plans are added to the server with matching Google Play
 * offers. The purchase screen is then opened in SUBS mode, the test waits for both rows, and the
 * list is laid out at 1080x1920. The tests read rows by adapter position, so row 0 is plan 11 (one
 * month) and row 1 is plan 12 (six months). One test buys without payment and expects nothing
 * granted; the other sets payment first and expects the server to confirm and grant.
 */
package com.bratevan.net.payments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.vending.billing.GooglePlayBilling
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.R
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The purchase screen as the paywalls open it (subscriptions). It lists the plans the server
 * sells at Google Play's prices; Google Play's stand-in takes no payment, so buying ends unpaid and
 * nothing is granted; once a test pays the purchase, the server confirms it and grants the plan.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class InAppBillingActivityTest {

    /**
     * Made fresh for each test instance, so the server and the Google Play offers set in
     * openSubscriptions belong to that test alone.
     */
    private val app = PaymentsTestSupport()
    /**
     * Both are set in openSubscriptions, which runs before every test.
     */
    private lateinit var screen: InAppBillingActivity_
    private lateinit var list: RecyclerView

    @Before
    fun openSubscriptions() {
        app.payments.addAbonementPlan(11, "subs_1m", "1 month", 1, "$9.90", "$9.90", 0, false)
        app.payments.addAbonementPlan(12, "subs_6m", "6 months", 6, "$39.90", "$6.65", 0, true)
        GooglePlayBilling.offer("subs", "subs_1m", "1 month", "$9.90", 9_900_000, "USD", "P1M", null)
        GooglePlayBilling.offer("subs", "subs_6m", "6 months", "$39.90", 39_900_000, "USD", "P6M", null)
        val intent = InAppBillingActivity_.intent(app.context).mode(InAppBillingPresenter.Mode.SUBS).get()
        screen = Robolectric.buildActivity(InAppBillingActivity_::class.java, intent).setup().get()
        list = screen.findViewById(R.id.recycler_view)
        // Two items means both server plans have loaded with their Google Play prices.
        app.await { list.adapter?.itemCount == 2 }
        // findViewHolderForAdapterPosition returns only laid-out children, so without this measure
        // and layout row() would find no holder and its `!!` would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    @After
    fun tearDown() = app.close()

    /**
     * Throws when no view holder is laid out at that position.
     */
    private fun row(position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun listsThePlansOfTheServerAtGooglePlaysPrices() {
        assertEquals("1 month", text(row(0), R.id.title_text))
        assertEquals("6 months", text(row(1), R.id.title_text))
        // The screen shortens Google Play's price texts to one decimal.
        assertEquals("$9.9", text(row(0), R.id.buy_button))
        // For example, "$39.90" loses its trailing zero and becomes "$39.9".
        assertEquals("$39.9", text(row(1), R.id.buy_button))
        // The price request tells the server which payment method to price for.
        assertEquals("android", app.server.lastRequest("MemberPayments", "GetAbonementPrices").field("payment_method"))
    }

    @Test
    fun anUnpaidPurchaseGrantsNothing() {
        // Row 1 is the six-month plan, so the transaction should name plan 12.
        row(1).performClick()

        app.await { app.server.requests("MemberPayments", "CreateTransaction").isNotEmpty() }
        // Gives the purchase flow time to run on past the created transaction before the checks
        // that nothing was confirmed.
        Thread.sleep(300)
        app.await { true }
        assertEquals("12", app.server.lastRequest("MemberPayments", "CreateTransaction").field("plan_id"))
        assertNull(app.server.requests().firstOrNull { it.task() == "ConfirmTransactionAndroid" })
        assertFalse(app.member.abonement)
        // The app's user command still reports the subscription as closed.
        assertTrue(BrateVanApplication.getUserCommand().abonementIsClosed())
        // The screen stays open when the purchase is not paid.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aPaidPurchaseIsConfirmedByTheServerWhichGrantsIt() {
        // Must come before the click so that this purchase is the one that is paid.
        GooglePlayBilling.payNextPurchase()

        row(0).performClick()

        // The screen finishing is the signal that the paid flow has ended.
        app.await { screen.isFinishing }
        assertTrue(app.member.abonement)
        assertTrue(BrateVanApplication.getUserCommand().getAbonement())
        val confirm = app.server.lastRequest("MemberPayments", "ConfirmTransactionAndroid")
        // The confirm request carries the same prepare_id the server returned when the transaction
        // was created.
        assertEquals(app.server.lastRequest("MemberPayments", "CreateTransaction").answer().get("prepare_id").asString, confirm.field("prepare_id"))
    }
}
