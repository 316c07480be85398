package com.bratevan.net.popups

import android.app.Activity
import belrevia.feature.popups.impl.PopupsService
import com.bratevan.net.presentation.main.popups.trialtariff.designtwo.TrialTariffDesignTwoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.handlers.FeaturesHandler

/**
 * Job 9: once the popups are started (as the welcome screen starts them), the popups service asks
 * the stand-in server for the member's popup, opens the screen of its type and design over the
 * screen in front, and reports it delivered.
 */
@RunWith(RobolectricTestRunner::class)
class ServerPopupsTest {

    private val app = PopupsTestApp(BackendServer.start(0))

    @After
    fun tearDown() = app.close()

    @Test
    fun serverPopupOpensItsDesignAndIsReportedDelivered() {
        FeaturesHandler.of(app.server.state()).addPopup(app.member, 77, 2, "trial_tariff_delayed")
        val front = Robolectric.buildActivity(Activity::class.java).setup().get()

        app.popups.popupStarter.start()
        val started = shadowOf(app.context as android.app.Application).nextStartedService
        Robolectric.buildService(PopupsService::class.java, started).create().startCommand(0, 1)

        var opened: android.content.Intent? = null
        waitFor { opened = shadowOf(front).nextStartedActivity; opened != null }
        assertEquals(TrialTariffDesignTwoActivity::class.java.name, opened!!.component!!.className)
        assertEquals(77L, opened!!.getLongExtra(PopupsService.POPUP_ID, 0))
        waitFor { FeaturesHandler.of(app.server.state()).delivered[app.member.id] == listOf(77) }
        assertEquals("2", app.server.lastRequest("Popups", "PopupDelivered").field("design_id"))
    }
}
