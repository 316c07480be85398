package com.bratevan.net

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment
import com.bratevan.net.impl.presentation.AppActivity
import com.google.android.gms.common.GoogleApiAvailability
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.backend.BackendServer
import stubs.backend.Member
import java.io.File
import java.time.Duration
import java.time.LocalDate

/** Google Play services as a phone that has them answers (Robolectric has none). */
@Implements(GoogleApiAvailability::class)
class ShadowGoogleApiAvailability {
    @Implementation
    fun isGooglePlayServicesAvailable(context: android.content.Context): Int = 0
}

/**
 * The start, as the README's start command runs it: the launcher on a new install, against the
 * stand-in backend. Prints the screen it reaches with its texts and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class StartTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        NetworkHostDataStore(RuntimeEnvironment.getApplication()).setCurrentHost(server.url())
        listOf("Anna" to 1995, "Bea" to 1990, "Carl" to 1992).forEach { (name, year) ->
            server.state().addMember("${name.lowercase()}@example.com", "secret1", name,
                if (name == "Carl") Member.MALE else Member.FEMALE).dob = LocalDate.of(year, 5, 1)
        }
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun newInstallReachesTheMembersSearch() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(AppActivity::class.java, intent).setup()
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val activity = controller.get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.container)
        val root = activity.window.decorView
        println("START: ${activity.javaClass.name} shows ${screen?.javaClass?.name}")
        println("TEXTS: ${texts(root)}")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        assertTrue(screen is SearchMembersFragment)
        assertTrue(server.requests("Search", "GetSearchResult").isNotEmpty())
    }

    private fun texts(v: View): List<String> = when {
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
}
