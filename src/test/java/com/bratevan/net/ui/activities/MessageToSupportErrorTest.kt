/*
 * A signed-in member opens MessageToSupportActivity_ directly, with no host behind it. The test
 * waits for the form's preparation request and its subject field. It sets the subject by handing a
 * picker result straight back, fills a message and a malformed e-mail, and sends. It then reads
 * the dialog, checks the server's support inbox and checks that the form is still open.
 */
package com.bratevan.net.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.R
import com.bratevan.net.ui.activities.AuthTestSupport.waitUntil
import com.bratevan.net.ui.views.SupportFieldItemView
import com.bratevan.net.utils.helpers.DeviceInfoHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.Member
import stubs.backend.handlers.SupportState

/**
 * The message to support, its error path: an e-mail that passes the form's own loose check but that the server
 * rejects shows the server's title and message, and nothing reaches the support inbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class MessageToSupportErrorTest {

    private lateinit var server: BackendServer
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = AuthTestSupport.startServer()
        val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        // The token is issued for this device's client id, so the form's calls are accepted as
        // Ann's.
        BrateVanApplication_.getUserPreferences().authToken().put(server.state().signIn(ann, DeviceInfoHelper.getClientUUID(context)))
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun anEmailTheServerRejectsShowsItsMessage() {
        val form = Robolectric.buildActivity(MessageToSupportActivity_::class.java,
            MessageToSupportActivity_.intent(context).get()).setup().get()
        // Both conditions must hold: the preparation request has reached the server and the
        // subject field is shown.
        waitUntil { server.lastRequest("User", "PrepareMsgToSupport") != null && form.findViewById<View>(R.id.theme_support_field_item_view).isShown }
        // "My profile" as the subjects' picker answers it.
        form.findViewById<View>(R.id.theme_support_field_item_view).performClick()
        // The picker is never run. Its answer is built below with the subject id and title it
        // would return.
        val picker = shadowOf(form).nextStartedActivityForResult.intent
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, Intent()
            .putExtra(SupportSubjectsActivity.EXTRA_SUBJECT_ID, 2 as Int?)
            .putExtra(SupportSubjectsActivity.EXTRA_SUBJECT_TITLE, "My profile"))
        // The field shows the title taken from the result.
        assertEquals("My profile", form.findViewById<SupportFieldItemView>(R.id.theme_support_field_item_view).text)

        form.findViewById<EditText>(R.id.message_edit_text).setText("My photos are not shown on my profile")
        val email = form.findViewById<SupportFieldItemView>(R.id.email_support_field_item_view)
        // "ann@example." is enough for the form to enable sending, yet the server rejects it.
        email.findViewById<EditText>(R.id.edit_text_view).setText("ann@example.")
        assertTrue(form.findViewById<View>(R.id.send_button).isEnabled)
        form.findViewById<View>(R.id.send_button).performClick()
        // The rejection comes back from a background call, so the dialog is waited for.
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Enter a valid e-mail address", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Nothing was stored, and the form stays open so the address can be corrected.
        assertTrue(SupportState.of(server.state()).inbox().isEmpty())
        assertFalse(form.isFinishing)
    }
}
