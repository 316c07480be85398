package com.bratevan.net.popups

import belrevia.feature.popups.impl.PopupsService
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.payments.PaymentsTestSupport
import com.bratevan.net.presentation.main.popups.trialtariff.designtwo.TrialTariffDesignTwoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.handlers.FeaturesHandler

/**
 * For a signed-in member the launcher starts the popups service, which asks the stand-in
 * server for the member's popup, opens the screen of its type and design over the screen in front,
 * and reports it delivered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class ServerPopupsTest {

    private val app = PaymentsTestSupport()

    @After
    fun tearDown() = app.close()

    @Test
    fun serverPopupOpensItsDesignAndIsReportedDelivered() {
        FeaturesHandler.of(app.server.state()).addPopup(app.member, 77, 2, "trial_tariff_delayed")
        launch()
        startedPopupsService()

        val opened = startedActivity { it.hasExtra(PopupsService.POPUP_ID) }
        assertEquals(TrialTariffDesignTwoActivity::class.java.name, opened.component!!.className)
        assertEquals(77L, opened.getLongExtra(PopupsService.POPUP_ID, 0))
        waitFor { FeaturesHandler.of(app.server.state()).delivered[app.member.id] == listOf(77) }
        assertEquals("2", app.server.lastRequest("Popups", "PopupDelivered").field("design_id"))
    }
}
