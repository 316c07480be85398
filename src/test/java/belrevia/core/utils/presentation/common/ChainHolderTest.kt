/*
 * Robolectric tests of a minimal host that implements ChainHolder over BelreviaActivityBase. The
 * host keeps a list of weak fragment references, a state flow of the current fragment and a
 * container with a fixed id. The first test adds two fragments and a dialog, then removes one
 * fragment. The second launches for a result, recreates the activity and dispatches the result
 * through the new instance's registry.
 */
package belrevia.core.utils.presentation.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A ChainHolder activity follows the screens put into its container: the newest is current, and
 * removing it makes the one below current again. Dialogs do not count as screens. An activity
 * launched for a result delivers it to its callback even when the host is recreated meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
class ChainHolderTest {

    class HostActivity : BelreviaActivityBase(), ChainHolder {
        /**
         * Weak references, so the chain does not keep a removed fragment alive; the tests read
         * each one with get().
         */
        private val chain = ArrayList<WeakReference<Fragment>>()
        private val current = MutableStateFlow<WeakReference<Fragment>?>(null)

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, because a theme takes effect only when set
            // before any views are created.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
            // The container takes CONTAINER as its id, which is the id the transactions below add
            // fragments into.
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }

        override fun fragmentChain(): List<WeakReference<Fragment>> = chain
        override fun currentFragmentFlow(): MutableStateFlow<WeakReference<Fragment>?> = current
        override fun drawerCloseAction(): () -> Unit = {}
    }

    @Test
    fun screensAddedAndRemovedMoveTheCurrentScreen() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val first = Fragment()
        val second = Fragment()

        activity.supportFragmentManager.beginTransaction().add(CONTAINER, first).commitNow()
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, second).commitNow()
        // show() commits asynchronously, hence executePendingTransactions. The dialog must still
        // leave the chain at two.
        androidx.fragment.app.DialogFragment().show(activity.supportFragmentManager, "dialog")
        activity.supportFragmentManager.executePendingTransactions()

        assertEquals(2, activity.fragmentChain().size)
        assertSame(second, activity.currentFragmentFlow().value?.get())

        // commitNow removes the fragment synchronously, so the chain and the flow can be checked
        // right after.
        activity.supportFragmentManager.beginTransaction().remove(second).commitNow()

        assertEquals(1, activity.fragmentChain().size)
        assertSame(first, activity.currentFragmentFlow().value?.get())
    }

    @Test
    fun aResultReachesItsCallbackAfterTheHostIsRecreated() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        var received: ActivityResult? = null
        controller.get().launchActivityForResult(Intent("pick")) { received = it }
        // The request code picked at launch, read from Robolectric's record of the started
        // activity.
        val requestCode = shadowOf(controller.get()).nextStartedActivityForResult.requestCode

        // recreate replaces the activity with a new instance. The callback was registered on the
        // old one, so its delivery shows the result survives the recreation.
        controller.recreate()
        controller.get().activityResultRegistry.dispatchResult(requestCode, Activity.RESULT_OK, Intent())

        assertEquals(Activity.RESULT_OK, received?.resultCode)
    }

    private companion object {
        /**
         * One id shared by the layout and every transaction in these tests.
         */
        const val CONTAINER = 0x7f0a1001
    }
}
