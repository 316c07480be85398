/*
 * Drives the sign-in activity through the forgot-password flow against a local backend server
 * seeded with one member, and checks both the text on the recovery result screen and the mail the
 * server recorded. Each test goes through recover, which types the e-mail on the sign-in form,
 * follows the link, confirms on the recovery fragment and waits for ResultRecoveryFragment to take
 * the container. setUp starts and seeds the server before the activity is built, and tearDown
 * closes it, so each test begins with a fresh server state.
 */
package com.bratevan.net.ui.fragments.login;

import static com.bratevan.net.ui.activities.RegistrationActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.R;
import com.bratevan.net.ui.activities.AuthTestSupport;
import com.bratevan.net.ui.activities.LoginActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.BackendServer;
import stubs.backend.Member;

/**
 * Password recovery from the sign-in screen's link. A registered e-mail gets the letter and
 * the result screen; an unknown one shows the server's error there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BrateVanApplication_.class)
public class RecoveryPasswordFragmentTest {

    private BackendServer server;
    private LoginActivity_ login;
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        server = AuthTestSupport.startServer();
        server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE);
        // setup() runs the activity through create, start and resume, so its views exist before
        // the test types into them.
        login = Robolectric.buildActivity(LoginActivity_.class, LoginActivity_.intent(context).get()).setup().get();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void aRegisteredEmailReachesTheResultScreen() {
        String message = recover("ann@example.com");

        assertEquals("Instructions were sent to ann@example.com", message);
        // mails() holds the letters the server sent; index 0 is the first one, the letter this
        // recovery produced.
        assertEquals("ann@example.com", server.state().mails().get(0).to());
    }

    @Test
    public void anUnknownEmailShowsTheServersError() {
        assertEquals("No profile with this e-mail was found", recover("bob@example.com"));
        // The unknown address must leave the mail list empty, so the error screen came without any
        // letter being sent.
        assertTrue(server.state().mails().isEmpty());
    }

    /** Types the e-mail on the sign-in form, asks to recover, and returns the result screen's message. */
    private String recover(String email) {
        type(login, R.id.email_text, email);
        login.findViewById(R.id.forgot_password_text_view).performClick();
        // The click posts the fragment transaction to the main looper; idling runs it, so the
        // recovery fragment is in the container before it is looked up.
        ShadowLooper.idleMainLooper();
        Fragment recovery = login.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        // The recovery form must arrive prefilled with the address typed on the sign-in form.
        assertEquals(email, ((TextView) recovery.requireView().findViewById(R.id.email_text)).getText().toString());
        recovery.requireView().findViewById(R.id.recovery_confirm_button).performClick();

        // The result fragment does not appear at once after the click, so waitUntil repeats the
        // check until it has replaced the recovery fragment.
        AuthTestSupport.waitUntil(() -> login.getSupportFragmentManager()
                .findFragmentById(R.id.container_fragment) instanceof ResultRecoveryFragment);
        Fragment result = login.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        return ((TextView) result.requireView().findViewById(R.id.message_text)).getText().toString();
    }
}
