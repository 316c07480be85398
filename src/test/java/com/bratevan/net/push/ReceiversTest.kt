/*
 * Delivers broadcasts through the application, so Robolectric hands them to the registered
 * receivers, and then checks what the app sent to the test backend. In the Wi-Fi test, shadow
 * connectivity and Wi-Fi state are set before the receiver is registered and the broadcast is
 * sent. The SMS test walks the phone verification screen from number entry to code entry. It then
 * broadcasts an SMS_RETRIEVED result holding the code the server issued, and expects the screen to
 * finish with RESULT_OK and the number to be confirmed.
 */
package com.bratevan.net.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.R
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.broadcastreceivers.WifiReceiver
import com.bratevan.net.popups.waitFor
import com.bratevan.net.rest.RestService
import com.bratevan.net.ui.activities.PhoneVerifyActivity_
import com.bratevan.net.ui.fragments.phoneverify.EnterVerifyCodeFragment
import com.bratevan.net.ui.fragments.phoneverify.PhoneVerifyFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import stubs.backend.Member
import stubs.backend.handlers.PhoneHandler

/** The receivers do their work when the framework delivers their broadcasts. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class ReceiversTest : PushTestBase() {

    @Test
    fun joiningAWifiReportsItsAccessPoint() {
        // Signs Ann in by storing her server-issued token, so the receiver's request goes out as
        // hers.
        val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(ann, "udid-w"))
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Reports a connected network of type Wi-Fi, so the receiver sees a Wi-Fi connection when
        // the broadcast arrives.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The BSSID set here is the value expected in the UpdateMobileBSSID request.
        val wifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setSSID("home")
        shadowOf(wifiInfo).setBSSID("aa:bb:cc:dd:ee:ff")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)
        // The main screen registers the receiver this way.
        app.registerReceiver(WifiReceiver(), android.content.IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

        // Sent only after registration; a broadcast sent earlier would not reach this receiver.
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        // At most 60 steps of 100 ms of looper time.
        idleUntil(60) { server.lastRequest("MemberProfile", "UpdateMobileBSSID") != null }
        assertEquals("aa:bb:cc:dd:ee:ff", server.lastRequest("MemberProfile", "UpdateMobileBSSID")?.text("bssid"))
    }

    @Test
    fun retrievedSmsEntersTheCodeOfThePhoneVerification() {
        val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(ann, "udid-s"))
        // Called once the token is stored and before any screen is built.
        RestService.refreshRestClient()
        // The support screens open it so; the code entry asks the app graph for the SMS retriever.
        val intent = PhoneVerifyActivity_.intent(app).phoneNumber("").mode(1).get()
        // setup() takes the activity through create, start and resume, so its first fragment can
        // be added.
        val screen = Robolectric.buildActivity(PhoneVerifyActivity_::class.java, intent).setup().get()
        // Read fresh on each call, because the container's fragment is replaced as the flow moves
        // on.
        val step = { screen.supportFragmentManager.findFragmentById(R.id.container) }
        waitFor { step() is PhoneVerifyFragment && step()!!.view != null }
        // Entered without a country code. The server keys the sent code by "+972" and this number,
        // as lastCode is asked below.
        step()!!.requireView().findViewById<TextView>(R.id.phone_number_edit_text).text = "501234567"
        step()!!.requireView().findViewById<View>(R.id.get_code_button).performClick()
        waitFor { step() is EnterVerifyCodeFragment && step()!!.view != null }
        // Fails here if the server issued no code for that number.
        val sent = PhoneHandler.of(server.state()).lastCode("+972", "501234567")!!

        // A successful status and a message text with the issued code inside it; the receiver has
        // to pick the code out of the text and enter it.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is $sent abcdefghijk")
        }))
        // The screen finishes once the code is accepted.
        waitFor { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The server records the confirmed number under Ann's id, as prefix and number joined by a
        // space.
        assertEquals("+972 501234567", PhoneHandler.of(server.state()).confirmed[ann.id])
    }
}
