/*
 * Each test gets a fresh backend from AuthTestSupport and starts AuthActivity_ with logout set to
 * false. Clicks drive the screen, and Robolectric records the intents they start instead of
 * launching them, so the tests read those intents. Background calls are waited for with waitUntil.
 * The main looper is idled after each click that shows or dismisses a dialog, so the fragment
 * manager is up to date before it is read. The server is closed after each test.
 */
package com.bratevan.net.ui.activities;

import static com.bratevan.net.ui.activities.AuthTestSupport.startedClass;
import static com.bratevan.net.ui.activities.AuthTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.R;
import com.vk.sdk.api.VKError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.BackendServer;

/**
 * The auth landing as the splash opens it. It registers the guest device, leads on to
 * sign-in and registration, and each social sign-in (whose SDK reports a cancelled sign-in) leaves
 * the screen usable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BrateVanApplication_.class)
public class AuthActivityTest {

    private BackendServer server;
    private AuthActivity_ activity;

    @Before
    public void setUp() throws Exception {
        server = AuthTestSupport.startServer();
        // setup() moves the activity through create, start and resume, so its views can be clicked
        // at once.
        activity = Robolectric.buildActivity(AuthActivity_.class,
                AuthActivity_.intent(ApplicationProvider.getApplicationContext()).logout(false).get()).setup().get();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void landingSavesTheGuestDeviceAndOpensSignInAndRegistration() {
        // The guest registration runs off the main thread, so the test polls the server's record
        // of requests rather than asserting at once.
        waitUntil(() -> server.lastRequest("Member", "SaveGuestMobileClientInfo") != null);

        activity.findViewById(R.id.button_sign_in).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // intent started by the registration button.
        assertEquals(LoginActivity_.class.getName(), startedClass(shadowOf(activity).getNextStartedActivity()));
        activity.findViewById(R.id.button_sign_up).performClick();
        assertEquals(RegistrationActivity_.class.getName(), startedClass(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void cancelledSocialSignInsLeaveTheScreenUsable() {
        // The same picker is opened once per provider. Each pass checks that the dialog is gone,
        // so the next lookup by tag finds a newly shown picker.
        for (int button : new int[]{R.id.login_google, R.id.login_facebook, R.id.login_vk, R.id.login_ok}) {
            activity.findViewById(R.id.button_sign_in_as_social_network).performClick();
            // Fragment transactions run on the main looper; without idling, the lookup by tag
            // returns nothing.
            ShadowLooper.idleMainLooper();
            DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("LoginWithSocialNetworkDialogFragment");
            picker.requireView().findViewById(button).performClick();
            ShadowLooper.idleMainLooper();

            // Each provider must have started a screen for a result. That screen is never run; its
            // answer is delivered below through receiveResult.
            ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull(signIn);
            // VK's own screen answers a cancel with its error; the others with no data.
            Intent cancelled = button != R.id.login_vk ? null
                    : new Intent().putExtra("vk_extra_error_id", new VKError(VKError.VK_CANCELED).registerObject());
            // Delivers the cancel to the activity's result handling, as the launched screen would
            // on returning.
            shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, cancelled);
            ShadowLooper.idleMainLooper();
            // After a cancel, the picker must have been dismissed.
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoginWithSocialNetworkDialogFragment"));
        }
        // None of the four cancelled sign-ins may reach the server's social-account check.
        assertNull(server.lastRequest("Member", "ExistInSocialNetwork"));

        // After the four cancels, the landing still reacts to its own button.
        activity.findViewById(R.id.button_sign_in).performClick();
        assertEquals(LoginActivity_.class.getName(), startedClass(shadowOf(activity).getNextStartedActivity()));
    }
}
