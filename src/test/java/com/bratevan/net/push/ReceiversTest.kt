package com.bratevan.net.push

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Looper
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.sms_retrieved.api.domain.SmsCodeNews
import belrevia.feature.sms_retrieved.impl.di.SmsRetrievedFeatureComponentHolder
import belrevia.feature.sms_retrieved.impl.di.SmsRetrievedFeatureDependencies
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.broadcastreceivers.WifiReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import stubs.backend.BackendServer
import stubs.backend.Member
import java.time.Duration

/** Jobs 78-79: the receivers do their work when the framework delivers their broadcasts. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class ReceiversTest {

    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        NetworkHostDataStore(app).setCurrentHost(server.url())
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun joiningAWifiReportsItsAccessPoint() {
        val ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)
        BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(ann, "udid-w"))
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setSSID("home")
        shadowOf(wifiInfo).setBSSID("aa:bb:cc:dd:ee:ff")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)
        // The main screen registers the receiver this way.
        app.registerReceiver(WifiReceiver(), android.content.IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        repeat(60) {
            if (server.lastRequest("MemberProfile", "UpdateMobileBSSID") != null) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertEquals("aa:bb:cc:dd:ee:ff", server.lastRequest("MemberProfile", "UpdateMobileBSSID")?.text("bssid"))
    }

    @Test
    fun retrievedSmsPublishesItsCode() {
        val news = BrateVanApplication.getInstance().globalNewsDataSource
        SmsRetrievedFeatureComponentHolder.init(object : SmsRetrievedFeatureDependencies {
            override val globalNewsDataSource: GlobalNewsDataSource = news
            override val context: Context = app
        })
        val codes = news.observeNews().ofType(SmsCodeNews::class.java).map { it.code }.test()

        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is 482913 abcdefghijk")
        }))
        shadowOf(Looper.getMainLooper()).idle()

        codes.assertValue("482913")
    }
}
