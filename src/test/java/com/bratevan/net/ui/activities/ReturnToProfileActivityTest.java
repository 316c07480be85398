/*
 * Drives the return-to-profile screen against a local BackendServer. setUp adds a member and
 * writes her into the persistent preferences as this device's last login, which is what the screen
 * is expected to start from. Each test first decides on the server which device the member's
 * session belongs to, then starts the screen, taps its button and waits for the next started
 * activity. A session on this device leads to MainActivity_ with the app holding her token. A
 * session on another device leads to AuthActivity_ with the logout extra set.
 */
package com.bratevan.net.ui.activities;

import static com.bratevan.net.ui.activities.AuthTestSupport.startedClass;
import static com.bratevan.net.ui.activities.AuthTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.R;
import com.bratevan.net.utils.helpers.DeviceInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;
import stubs.backend.Member;

/**
 * Return to profile as the splash opens it when a member signed in on this device before.
 * One tap signs that member back in; a member the server does not know on this device goes to the
 * auth screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BrateVanApplication_.class)
public class ReturnToProfileActivityTest {

    private BackendServer server;
    private Member ann;
    /**
     * The application context serves both for the client UUID given to the server and for building
     * the start intent, so the session is registered under the same device id the app reports.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        server = AuthTestSupport.startServer();
        ann = server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE);
        // lastLoginIsMale false matches Member.FEMALE, and lastLoginMemberId ties the stored entry
        // to ann's id on the server.
        BrateVanApplication_.getPersistentDataPreferences().edit()
                .lastLoginMemberId().put(ann.id)
                .lastLoginName().put("Ann")
                .lastLoginIsMale().put(false)
                .apply();
    }

    @After
    public void tearDown() {
        // Closing the server after each test lets setUp start a fresh one with no members or
        // sessions left over.
        server.close();
    }

    @Test
    public void signsTheLastMemberOfThisDeviceBackIn() {
        // Signing in under this device's client UUID is the case in which the screen can sign ann
        // back in.
        server.state().signIn(ann, DeviceInfoHelper.getClientUUID(context));
        ReturnToProfileActivity_ screen = start();
        assertEquals("Ann", ((TextView) screen.findViewById(R.id.name_text_view)).getText().toString());

        screen.findViewById(R.id.goto_profile_button).performClick();
        // The sign-in answers asynchronously, so the test polls until an activity start is
        // recorded instead of checking at once.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity_.class.getName(), startedClass(shadowOf(screen).getNextStartedActivity()));
        // The token the app now holds must resolve on the server to ann herself.
        assertEquals(ann, server.state().memberByToken(BrateVanApplication_.getAuthToken()));
        // After a successful return, the stored last-login name is reset to the empty string.
        assertEquals("", BrateVanApplication_.getPersistentDataPreferences().lastLoginName().get());
    }

    @Test
    public void aMemberNotOfThisDeviceGoesToTheAuthScreen() {
        // "another-device" differs from this device's UUID, so the server knows ann only on some
        // other device.
        server.state().signIn(ann, "another-device");
        ReturnToProfileActivity_ screen = start();

        screen.findViewById(R.id.goto_profile_button).performClick();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AuthActivity_.class.getName(), startedClass(next));
        // The default false makes the assert fail when the extra is missing, so the auth screen
        // must be opened in its logout mode.
        assertTrue(next.getBooleanExtra(AuthActivity_.LOGOUT_EXTRA, false));
    }

    private ReturnToProfileActivity_ start() {
        // setup() runs create, start and resume, so the screen has inflated its views and begun
        // loading before the test reads them.
        return Robolectric.buildActivity(ReturnToProfileActivity_.class,
                ReturnToProfileActivity_.intent(context).get()).setup().get();
    }
}
