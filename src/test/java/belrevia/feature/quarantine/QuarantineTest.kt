package belrevia.feature.quarantine

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import belrevia.feature.quarantine.impl.presentation.QuarantineActivity
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.search.SearchTestSupport
import il.co.dateland.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A member the server has put into quarantine starts the app: once the launcher loads the
 * member's profile, the app's graph opens the quarantine screen, which asks for the phone number and
 * cannot be left with the back button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class QuarantineTest {

    private val t = SearchTestSupport()

    @After
    fun tearDown() = t.close()

    @Test
    fun memberInQuarantineGetsTheQuarantineScreenWhoseBackDoesNothing() {
        t.me.quarantine = "phone"
        t.grantPermissions()
        val app = shadowOf(RuntimeEnvironment.getApplication() as Application)

        t.open(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        // The launcher may open other screens first (adding a photo, for a member without one).
        var started: Intent? = null
        assertTrue(t.await {
            started = generateSequence { app.nextStartedActivity }
                .firstOrNull { it.component?.className == QuarantineActivity::class.java.name }
            started != null
        })

        val quarantine = t.open(QuarantineActivity::class.java, started!!)
        assertTrue(t.await { quarantine.findViewById<View>(R.id.quarantine_phone_layout)?.visibility == View.VISIBLE })
        assertEquals(quarantine.getString(R.string.quarantine_phone_message),
            quarantine.findViewById<TextView>(R.id.quarantine_message_text).text.toString())

        quarantine.onBackPressed()
        assertFalse(quarantine.isFinishing)
    }
}
