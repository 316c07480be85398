package com.bratevan.net.promo

import android.widget.ListView
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.dialogs.waitUntil
import com.bratevan.net.ui.fragments.main.MyProfileFragment
import com.google.gson.JsonPrimitive
import il.co.dateland.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A highlighted member's bold label in the dialogs (PromoTarget.Bold, the member has no
 * subscription) opens my profile with its highlight dialog, which lists the stand-in's prices.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class DialogsBoldPromoTest {

    private val p = PromoTestSupport()

    @After
    fun tearDown() = p.close()

    @Test
    fun theBoldLabelOpensMyProfilesHighlightDialog() {
        // As MemberProfile/MakeBold keeps a bought highlight.
        p.bob.profile["bold"] = JsonPrimitive(1)
        p.messagesFromLauncher()
        val label = p.t.context.getString(R.string.common_titles_member_is_bold)
        waitUntil("the bold label", p::screen) { label in p.screen() }
        p.tap(label)
        val prices = {
            (p.shown() as? MyProfileFragment)?.childFragmentManager?.findFragmentByTag("BoldMemberDialogFragment_")
                ?.view?.findViewById<ListView>(R.id.service_prices_list_view)?.adapter?.count ?: 0
        }
        waitUntil("the highlight dialog's prices", p::screen) { prices() == 2 }
    }
}
