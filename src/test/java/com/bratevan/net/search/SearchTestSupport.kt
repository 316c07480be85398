package com.bratevan.net.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.rest.RestService
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.Member
import java.time.Duration
import java.time.LocalDate

/** The stand-in backend with members of given ages, and the waits and screen texts the search tests read. */
class SearchTestSupport {

    val server: BackendServer = BackendServer.start(0)

    private val screens = mutableListOf<ActivityController<*>>()

    /** The signed-in searcher: a man looking for women. */
    val me: Member

    init {
        NetworkHostDataStore(RuntimeEnvironment.getApplication()).setCurrentHost(server.url())
        RestService.refreshRestClient()
        me = addMember("Max", Member.MALE, 30).also { it.lookGender = Member.FEMALE }
        BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(me, "udid-search"))
    }

    /** Starts the screen; it is closed for good when the test ends, so its stores do not outlive it. */
    fun <T : Activity> open(screen: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(screen, intent).also { screens += it }.setup().get()

    fun addMember(name: String, gender: Int, age: Int): Member =
        server.state().addMember("${name.lowercase()}@example.com", "secret1", name, gender)
            .also { it.dob = LocalDate.now().minusYears(age.toLong()).minusDays(1) }

    /** Notifications and location granted: the app opens no permissions screen over the search. */
    fun grantPermissions() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.POST_NOTIFICATIONS
    )

    /**
     * Runs the main looper (the backend answers on its own thread) until the condition holds or 15 s pass.
     * Compose lays out on drawing, which Robolectric's windows don't do: the open screens' Compose roots are laid out here.
     */
    fun await(condition: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            screens.forEach { s -> composeRoots(s.get().window.decorView).forEach { it.measureAndLayoutForTest() } }
            if (condition()) return true
            Thread.sleep(30)
        }
        return condition()
    }

    private fun composeRoots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Whether a member of that name is shown (a card reads "Name, age"). */
    fun shows(root: View, name: String): Boolean = texts(root).any { it == name || it.startsWith("$name,") }

    /** The texts a view shows, Compose text included. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewRootForTest -> mutableListOf<String>().also { out ->
            fun walk(n: SemanticsNode) {
                if (n.config.contains(SemanticsProperties.Text)) n.config[SemanticsProperties.Text].forEach { out += it.text }
                n.children.forEach(::walk)
            }
            walk(v.semanticsOwner.unmergedRootSemanticsNode)
        }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotEmpty() -> listOf(v.text.toString())
        else -> emptyList()
    }


    fun close() {
        // Finishing first: AppActivity releases its screens' stores only when it is finishing.
        screens.forEach { runCatching { it.get().finish(); it.pause().stop().destroy() } }
        server.close()
    }
}
