/*
 * Collects device, network and identifier details from Android system services and sends them,
 * with push tokens and click events, to the member API services. Most public overrides launch a
 * call on the injected application scope and discard its outcome through an empty handle block.
 * The exception is updateMobileClientInfo, which suspends and returns the API result. Each report
 * builds its payload from the private getters when it runs, so values reflect the device state at
 * that moment. Both push-token paths wrap the Firebase token task in a callbackFlow and take its
 * first value.
 */
package belrevia.feature.device_info.impl.data

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.messaging.FirebaseMessaging

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.handle
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.device_info.api.domain.DeviceInfoRepository
import belrevia.feature.device_info.api.domain.models.SourceStore
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource

import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.sqrt

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Holds no mutable state of its own beyond the injected collaborators, so concurrent launches on
 * the scope share nothing but those services.
 */
class DeviceInfoRepositoryImpl(
    private val context: Context,
    private val memberProfileApiService: MemberProfileApiServiceV2,
    private val memberApiService: MemberApiService,
    private val serverDrivenAppConfigDataSource: ServerDrivenAppConfigDataSource,
    private val scope: ApplicationCoroutineScope
) : DeviceInfoRepository {

    /**
     * Reads Settings.Secure ANDROID_ID from the given Context; both client-info reports pass the
     * class's own context here.
     */
    fun getAndroidId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun getDeviceModel() =
        Build.MODEL

    // Current UTC offset in whole hours
    private fun getTimezoneOffsetHours() =
        (TimeZone.getDefault().getOffset(Date().time) / (1000 * 60 * 60))

    /**
     * Masks screenLayout down to its size bits, so both the large and the xlarge size classes pass
     * the comparison.
     */
    private fun isLargeScreenLayout(context: Context): Boolean {
        val screenSize = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * Reports "tablet" only when the configuration size class and the measured diagonal both count
     * as large; either one alone yields "phone".
     */
    private fun getDeviceType(context: Context) =
        if (isLargeScreenLayout(context) && isLargeScreen(context)) "tablet" else "phone"

    /**
     * Measures each axis in inches as pixels over dpi and takes the diagonal. For example,
     * 1200x1920 px at 240 dpi gives 5 and 8 inches, sqrt(25 + 64) ≈ 9.43, which is at least 7, so
     * the result is true; any exception during the measurement yields false.
     */
    private fun isLargeScreen(context: Context): Boolean {
        try {
            val displayMetrics = context.resources.displayMetrics
            val yInches: Float = displayMetrics.heightPixels / displayMetrics.ydpi
            val xInches = displayMetrics.widthPixels / displayMetrics.xdpi
            val diagonalInches = sqrt((xInches * xInches + yInches * yInches).toDouble())
            return diagonalInches >= 7.0
        } catch (tolerated: Exception) {
        }
        return false
    }

    /**
     * Queries Play services on the calling coroutine; any exception is printed and turned into
     * null, so reports may carry a null advertising id.
     */
    private fun getAdvertisingId(context: Context) = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).id
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Uses the class's context rather than a parameter, unlike the neighbouring getters.
     */
    private fun getAppsFlyerUid() = AppsFlyerLib.getInstance().getAppsFlyerUID(context)

    /**
     * Casts the telephony service directly and returns whatever operator name TelephonyManager
     * reports.
     */
    private fun getNetworkOperatorName(context: Context) =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName

    /**
     * Maps the active network to a label: "wifi", or "2G", "3G" or "4G" by mobile subtype. Other
     * transport types and any subtype not listed, such as NR, fall to "unknown".
     */
    private fun getNetworkType(context: Context): String {
        val connMgr =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // With no active network the method returns "unknown" before looking at type or subtype.
        val networkInfo = connMgr.activeNetworkInfo ?: return "unknown"
        return when (networkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> "wifi"
            ConnectivityManager.TYPE_MOBILE -> when (networkInfo.subtype) {
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_IDEN -> "2G"

                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_UMTS -> "3G"

                TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                else -> "unknown"
            }
            else -> "unknown"
        }
    }

    /**
     * Returns the BSSID only when the Wi-Fi network is connected and the connection info has a
     * non-empty SSID; otherwise returns null.
     */
    private fun getWifiBssid(context: Context): String? {
        val connMgr =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!!
        if (networkInfo.isConnected) {
            val wifiMgr = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo: WifiInfo? = wifiMgr.connectionInfo
            if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.ssid)) {
                return wifiInfo.bssid
            }
        }
        return null
    }

    /**
     * Title-cases only a lower-case first character in the default locale, so "samsung" becomes
     * "Samsung", "HUAWEI" stays unchanged and an empty value is returned as is.
     */
    private fun getCapitalizedManufacturer(): String {
        val manufacturer = Build.MANUFACTURER
        if (manufacturer.isNotEmpty()) {
            return manufacturer.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            }
        }
        return manufacturer
    }

    /**
     * Saves the current FCM token as the device hash with the "firebase" messages service; nothing
     * is sent when no token arrives.
     */
    override fun resetPushToken() {
        scope.launch {
            // Requests the current FCM token once; null when none is delivered
            val token = callbackFlow<String> {
                var lastToken = ""
                // Whichever listener fires first closes the channel. Success sends the token
                // before closing, so firstOrNull receives it, while failure or cancellation close
                // with no value and yield null. The completion listener also fires after success,
                // and a second close has no effect.
                FirebaseMessaging.getInstance().token.apply {
                    addOnSuccessListener { newToken ->
                        lastToken = newToken
                        trySend(newToken)
                        close()
                    }
                    addOnFailureListener { close() }
                    addOnCanceledListener { close() }
                    addOnCompleteListener { close() }
                }
                // Keeps the producer suspended until a listener closes the channel; a callbackFlow
                // block that returns without awaitClose fails with an IllegalStateException.
                awaitClose { }
            }.firstOrNull()
            // Covers both the null from a failed or cancelled task and an empty token string.
            if (token.isNullOrEmpty()) return@launch
            memberProfileApiService.saveDeviceHash(pushToken = token, messagesService = "firebase").handle { }
        }
    }

    /**
     * Runs the same token fetch as resetPushToken but posts the token to the guest device-hash
     * endpoint.
     */
    private fun saveGuestDeviceHash() {
        scope.launch {
            // Requests the current FCM token once; null when none is delivered
            val token = callbackFlow<String> {
                var lastToken = ""
                FirebaseMessaging.getInstance().token.apply {
                    addOnSuccessListener { newToken ->
                        lastToken = newToken
                        trySend(newToken)
                        close()
                    }
                    addOnFailureListener { close() }
                    addOnCanceledListener { close() }
                    addOnCompleteListener { close() }
                }
                awaitClose { }
            }.firstOrNull()
            if (token.isNullOrEmpty()) return@launch
            memberApiService.saveGuestDeviceHash(hash = token).handle { }
        }
    }

    /**
     * Sends the click type as given, without mapping or validation.
     */
    override fun markPushOpened(clickType: Int) {
        scope.launch {
            memberProfileApiService.savePushClick(clickType = clickType)
                .handle { }
        }
    }

    /**
     * Sends the link string unchanged.
     */
    override fun reportDeepLinkOpened(link: String) {
        scope.launch {
            memberProfileApiService.saveAppLinkClick(link = link)
                .handle { }
        }
    }

    /**
     * Sends the token as the verification code together with the email.
     */
    override fun reportEmailConfirmed(token: String, email: String) {
        scope.launch {
            memberProfileApiService.saveVerificationEmail(
                code = token,
                email = email
            ).handle { }
        }
    }

    /**
     * Gathers every field inside the launched coroutine, so the blocking advertising-id lookup
     * runs there rather than on the caller's thread; the store field is a fixed string.
     */
    override fun resetMobileClient() {
        scope.launch {
            memberProfileApiService.updateMobileClientInfo(
                deviceId = getAndroidId(context),
                operator = getNetworkOperatorName(context),
                device = getCapitalizedManufacturer(),
                model = getDeviceModel(),
                osVersion = getDeviceType(context),
                connectionType = getNetworkType(context),
                advertisingId = getAdvertisingId(context),
                hotspotId = getWifiBssid(context),
                timeZone = getTimezoneOffsetHours(),
                appsFlyerUid = getAppsFlyerUid(),
                store = "playmarket"
            ).handle { }
        }
    }

    /**
     * Suspends until the config source emits its first status. Any status other than Success
     * returns a NetworkError without calling the API; on Success its data is sent as appVersion.
     */
    override suspend fun updateMobileClientInfo(): ApiResult<*> {
        val appResourcesStatus = serverDrivenAppConfigDataSource.observeStatus().first()
        if (appResourcesStatus !is ServerDrivenAppConfigDataSource.Status.Success)
            return ApiResult.NetworkError("")

        val result = memberApiService.updateGuestMobileClientInfo(
            deviceId = getAndroidId(context),
            operator = getNetworkOperatorName(context),
            device = getCapitalizedManufacturer(),
            model = getDeviceModel(),
            osVersion = getDeviceType(context),
            appVersion = appResourcesStatus.data,
            connectionType = getNetworkType(context),
            advertisingId = getAdvertisingId(context),
            hotspotId = getWifiBssid(context),
            timeZone = getTimezoneOffsetHours(),
            store = "playmarket"
        )

        // Returns whatever handle yields for the API result, so the caller sees the outcome.
        return result.handle { }
    }

    /**
     * Always reports PlayMarket, whatever the installer.
     */
    override fun getSourceStore(): SourceStore = SourceStore.PlayMarket

    companion object
}
