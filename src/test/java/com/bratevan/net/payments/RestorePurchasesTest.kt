package com.bratevan.net.payments

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.android.vending.billing.GooglePlayBilling
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.R
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.rest.RestService
import com.bratevan.net.ui.activities.settings.SettingsAboutMemberActivity_
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * "Restore purchases" on About my account (as the settings hub routes it) sends the server
 * every purchase Google Play holds (none unless a test made one); the server grants what was paid
 * for, and the screen says what was restored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class RestorePurchasesTest {

    private val app = PaymentsTestSupport()

    @After
    fun tearDown() = app.close()

    /** Taps "Restore purchases" and returns the message the screen shows at the end. */
    private fun restore(): String {
        val intent = Screens.memberInfoScreen().createIntent(app.context)
        val screen = Robolectric.buildActivity(SettingsAboutMemberActivity_::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val message = { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        app.await { !message().isNullOrEmpty() }
        return message()!!
    }

    @Test
    fun aHeldPurchaseIsConfirmedAndGranted() {
        app.payments.addCoinsPlan(31, "coins_100", "100 coins", 100, 20, "$1.99")
        GooglePlayBilling.offer("inapp", "coins_100", "100 coins", "$1.99", 1_990_000, "USD", null, null)
        // Google Play took the payment, but the app closed before the server confirmed it.
        val prepareId = RestService.getInstance().taskCreateTransaction(31, "balance").execute().body()!!.prepareId
        GooglePlayBilling.hold("inapp", "coins_100", prepareId.toString())

        assertEquals("Restored:\n100 coins", restore())
        assertEquals(prepareId.toString(), app.server.lastRequest("MemberPayments", "ConfirmTransactionAndroid").field("prepare_id"))
        assertEquals(120, app.member.coins)
        assertEquals(120, BrateVanApplication.getUserCommand().balance)
    }

    @Test
    fun withNothingHeldNothingIsSent() {
        assertEquals("There are no purchases to restore", restore())
        assertNull(app.server.requests().firstOrNull { it.task() == "ConfirmTransactionAndroid" })
    }
}
