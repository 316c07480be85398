/*
 * Each test starts its own backend server and sets a fixed Android id. It then points the app's
 * host setting at the server, rebuilds the REST client, and adds and signs in a member; tearDown
 * closes the server. The tests follow the verification's steps through whichever fragment is in
 * the container: number entry, country list, number entry again, and code entry, using the shared
 * waitFor helper to poll. The first test checks a wrong code and then the right one, the second
 * sends the activity to the background while the country list loads, and the third reaches the
 * verification through the popups service and the confirm-phone popup.
 */
package com.bratevan.net.phoneverify

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.feature.phone_number_confirm_popup.api.presentation.ConfirmPhoneNumberActivity
import belrevia.feature.popups.impl.di.PopupsFeatureComponentHolder
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.popups.launch
import com.bratevan.net.popups.shownTexts
import com.bratevan.net.popups.startedActivity
import com.bratevan.net.popups.startedPopupsService
import com.bratevan.net.popups.waitFor
import com.bratevan.net.rest.RestService
import com.bratevan.net.ui.activities.PhoneVerifyActivity
import com.bratevan.net.ui.activities.PhoneVerifyActivity_
import com.bratevan.net.ui.fragments.phoneverify.CountryPhoneCodeListFragment
import com.bratevan.net.ui.fragments.phoneverify.EnterVerifyCodeFragment
import com.bratevan.net.ui.fragments.phoneverify.PhoneVerifyFragment
import com.bratevan.net.ui.views.PhoneVerifyEnterCodeView
import il.co.dateland.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.Member
import stubs.backend.handlers.FeaturesHandler
import stubs.backend.handlers.PhoneHandler

/**
 * The phone verification, started as the support screens start it, takes a country
 * from the server's list and a number, shows the server's message for a wrong code and returns the
 * number once the code the server sent is entered; the server's confirm-phone popup, which the
 * launcher's popups service opens and reports delivered, opens it too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class PhoneVerifyTest {

    /**
     * Set in signIn because every test starts a new server on a free port.
     */
    private lateinit var server: BackendServer
    private lateinit var member: Member
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun signIn() {
        server = BackendServer.start(0)
        // Set before the REST client is rebuilt, so every request sees the same device id.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        NetworkHostDataStore(context).setCurrentHost(server.url())
        // Runs after the host is set, so a client built from the current host points at this
        // test's server.
        RestService.refreshRestClient()
        member = server.state().addMember("anna@example.com", "secret1", "Anna", Member.FEMALE)
        // Stores the server's sign-in token for the member on device "udid-5", so requests are
        // made as that member.
        BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(member, "udid-5"))
    }

    @After
    fun tearDown() = server.close()

    /**
     * The fragment now in the container, which is the current step; it is null until the first
     * step is shown.
     */
    private fun AppCompatActivity.step() = supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun numberIsVerifiedByTheCodeTheServerSent() {
        // Starts with an empty number in mode 1.
        val intent = PhoneVerifyActivity_.intent(context).phoneNumber("").mode(1).get()
        val screen = Robolectric.buildActivity(PhoneVerifyActivity_::class.java, intent).setup().get()
        waitFor { screen.step() is PhoneVerifyFragment }
        val first = screen.step()!!
        val entry = first.requireView()
        // The default country's label wraps the code "+972" with the app's str_as_ltr format
        // string before the expected text is built.
        val country = context.getString(R.string.str_as_ltr, "+972")
        assertEquals("Israel ($country)", entry.findViewById<TextView>(R.id.country_name_text).text.toString())

        // Another country from the server's list.
        entry.findViewById<View>(R.id.change_country_layout).performClick()
        waitFor { screen.step() is CountryPhoneCodeListFragment }
        val list = screen.step()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for the third country row to bind; picking it is expected to give "+44".
        waitFor { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Needs a new PhoneVerifyFragment, not the first one, and its view, so the test knows the
        // number entry was replaced after the pick.
        waitFor { screen.step() is PhoneVerifyFragment && screen.step() !== first && screen.step()!!.view != null }
        val number = screen.step()!!.requireView()
        assertEquals("+44", number.findViewById<TextView>(R.id.country_phone_code_text).text.toString())
        number.findViewById<TextView>(R.id.phone_number_edit_text).text = "7700900123"
        number.findViewById<View>(R.id.get_code_button).performClick()
        waitFor { screen.step() is EnterVerifyCodeFragment && screen.step()!!.view != null }
        // The code the server recorded for this number; the `!!` fails if none was sent.
        val sent = PhoneHandler.of(server.state()).lastCode("+44", "7700900123")!!

        val code = screen.step()!!.requireView()
        val digits = code.findViewById<PhoneVerifyEnterCodeView>(R.id.phone_verify_enter_code_view).valueHiddenText
        // A wrong code is one more than the sent one, wrapped to five digits: "12345" gives
        // "12346", and "99999" gives 100000 % 100000 = 0, so "00000". For a five-digit code it
        // always differs from the sent one.
        digits.setText(String.format("%05d", (sent.toInt() + 1) % 100000))
        code.findViewById<View>(R.id.verify_phone_number_button).performClick()
        waitFor { screen.window.decorView.shownTexts().contains("The code is wrong") }
        // After the wrong code the server has confirmed nothing.
        assertTrue(PhoneHandler.of(server.state()).confirmed.isEmpty())

        digits.setText(sent)
        code.findViewById<View>(R.id.verify_phone_number_button).performClick()
        waitFor { screen.isFinishing }
        // The activity returns OK with the country code and the number as separate extras.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("+44", shadowOf(screen).resultIntent.getStringExtra(PhoneVerifyActivity.PHONE_CODE_EXTRA))
        assertEquals("7700900123", shadowOf(screen).resultIntent.getStringExtra(PhoneVerifyActivity.PHONE_NUMBER_EXTRA))
        // The server keeps the confirmed number under the member's id as code, a space, then the
        // number.
        assertEquals("+44 7700900123", PhoneHandler.of(server.state()).confirmed[member.id])
    }

    /** The country list that comes while the member is away shows the number entry on the return. */
    @Test
    fun countryListThatComesWhileAwayShowsOnTheReturn() {
        val intent = PhoneVerifyActivity_.intent(context).phoneNumber("").mode(1).get()
        // The activity is paused and stopped before the country list can arrive.
        val screen = Robolectric.buildActivity(PhoneVerifyActivity_::class.java, intent).create().start().resume().pause().stop()
        val progress = screen.get().findViewById<View>(R.id.progress_bar)
        // The progress bar going away shows the list arrived while the activity was stopped.
        waitFor { progress.visibility == View.GONE }
        // Only after restart and resume is the number entry expected.
        screen.restart().resume()
        waitFor { screen.get().step() is PhoneVerifyFragment }
    }

    @Test
    fun confirmPhonePopupOpensTheVerification() {
        // Adds a confirm_phone popup with id 31 for the member.
        FeaturesHandler.of(server.state()).addPopup(member, 31, 1, "confirm_phone")
        // The app follows its screens from when the popups part is built (anew for this session), before the first one.
        PopupsFeatureComponentHolder.reset()
        launch()
        startedPopupsService()

        // Finds the started intent whose component is the confirm popup.
        val opened = startedActivity { it.component?.className == ConfirmPhoneNumberActivity::class.java.name }
        // The popups service reports popup 31 delivered for this member.
        waitFor { FeaturesHandler.of(server.state()).delivered[member.id] == listOf(31) }
        val popup = Robolectric.buildActivity(ConfirmPhoneNumberActivity::class.java, opened).setup().get()
        popup.findViewById<View>(R.id.phone_number_confirm_button).performClick()
        // The confirm button starts the verification and finishes the popup.
        val verify = shadowOf(popup).nextStartedActivity
        assertTrue(popup.isFinishing)

        // The verification it opens asks for the number to confirm.
        assertEquals(PhoneVerifyActivity_::class.java.name, verify.component!!.className)
        val screen = Robolectric.buildActivity(PhoneVerifyActivity_::class.java, verify).setup().get()
        waitFor { screen.step() is PhoneVerifyFragment }
        // In the flow the popup starts, the get-code button shows the confirm label.
        assertEquals(context.getString(R.string.enter_phone_number_buttons_confirm),
            screen.step()!!.requireView().findViewById<TextView>(R.id.get_code_button).text.toString())
    }
}
