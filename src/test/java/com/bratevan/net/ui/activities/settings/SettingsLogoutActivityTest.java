/*
 * Opens SettingsLogoutActivity_ with the exit category, taps logout and confirms the dialog. It
 * then checks the result on both sides: the token read before the tap no longer resolves on the
 * server, the app's stored token is the empty string, and the next started activity is
 * ReturnToProfileActivity_.
 */
package com.bratevan.net.ui.activities.settings;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.ui.activities.ReturnToProfileActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import il.co.dateland.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Confirmed, log out ends the session on the server and here, and leads to the
 * return-to-profile screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsLogoutActivityTest extends SettingsTestBase {

    @Test
    public void confirmedLogoutEndsTheSessionAndLeadsToReturnToProfile() {
        // The token is read before logging out, since afterwards the preference holds only the
        // empty string.
        String token = BrateVanApplication.getUserPreferences().authToken().get();
        SettingsLogoutActivity_ screen = open(SettingsLogoutActivity_.class, R.string.setting_category_exit);

        // The confirmation dialog is up right after the tap, so its positive button is pressed
        // without a wait.
        screen.findViewById(R.id.logout_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The logout request answers asynchronously, and the next screen starts only after it
        // does.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertNull(server.state().memberByToken(token));
        assertEquals("", BrateVanApplication.getUserPreferences().authToken().get());
        assertEquals(ReturnToProfileActivity_.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
