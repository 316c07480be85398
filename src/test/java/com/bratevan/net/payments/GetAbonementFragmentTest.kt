/*
 * Opens the subscription screen from the drawer header's buy button on the main host activity. It
 * finds the Compose buy button by walking the semantics tree and fires its click action directly.
 * It buys twice: first without payment, checking the toast, the transaction request and that
 * nothing was granted; then after payNextPurchase, checking the confirm request, the transaction
 * record, the member's subscription and the snackbar.
 */
package com.bratevan.net.payments

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import belrevia.feature.get_abonement.impl.presentation.GetAbonementFragment
import com.android.vending.billing.GooglePlayBilling
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.impl.presentation.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The G3 subscription screen, opened by the main host's drawer button, lists the server's plans. Google Play's stand-in takes no payment, so a
 * purchase ends unpaid with nothing granted; once a test pays it, the server confirms the receipt
 * and grants the subscription.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class GetAbonementFragmentTest {

    private val app = PaymentsTestSupport()

    @After
    fun tearDown() = app.close()

    /** The clickable node of [screen] whose text is [text], as the member sees it. */
    private fun button(screen: GetAbonementFragment?, text: String): SemanticsNode? {
        // Expects the fragment's root to be a ViewGroup whose first child is the Compose root. Any
        // step that does not match returns null, so await keeps polling until the content is
        // composed.
        val compose = (screen?.view as? ViewGroup)?.getChildAt(0) as? ViewRootForTest ?: return null
        // Searches depth first. A node matches when it has a click action and its text parts,
        // joined with spaces, equal the text. For example, a row with texts "1 month" and "$9.90"
        // gives "1 month $9.90". Otherwise the first match among its children is returned.
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } == text) n
            else n.children.firstNotNullOfOrNull(::find)
        return find(compose.semanticsOwner.rootSemanticsNode)
    }

    @Test
    fun anUnpaidPurchaseGrantsNothingAndAPaidOneIsConfirmedByTheServer() {
        app.payments.addAbonementPlan(11, "subs_1m", "1 month", 1, "$9.90", "$9.90", 0, false)
        GooglePlayBilling.offer("subs", "subs_1m", "1 month", "$9.90", 9_900_000, "USD", "P1M", null)
        val host = Robolectric.buildActivity(AppActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // The drawer header's buy button.
        host.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navigation_view)
            .getHeaderView(0).findViewById<android.view.View>(R.id.buy_abonement_button).performClick()
        // A lambda so the fragment is looked up again on each use; it is absent until the drawer
        // button's transaction has run.
        val screen = { host.supportFragmentManager.findFragmentById(R.id.container) as? GetAbonementFragment }
        // Calls the button's semantics click action instead of sending a touch. The `!!` fails if
        // the button is not on screen.
        val buy = { button(screen(), "1 month $9.90")!!.config[SemanticsActions.OnClick].action!!.invoke() }
        app.await { button(screen(), "1 month $9.90") != null }

        buy()
        app.await { ShadowToast.getTextOfLatestToast() != null }
        // With no payment set, the purchase ends with this cancel message shown as a toast.
        assertEquals("User canceled. (response: User cancelled)", ShadowToast.getTextOfLatestToast())
        // The server transaction for plan 11 was still created before the purchase failed.
        assertEquals("11", app.server.lastRequest("MemberPayments", "CreateTransaction").field("plan_id"))
        assertNull(app.server.requests().firstOrNull { it.task() == "ConfirmTransactionAndroid" })
        assertFalse(app.member.abonement)

        // Payment is arranged before the second tap, which reuses the same button.
        GooglePlayBilling.payNextPurchase()
        buy()
        app.await { app.member.abonement }
        // The prepare_id comes from the creation answer as a string. It is compared with the
        // confirm request's field and then used, as an Int, as the key into the transactions.
        val prepareId = app.server.lastRequest("MemberPayments", "CreateTransaction").answer().get("prepare_id").asString
        assertEquals(prepareId, app.server.lastRequest("MemberPayments", "ConfirmTransactionAndroid").field("prepare_id"))
        assertTrue(app.payments.transactions[prepareId.toInt()]!!.confirmed())
        // The snackbar text view has the Material library's id, and it is looked up again on each
        // poll.
        app.await { host.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Your subscription is active" }
    }
}
