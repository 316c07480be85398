/*
 * Opens SettingsChangeEmailActivity_ through SettingsTestBase.open with the e-mail change
 * category. It then works the dialog fragment tagged "change_email" that the screen's "Change
 * e-mail" row opens. The first attempt uses "anna", which has no "@", and waits for the input
 * layout's error. The second uses a full address and waits until the list shows it, then checks
 * the member on the server and that the dialog has gone.
 */
package com.bratevan.net.ui.activities.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.dateland.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The change e-mail dialog refuses an address its form finds wrong, with its message; a
 * good one is stored, the dialog closes and the e-mail settings show it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsChangeEmailActivityTest extends SettingsTestBase {

    private static String shownEmail(RecyclerView list) {
        // Returns the value text of the "E-mail" row, or null while the list has not built that
        // row.
        View row = row(list, "E-mail");
        return row == null ? null : ((TextView) row.findViewById(R.id.value_text)).getText().toString();
    }

    @Test
    public void wrongAddressIsRefusedAndGoodOneIsStored() {
        SettingsChangeEmailActivity_ screen = open(SettingsChangeEmailActivity_.class, R.string.setting_category_email_change);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The list first shows the address the member was added with in SettingsTestBase.
        await(() -> "anna@example.com".equals(shownEmail(list)));

        row(list, "Change e-mail").performClick();
        // The fragment is added asynchronously after the tap, so its tag is awaited before it is
        // read.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("change_email") != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("change_email");
        View form = dialog.requireView();
        EditText email = form.findViewById(R.id.email_text);
        TextInputLayout layout = form.findViewById(R.id.email_text_input_layout);

        email.setText("anna");
        form.findViewById(R.id.change_email_button).performClick();
        // The error appears on the TextInputLayout, not on the EditText, so that is where the test
        // reads it.
        await(() -> layout.getError() != null);
        assertEquals("Enter a valid e-mail", layout.getError().toString());

        email.setText("anna.new@example.com");
        form.findViewById(R.id.change_email_button).performClick();
        await(() -> "anna.new@example.com".equals(shownEmail(list)));
        assertEquals("anna.new@example.com", member.email);
        // Either state passes, since the fragment may still be being removed when the list already
        // shows the new address.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }
}
