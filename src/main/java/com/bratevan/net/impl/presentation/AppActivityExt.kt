package com.bratevan.net.impl.presentation

import android.content.Context
import android.content.Intent
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.android.installreferrer.api.InstallReferrerClient
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import me.leolin.shortcutbadger.ShortcutBadger

internal fun AppActivity.drawerLayout(): DrawerLayout = drawerLayout

internal fun AppActivity.navigationView(): NavigationView = drawerNavigationView

internal fun AppActivity.bottomNavigationView(): BottomNavigationView = bottomNavigationView

internal fun AppActivity.router(): Router = router

private const val HOST_PREFS = "app_activity_prefs"
private const val KEY_GOOGLE_SERVICES_AVAILABLE = "google_services_available"
private const val KEY_INSTALL_REFERRER_HANDLED = "install_referrer_handled"

private fun Context.hostPrefs() = getSharedPreferences(HOST_PREFS, Context.MODE_PRIVATE)

/**
 * Kept for the parts of the app that need Google Play services (push tokens, sign-in).
 */
internal fun AppActivity.setGoogleServicesAvailable(isAvailable: Boolean) {
    hostPrefs().edit().putBoolean(KEY_GOOGLE_SERVICES_AVAILABLE, isAvailable).apply()
}

fun Context.isGoogleServicesAvailable(): Boolean =
    hostPrefs().getBoolean(KEY_GOOGLE_SERVICES_AVAILABLE, false)

/**
 * Connects to the install referrer service once per install; the answer comes to
 * onInstallReferrerSetupFinished.
 */
internal fun AppActivity.startInstallReferrerConnection() {
    if (hostPrefs().getBoolean(KEY_INSTALL_REFERRER_HANDLED, false)) return
    val client = InstallReferrerClient.newBuilder(this).build()
    installReferrerClient = client
    client.startConnection(this)
}

/**
 * The referrer the app was installed with, or null; the connection is closed afterwards.
 */
internal fun readInstallReferrer(client: InstallReferrerClient?): String? {
    client ?: return null
    try {
        return client.installReferrer.installReferrer
    } finally {
        client.endConnection()
    }
}

internal fun AppActivity.markInstallReferrerHandled() {
    hostPrefs().edit().putBoolean(KEY_INSTALL_REFERRER_HANDLED, true).apply()
    installReferrerClient = null
}

/**
 * Drops the connections to the inner notification and popup services. A connection that was
 * never bound is refused by unbindService, which is ignored.
 */
internal fun AppActivity.unbindServices() {
    listOf(innerNotificationsServiceConnection, popupServiceConnection).forEach { connection ->
        try {
            unbindService(connection)
        } catch (_: IllegalArgumentException) {
        }
    }
}

/**
 * The services show nothing over a paused host, so their connections are dropped until they are
 * bound again.
 */
internal fun AppActivity.pauseServices() {
    unbindServices()
}

/**
 * The screen the host now shows; the activity's compose view follows it.
 */
internal fun AppActivity.setUiDependency(fragment: Fragment?) {
    composeState.value = fragment
}

/**
 * Opened again from the launcher while the app's task already runs: the running task comes to
 * the front and this extra activity closes, instead of starting the app a second time.
 */
internal fun AppActivity.setupOpenApp() {
    if (!isTaskRoot && intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
        finish()
    }
}

/**
 * Where the host puts the app's unread counter that it is told about outside its store.
 */
internal val AppActivity.counterStoreHolder: CounterStoreHolder
    get() = CounterStoreHolder(this)

internal class CounterStoreHolder(private val context: Context) {

    /**
     * Shows the count on the launcher icon; 0 removes the badge.
     */
    fun setCounter(counter: Int) {
        ShortcutBadger.applyCount(context, counter)
    }
}
