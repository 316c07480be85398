/*
 * Builds each test's setup: a BackendServer, the member Ann added and signed in there, and the app
 * pointed at that server with her token and a user record, all before any screen starts. Tests
 * open screens either in HostActivity through show or from the launcher through
 * myProfileFromLauncher. waitUntil then lets the network threads and the main looper take turns
 * until a condition holds. openProperty and shownValue walk the chain from my profile's block to
 * its properties and to one property's editor. close finishes the launcher, if one was started,
 * and stops the server.
 */
package com.bratevan.net.myprofile

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_preferences.impl.data.UserAppPreferencesDataSourceImpl
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.mvp.models.user.ExtParam
import com.bratevan.net.mvp.models.user.User
import com.bratevan.net.ui.activities.PropertiesActivity_
import com.bratevan.net.ui.activities.PropertyListActivity_
import com.bratevan.net.ui.fragments.main.MyProfileFragment
import com.bratevan.net.ui.views.ParamsProfileView
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import il.co.dateland.R
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import stubs.backend.Member
import java.time.LocalDate

/** A screen of the main host, with the app's theme. */
class HostActivity : BelreviaActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, so views inflated afterwards use the app's
        // styles.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}

/**
 * The stand-in server and Ann, a signed-in member of 30, as the app keeps her after signing in.
 */
class MyProfileTestSupport {
    val context: Context = ApplicationProvider.getApplicationContext()
    val server: BackendServer = BackendServer.start(0)
    val ann: Member = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE)

    init {
        NetworkHostDataStore(context).setCurrentHost(server.url())
        // Thirty years and three days back puts her thirtieth birthday three days ago, so she is
        // 30 on any run date.
        ann.dob = LocalDate.now().minusYears(30).minusDays(3)
        val token = server.state().signIn(ann, "udid-ann")
        // The same token is written to both the app's user preferences and the app-preferences
        // data source.
        BrateVanApplication.getUserPreferences().authToken().put(token)
        UserAppPreferencesDataSourceImpl(context).saveAuthToken(token)
        // Gson fills User from its serialized field names; age 30 agrees with her date of birth.
        val user = Gson().fromJson("""{"member_id":${ann.id},"name":"Ann","age":30,"gender":{"id":2}}""", User::class.java)
        BrateVanApplication.getUserCommand().setUser(user, "test")
        // Fresco is initialized once per process, and later support instances skip it.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(context)
    }

    fun <F : Fragment> show(fragment: F): Pair<HostActivity, F> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, and idling then runs the main-thread work
        // posted while it was created.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return activity to fragment
    }

    /**
     * Set only by myProfileFromLauncher and read by close, so tests that use show leave it null.
     */
    var launcher: ActivityController<AppActivity>? = null

    /** My profile as the launcher's bottom bar opens it, location and notifications allowed (no permissions screen). */
    fun myProfileFromLauncher(): Pair<AppActivity, MyProfileFragment> {
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        launcher = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val host = launcher!!.get()
        val bar = host.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        waitUntil("the bottom bar") { bar.isShown }
        // Setting selectedItemId selects the item as a tap would, running the bar's selection
        // listener.
        bar.selectedItemId = R.id.bottom_bar_my_profile
        waitUntil("my profile") { host.supportFragmentManager.findFragmentById(R.id.container) is MyProfileFragment }
        return host to host.supportFragmentManager.findFragmentById(R.id.container) as MyProfileFragment
    }

    /** Lets the app's network threads and the main thread run until the condition holds. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // After ten seconds the check fails, and its message lists every service/task the server
        // received, showing how far the screen got.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; the server had: ${server.requests().map { it.service() + "/" + it.task() }}" }
            // The sleep gives the real network threads time to run, and idling then delivers
            // whatever they posted to the main thread.
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * Measuring at exactly 1080 by 1920 and laying out makes the RecyclerView create its child
     * views for getChildAt; the same list is returned.
     */
    fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * My profile, then the properties of a block as its edit button opens them, then the editor of
     * one property as its row opens it: the properties screen, the row and the editor.
     */
    fun openProperty(block: (MyProfileFragment) -> ParamsProfileView, propertyId: String): Triple<PropertiesActivity_, Int, PropertyListActivity_> {
        val (host, fragment) = show(MyProfileFragment.newInstance(null))
        waitUntil("the profile") { !block(fragment).adapter.isEmpty && server.requests().any { it.task() == "GetMyProfile" } }
        block(fragment).findViewById<View>(R.id.edit_image).performClick()
        // The edit tap only records an intent, and the properties activity is built from it; the
        // editor is built the same way from the properties screen.
        val properties = Robolectric.buildActivity(PropertiesActivity_::class.java,
            shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        val list = properties.findViewById<ListView>(R.id.list_view)
        // The row is the first adapter position whose ExtParam has the given property id; first
        // throws if none matches.
        val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as ExtParam).propertyId == propertyId }
        // The click goes to a fresh row view from getView rather than to a ListView item click, so
        // the row view itself starts the editor.
        list.adapter.getView(row, null, list).performClick()
        return Triple(properties, row, Robolectric.buildActivity(PropertyListActivity_::class.java,
            shadowOf(properties).nextStartedActivityForResult.intent).setup().get())
    }

    /** The value a row of the properties screen shows. */
    fun shownValue(properties: PropertiesActivity_, row: Int): String {
        val list = properties.findViewById<ListView>(R.id.list_view)
        // A new view is built for the row on each call, so it reflects the adapter's current data.
        return list.adapter.getView(row, null, list).findViewById<TextView>(R.id.selected_items_text).text.toString()
    }

    /** Finishing first: AppActivity releases its stores only when it is finishing. */
    fun close() {
        launcher?.run { get().finish(); pause().stop().destroy() }
        server.close()
    }
}
