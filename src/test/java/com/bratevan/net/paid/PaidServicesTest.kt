package com.bratevan.net.paid

import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.R
import com.bratevan.net.mvp.models.user.User
import com.bratevan.net.payments.PaymentsTestSupport
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_
import com.bratevan.net.ui.fragments.main.TopMemberDialogFragment_
import com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberDialogFragment_
import com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberDialogFragment_
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.MemberJson

/**
 * The highlight ("bold") dialog, shown as the guests / contacts / profile screens show it,
 * lists the stand-in's prices; with enough coins the chosen one is bought on the stand-in (the coins
 * drop), without enough the button opens the coins purchase. The incognito dialog likewise. The raise-to-top dialog shows
 * the stand-in's price and buys the bounce for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.bratevan.net.BrateVanApplication_::class)
class PaidServicesTest {

    private val t = PaymentsTestSupport()
    private lateinit var host: ActivityController<FragmentActivity>

    @After
    fun tearDown() {
        host.pause().stop().destroy()
        t.close()
    }

    /** A host screen, with the member's coins known to the app as after loading the profile. */
    private fun host(): androidx.fragment.app.FragmentManager {
        BrateVanApplication.getUserCommand().setUser(Gson().fromJson(MemberJson.user(t.member).toString(), User::class.java), "test")
        host = Robolectric.buildActivity(FragmentActivity::class.java)
        host.get().setTheme(R.style.AppTheme)
        host.setup()
        return host.get().supportFragmentManager
    }

    /** Opens the dialog, picks the first price and returns the confirm page's action button. */
    private fun pickFirstPrice(
        dialogFragment: androidx.fragment.app.DialogFragment = BoldMemberDialogFragment_.builder().build()
    ): android.view.View {
        val fm = host()
        dialogFragment.show(fm, "paid")
        t.await { fm.findFragmentByTag("paid")?.view?.findViewById<ListView>(R.id.service_prices_list_view)?.adapter?.count ?: 0 > 0 }
        val dialog = fm.findFragmentByTag("paid")!!.requireView()
        val list = dialog.findViewById<ListView>(R.id.service_prices_list_view)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        t.await { dialog.findViewById<TextView>(R.id.value_price_text) != null }
        return dialog.findViewById(R.id.action_button)
    }

    @Test
    fun enoughCoinsBuysTheHighlightOnTheServer() {
        t.member.coins = 50
        pickFirstPrice().performClick()
        t.await { t.server.requests("MemberProfile", "MakeBold").isNotEmpty() }
        assertEquals("11", t.server.lastRequest("MemberProfile", "MakeBold").field("service_id"))
        t.await { BrateVanApplication.getUserCommand().balance == 30 }
        assertEquals(30, t.member.coins)
    }

    @Test
    fun enoughCoinsBuysIncognitoOnTheServer() {
        t.member.coins = 50
        pickFirstPrice(InvisibleMemberDialogFragment_()).performClick()
        // The stand-in logs a request before it answers it: wait for the coins it takes too.
        t.await { t.server.requests("MemberProfile", "MakeInvisible").isNotEmpty() && t.member.coins == 20 }
        assertEquals("21", t.server.lastRequest("MemberProfile", "MakeInvisible").field("service_id"))
    }

    @Test
    fun tooFewCoinsOpensTheCoinsPurchase() {
        t.member.coins = 5
        pickFirstPrice().performClick()
        val started = shadowOf(host.get()).nextStartedActivity
        assertEquals(InAppBillingActivity_::class.java.name, started.component!!.className)
        assertTrue(t.server.requests("MemberProfile", "MakeBold").isEmpty())
        assertEquals(5, t.member.coins)
    }

    @Test
    fun theTopDialogBuysTheBounceForItsPrice() {
        t.member.coins = 40
        val fm = host()
        TopMemberDialogFragment_.builder().build().show(fm, "TopMemberDialogFragment_")
        t.await { fm.findFragmentByTag("TopMemberDialogFragment_")?.view?.findViewById<TextView>(R.id.value_price_text)?.text?.toString() == "15" }
        fm.findFragmentByTag("TopMemberDialogFragment_")!!.requireView().findViewById<android.view.View>(R.id.member_top_button).performClick()
        t.await { t.server.requests("MemberProfile", "MakeBounce").isNotEmpty() }
        t.await { BrateVanApplication.getUserCommand().balance == 25 }
        assertEquals(25, t.member.coins)
    }
}
