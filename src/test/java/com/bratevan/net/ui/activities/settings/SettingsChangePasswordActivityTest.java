/*
 * Opens SettingsChangePasswordActivity_ with the password change category and submits twice.
 * "abc", three characters, is refused by the form before any ChangePassword request is sent.
 * "newsecret" is sent, the screen closes, and it becomes the member's password on the server.
 */
package com.bratevan.net.ui.activities.settings;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.dateland.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A short password is refused by the form with its message; a good one is stored, so it
 * is the one that signs the member in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsChangePasswordActivityTest extends SettingsTestBase {

    @Test
    public void shortPasswordIsRefusedAndGoodOneIsStored() {
        SettingsChangePasswordActivity_ screen = open(SettingsChangePasswordActivity_.class, R.string.setting_category_password_change);
        EditText password = screen.findViewById(R.id.password_text);
        TextInputLayout layout = screen.findViewById(R.id.password_text_input_layout);

        password.setText("abc");
        screen.findViewById(R.id.change_password_button).performClick();
        await(() -> layout.getError() != null);
        assertEquals("The password must have at least 6 characters", layout.getError().toString());
        // No ChangePassword request reached the server, so the length is checked before anything
        // is sent.
        assertTrue(server.requests("MemberProfile", "ChangePassword").isEmpty());

        password.setText("newsecret");
        screen.findViewById(R.id.change_password_button).performClick();
        // The screen finishing is the sign that the change went through; only then is the server's
        // member read.
        await(screen::isFinishing);
        assertEquals("newsecret", member.password);
    }
}
