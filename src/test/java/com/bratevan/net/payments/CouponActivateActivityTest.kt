/*
 * Drives the coupon screen through one helper that types a code, taps send once the button is
 * enabled, and reads the result dialog. The tests then check what the server stored, what the
 * app's user command reports, and the coupon's record. The helper builds a new activity on each
 * call, so the second activation in the first test runs on a fresh screen against the server state
 * the first activation left behind.
 */
package com.bratevan.net.payments

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.R
import com.bratevan.net.ui.activities.settings.CouponActivateActivity_
import com.bratevan.net.ui.fragments.settings.ResultCouponActivateDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.handlers.PaymentsState

/**
 * A coupon code entered on the coupon screen (as about-my-account opens it) is activated by
 * the server, once, and the result dialog shows what it gave; an unknown code shows the server's
 * error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class CouponActivateActivityTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own server and
     * member, and tearDown closes them.
     */
    private val app = PaymentsTestSupport()

    @After
    fun tearDown() = app.close()

    /** Types the code, sends it, and returns the result dialog's message and whether it shows success. */
    private fun activate(code: String): Pair<String, Boolean> {
        // A new screen is built from the screen's own intent builder on every call, so the helper
        // can be called twice in one test.
        val screen = Robolectric.buildActivity(CouponActivateActivity_::class.java,
            CouponActivateActivity_.intent(app.context).get()).setup().get()
        screen.findViewById<EditText>(R.id.coupon_edit_text).setText(code)
        // The button is polled while the main looper runs, so an enable done in a posted step is
        // seen before the click.
        app.await { screen.findViewById<View>(R.id.send_coupon_button).isEnabled }
        screen.findViewById<View>(R.id.send_coupon_button).performClick()
        // The dialog is added only after the server answers, and its message can be read only once
        // its view exists, so the wait is on the view and not just on the fragment.
        app.await { screen.supportFragmentManager.findFragmentByTag("ResultCouponActivateDialog")?.view != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag("ResultCouponActivateDialog") as ResultCouponActivateDialogFragment
        val view = dialog.requireView()
        // Success is read from whether the success close button is visible, not from the message
        // text.
        return view.findViewById<TextView>(R.id.message_text_view).text.toString() to
            (view.findViewById<View>(R.id.close_button_success).visibility == View.VISIBLE)
    }

    @Test
    fun aKnownCodeIsActivatedOnce() {
        // The coupon is stored as "SPRING30" but activated as "spring30", so the test expects a
        // lower-case code to match it.
        app.payments.addCoupon("SPRING30", PaymentsState.ABONEMENT, 30)

        assertEquals("The coupon is activated: 30 days of subscription." to true, activate("spring30"))
        assertTrue(app.member.abonement)
        assertTrue(BrateVanApplication.getUserCommand().getAbonement())
        assertEquals(app.member.id, app.payments.coupons["SPRING30"]!!.activatedBy)
        // A second activation of the same code gets the already-activated message, and the success
        // button stays hidden.
        assertEquals("This coupon has already been activated." to false, activate("SPRING30"))
    }

    @Test
    fun anUnknownCodeShowsTheServersError() {
        assertEquals("There is no coupon with this code." to false, activate("NOSUCH1"))
        // The request carries the code exactly as it was typed.
        assertEquals("NOSUCH1", app.server.lastRequest("Coupon", "CouponActivate").field("coupon"))
    }
}
