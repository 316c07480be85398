/*
 * Opens SettingsCheckboxActivity_ on the units category and checks a choice making a full round
 * trip. checked reads whether a row's check image is visible, which is how the list marks the
 * current choice. After the tap the test waits for one SaveSettings request carrying units
 * "british", closes the screen so its presenters are destroyed, and opens the screen anew to see
 * the saved choice.
 */
package com.bratevan.net.ui.activities.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.dateland.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A choice of a settings list (the units, as the about app screen opens them) is saved on
 * the server, the screen closes, and the list shows the choice when opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsCheckboxActivityTest extends SettingsTestBase {

    private SettingsCheckboxActivity_ openUnits() {
        SettingsCheckboxActivity_ screen = open(SettingsCheckboxActivity_.class, R.string.setting_button_units);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The rows load asynchronously, so the screen is returned only once the "Miles and pounds"
        // row exists.
        await(() -> row(list, "Miles and pounds") != null);
        return screen;
    }

    private static boolean checked(SettingsCheckboxActivity_ screen, String title) {
        // row returns null for an unknown title, so this throws when no row matches.
        View row = row(screen.findViewById(R.id.recycler_view), title);
        return row.findViewById(R.id.check_image).getVisibility() == View.VISIBLE;
    }

    @Test
    public void chosenUnitsAreSavedAndShownAgain() {
        SettingsCheckboxActivity_ screen = openUnits();
        // A newly added member starts on kilometres and kilograms.
        assertTrue(checked(screen, "Kilometres and kilograms"));

        row(screen.findViewById(R.id.recycler_view), "Miles and pounds").performClick();
        await(() -> server.requests("MemberProfile", "SaveSettings").size() == 1);
        assertEquals("british", server.lastRequest("MemberProfile", "SaveSettings").field("units"));
        // A single tap both saves the choice and closes the screen.
        assertTrue(screen.isFinishing());
        // close destroys the first screen, so the reopened one loads its settings from the server
        // instead of reusing old state.
        close(screen);

        SettingsCheckboxActivity_ reopened = openUnits();
        assertTrue(checked(reopened, "Miles and pounds"));
        assertTrue(!checked(reopened, "Kilometres and kilograms"));
    }
}
