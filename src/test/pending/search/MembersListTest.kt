package com.bratevan.net.search

import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.ui.activities.MainActivity_
import com.bratevan.net.ui.fragments.main.MembersListFragment
import android.content.ComponentName
import android.os.Binder
import com.bratevan.net.presentation.innernotifications.InnerNotificationService_
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Member

/**
 * The G1 members list (MembersListFragment_, the old main host's first screen): a signed-in man
 * sees the women of his age range from the stand-in, and not the men or the women outside it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class MembersListTest {

    private val t = SearchTestSupport()

    @After
    fun tearDown() = t.close()

    @Test
    fun theOldMainHostListsTheMatchingMembers() {
        t.addMember("Anna", Member.FEMALE, 25)
        t.addMember("Carl", Member.MALE, 25)
        t.addMember("Dora", Member.FEMALE, 70)
        t.grantPermissions()
        // A bound service answers with its name and binder, as on a device.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, InnerNotificationService_::class.java), Binder())

        val activity = t.open(MainActivity_::class.java,
            MainActivity_.intent(RuntimeEnvironment.getApplication()).get())
        val root = activity.window.decorView

        assertTrue(t.await { "Anna" in t.texts(root).joinToString(" ") })
        assertTrue(activity.supportFragmentManager.fragments.any { it is MembersListFragment })
        assertFalse("Carl" in t.texts(root).joinToString(" "))
        assertFalse("Dora" in t.texts(root).joinToString(" "))
    }
}
