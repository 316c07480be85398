package com.bratevan.net.payments

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import com.android.vending.billing.GooglePlayBilling
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.mvp.models.user.User
import com.bratevan.net.rest.RestService
import com.google.gson.Gson
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.Member
import stubs.backend.MemberJson
import stubs.backend.handlers.PaymentsState
import java.time.Duration

/**
 * A member signed in on the stand-in backend (the app's host setting points at it), what the server
 * sells, and a Google Play that holds nothing and is paid for nothing until a test says so.
 */
class PaymentsTestSupport {

    val server: BackendServer = BackendServer.start(0)
    val context: Context = ApplicationProvider.getApplicationContext()
    val member: Member = server.state().addMember("anna@example.com", "secret1", "Anna", Member.FEMALE)
    val payments: PaymentsState = PaymentsState.of(server.state())

    init {
        GooglePlayBilling.reset()
        // A device has one; the app derives its client id from it.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        NetworkHostDataStore(context).setCurrentHost(server.url())
        RestService.refreshRestClient()
        BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(member, "udid-1"))
        BrateVanApplication.getUserCommand().setUser(Gson().fromJson(MemberJson.user(member).toString(), User::class.java), "test")
    }

    fun close() {
        GooglePlayBilling.reset()
        server.close()
    }

    /** Runs the main thread (its clock too) until the condition holds, while requests run on theirs. */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}
