/*
 * Each test starts a fresh backend holding one member, Ann, and opens LoginActivity_ against it.
 * Fields are filled by id with the type helper from RegistrationActivityTest. The first test
 * checks the form's own validation, the second rebuilds an activity opened with an e-mail extra,
 * and the third waits for the error dialog the server's answer brings up.
 */
package com.bratevan.net.ui.activities;

import static com.bratevan.net.ui.activities.AuthTestSupport.waitUntil;
import static com.bratevan.net.ui.activities.RegistrationActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import stubs.backend.Member;

/**
 * Sign-in with e-mail and password as the auth landing opens it (the successful sign-in is
 * in RegistrationActivityTest). A missing password is the form's own mistake; a wrong one shows
 * the server's error and signs nobody in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BrateVanApplication_.class)
public class LoginActivityTest {

    private BackendServer server;
    private LoginActivity_ login;
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        server = AuthTestSupport.startServer();
        // Ann's password is secret1. The e-mail typed below is therefore known, and only the
        // password is wrong.
        server.state().addMember("ann@example.com", "secret1", "Ann", Member.FEMALE);
        login = Robolectric.buildActivity(LoginActivity_.class, LoginActivity_.intent(context).get()).setup().get();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void aMissingPasswordIsTheFormsMistake() {
        type(login, R.id.email_text, "ann@example.com");
        login.findViewById(R.id.button_sign_in).performClick();

        // If no error is set, getError() is null and toString() throws, which fails the test as
        // well.
        assertEquals(context.getString(R.string.common_errors_empty_password),
                ((TextInputLayout) login.findViewById(R.id.password_text_input_layout)).getError().toString());
        // The form's check stops the sign-in before any request, so no Auth call is recorded.
        assertNull(server.lastRequest("Member", "Auth"));
    }

    @Test
    public void theFormStaysHiddenUnderTheRecoveryWhenTheScreenIsMadeAgain() {
        // This is a separate activity, opened with the email extra. The activity from setUp plays
        // no part here.
        ActivityController<LoginActivity_> recovery = Robolectric.buildActivity(LoginActivity_.class,
                LoginActivity_.intent(context).email("ann@example.com").get()).setup();
        // recreate() destroys the activity and builds it again from its saved state, as a
        // configuration change does.
        recovery.recreate();
        assertEquals(View.GONE, recovery.get().findViewById(R.id.sign_in_form).getVisibility());
    }

    @Test
    public void aWrongPasswordShowsTheServersError() {
        type(login, R.id.email_text, "ann@example.com");
        type(login, R.id.password_text, "wrong-one");
        login.findViewById(R.id.button_sign_in).performClick();

        // The Auth call is answered off the main thread, so the wait polls until an AlertDialog is
        // showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The shown text is the message the server sent back.
        assertEquals("Wrong e-mail or password", message.getText().toString());
        assertEquals("ann@example.com", server.lastRequest("Member", "Auth").field("login"));
        // A failed sign-in starts no next screen and leaves the stored token empty.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", BrateVanApplication_.getAuthToken());
    }
}
