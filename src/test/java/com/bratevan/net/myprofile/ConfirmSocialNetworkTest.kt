/*
 * Two tests drive the confirm-profile dialog opened from my profile. The first marks facebook as
 * confirmed on the server and waits for the dialog to show it. It then taps VK twice, each time
 * building the VK sign-in activity the tap started and handing that activity's result back to the
 * host. The second test holds all io-scheduled Rx work on a TestScheduler, so a VK tap lands while
 * the confirmed networks are still loading. It expects that tap to start nothing, and a tap after
 * loading to start VK's sign-in.
 */
package com.bratevan.net.myprofile

import android.view.View
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.presentation.myprofile.confirmsocialnetwork.ConfirmSocialNetworkDialogFragment
import com.bratevan.net.ui.fragments.main.MyProfileFragment
import com.vk.api.sdk.auth.VKAuthActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import il.co.dateland.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.backend.handlers.MyProfileState

/**
 * "Confirm my profile" on my profile opens the social networks dialog; a VK sign-in that its
 * SDK's stand-in cancels sends nothing, and the dialog stays open and usable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class ConfirmSocialNetworkTest {

    private val t = MyProfileTestSupport()

    @After
    fun tearDown() = t.close()

    @Test
    fun aCancelledVkSignInLeavesTheDialogUsable() {
        // With facebook confirmed before the screen opens, the dialog's activated facebook icon
        // later marks that its confirmed networks have loaded.
        MyProfileState.of(t.server.state()).profile(t.ann).socialNetworks += "facebook"
        val (host, fragment) = t.show(MyProfileFragment.newInstance(null))
        // The wait needs both the GetMyProfile request and a filled habits list, so the profile is
        // bound before the confirm title is tapped.
        t.waitUntil("the profile") { t.server.requests().any { it.task() == "GetMyProfile" } && !fragment.habitsLayout.adapter.isEmpty }

        fragment.requireView().findViewById<View>(R.id.confirm_profile_title).performClick()
        ShadowLooper.idleMainLooper()
        // Idling the looper first lets the show transaction run, so the dialog can be found by its
        // tag on the profile fragment's child manager.
        val dialog = fragment.childFragmentManager.findFragmentByTag("ConfirmSocialNetworkDialogFragment_") as ConfirmSocialNetworkDialogFragment
        t.waitUntil("the confirmed networks") { dialog.facebookView!!.isActivated }

        // Two rounds check that a second VK tap still starts the sign-in after the first one came
        // back cancelled.
        repeat(2) {
            dialog.requireView().findViewById<View>(R.id.vk_icon).performClick()
            val signIn = shadowOf(host).nextStartedActivityForResult
            assertEquals(VKAuthActivity::class.java.name, signIn.intent.component!!.className)
            // The sign-in activity is really set up; the result code and intent it leaves are
            // passed to the host as the system would pass a finished activity's result.
            val vk = Robolectric.buildActivity(VKAuthActivity::class.java, signIn.intent).setup().get()
            shadowOf(host).receiveResult(signIn.intent, shadowOf(vk).resultCode, shadowOf(vk).resultIntent)
            ShadowLooper.idleMainLooper()
        }

        assertTrue(dialog.isAdded && dialog.dialog!!.isShowing)
        assertTrue(!dialog.vkView!!.isActivated)
        assertNull(t.server.lastRequest("SocialNetworks", "VerifiedNativeVK"))
    }

    @Test
    fun aTapWhileTheConfirmedNetworksLoadLeavesTheDialogUsable() {
        val (host, fragment) = t.show(MyProfileFragment.newInstance(null))
        t.waitUntil("the profile") { t.server.requests().any { it.task() == "GetMyProfile" } && !fragment.habitsLayout.adapter.isEmpty }
        val loading = TestScheduler()
        // From here every io-scheduled Rx task waits on the TestScheduler and runs only at
        // triggerActions, which keeps the confirmed networks loading during the tap.
        RxJavaPlugins.setIoSchedulerHandler { loading }
        val dialog = try {
            fragment.requireView().findViewById<View>(R.id.confirm_profile_title).performClick()
            ShadowLooper.idleMainLooper()
            val dialog = fragment.childFragmentManager.findFragmentByTag("ConfirmSocialNetworkDialogFragment_") as ConfirmSocialNetworkDialogFragment
            dialog.requireView().findViewById<View>(R.id.vk_icon).performClick()
            assertNull(shadowOf(host).nextStartedActivityForResult)
            loading.triggerActions()
            dialog
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
        // After triggerActions, idling lets the main-thread work posted by the finished load run
        // before the next tap.
        ShadowLooper.idleMainLooper()

        dialog.requireView().findViewById<View>(R.id.vk_icon).performClick()
        assertEquals(VKAuthActivity::class.java.name, shadowOf(host).nextStartedActivityForResult.intent.component!!.className)
    }
}
