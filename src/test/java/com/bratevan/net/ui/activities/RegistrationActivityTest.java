/*
 * Each test starts a fresh backend and opens forms with Robolectric, filling them through the
 * static type helper that LoginActivityTest also uses. The first test fills the form in stages. It
 * starts with only e-mail and password, then adds a name, a gender from a list dialog and a birth
 * date from a DatePickerDialog. It then checks the member stored on the server and signs in again
 * through LoginActivity_ with the same e-mail and password. The second test pre-fills name, gender
 * and birthday through a JSON extra and registers an e-mail the server already holds.
 */
package com.bratevan.net.ui.activities;

import static com.bratevan.net.ui.activities.AuthTestSupport.startedClass;
import static com.bratevan.net.ui.activities.AuthTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.R;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.BackendServer;
import stubs.backend.Member;

/**
 * The registration form as the auth landing opens it. A mistake the form checks shows its
 * message without a call; a complete form registers the member on the server and opens the main
 * host, and that member can then sign in with the e-mail and password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BrateVanApplication_.class)
public class RegistrationActivityTest {

    private BackendServer server;
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        server = AuthTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void registersAMemberWhoThenSignsIn() {
        RegistrationActivity_ form = Robolectric.buildActivity(RegistrationActivity_.class,
                RegistrationActivity_.intent(context).get()).setup().get();
        type(form, R.id.email_text, "kate@example.com");
        type(form, R.id.password_text, "secret7");
        // Without a first name the form stops at its own check, so no Register request is
        // recorded.
        form.findViewById(R.id.registration_button).performClick();
        assertEquals(context.getString(R.string.common_errors_empty_first_name),
                ((TextInputLayout) form.findViewById(R.id.name_text_input_layout)).getError().toString());
        assertNull(server.lastRequest("Member", "Register"));

        // The name is typed in lower case, and the assert below expects "Kate", so the name is
        // capitalised before it is stored.
        type(form, R.id.name_text, "kate");
        form.findViewById(R.id.gender_text).performClick();
        AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks position 1 in the gender list; the member stored below must be female.
        genders.getListView().performItemClick(null, 1, 1);
        form.findViewById(R.id.dob_text).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 6 is July, and the stored date must be
        // 1990-07-15.
        picker.updateDate(1990, 6, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's posted work run, so the chosen date is in the form before
        // registering.
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.registration_button).performClick();

        // Registering runs off the main thread. peek leaves the intent in place for the get that
        // follows.
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(MainActivity_.class.getName(), startedClass(shadowOf(form).getNextStartedActivity()));
        Member member = server.state().memberByEmail("kate@example.com");
        assertNotNull(member);
        assertEquals("Kate", member.name);
        assertEquals(Member.FEMALE, member.gender);
        assertEquals(LocalDate.of(1990, 7, 15), member.dob);

        // Signed out, the same e-mail and password sign the member in again.
        BrateVanApplication_.getUserPreferences().authToken().remove();
        LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class, LoginActivity_.intent(context).get()).setup().get();
        type(login, R.id.email_text, "kate@example.com");
        type(login, R.id.password_text, "secret7");
        login.findViewById(R.id.button_sign_in).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity_.class.getName(), startedClass(shadowOf(login).getNextStartedActivity()));
        // The token the app stored after signing in must map to the same member on the server.
        assertEquals(member, server.state().memberByToken(BrateVanApplication_.getAuthToken()));
    }

    @Test
    public void aTakenEmailShowsTheServersMessage() {
        server.state().addMember("kate@example.com", "secret7", "Kate", Member.FEMALE);
        // The JSON extra fills in name, gender and birthday, so only e-mail and password are
        // typed.
        RegistrationActivity_ form = Robolectric.buildActivity(RegistrationActivity_.class,
                RegistrationActivity_.intent(context)
                        .setOneExtra("{\"first_name\":\"Kate\",\"gender\":2,\"birthday\":\"1990-07-15\"}").get())
                .setup().get();
        type(form, R.id.email_text, "kate@example.com");
        type(form, R.id.password_text, "secret7");
        // The form's own checks all pass, so the request reaches the server, which refuses the
        // e-mail as already taken.
        form.findViewById(R.id.registration_button).performClick();

        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("A profile with this e-mail already exists", message.getText().toString());
    }

    /**
     * Sets the text directly on the view found by id. The view must be a TextView or a subclass
     * such as EditText, or the cast fails.
     */
    public static void type(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
