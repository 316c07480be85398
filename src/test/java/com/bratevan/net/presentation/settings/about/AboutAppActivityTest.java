/*
 * Drives the about-app screen under Robolectric and checks that its theme, units and start-screen
 * rows each change and still hold after the screen is opened again. openAbout builds the screen
 * and waits until the units row has a value. value reads a row's text. menu finds the theme dialog
 * fragment by its tag. choose follows a row into the checkbox list that the row starts and picks
 * one entry there. The keepUser, await, closedAfterTest, close and row helpers come from
 * SettingsTestBase.
 */
package com.bratevan.net.presentation.settings.about;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.ui.activities.settings.SettingsCheckboxActivity_;
import com.bratevan.net.ui.activities.settings.SettingsTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import il.co.dateland.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * About the app shows the theme, units and start screen; each is changed from its row
 * (the theme here, the units and start screen on the server) and shown again after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAppActivityTest extends SettingsTestBase {

    @Test
    public void themeUnitsAndStartScreenChangeAndHold() {
        keepUser();
        ActivityController<AboutAppActivity_> about = openAbout();
        assertEquals("As the system", value(about, R.id.settings_app_theme));
        assertEquals("Metric (cm, kg, km)", value(about, R.id.settings_metric));
        assertEquals("Search", value(about, R.id.settings_start_screen));

        about.get().findViewById(R.id.settings_app_theme).performClick();
        // The dialog fragment shows up asynchronously, so both the fragment and its dialog must
        // exist before the list is read. Calling getDialog alone would throw while menu still
        // returns null.
        await(() -> menu(about) != null && menu(about).getDialog() != null);
        ListView themes = ((AlertDialog) menu(about).getDialog()).getListView();
        // Position 2 is the third entry of the theme list. The lines that follow expect that entry
        // to be Dark and the default night mode to become MODE_NIGHT_YES.
        themes.performItemClick(null, 2, 2);
        // The theme applies at once: the screen is made again in it.
        await(() -> "Dark".equals(value(about, R.id.settings_app_theme)));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // A choice's title differs from the label the row shows once it is picked. Picking "Miles
        // and pounds" shows "British (ft, lb, mi)", so the await compares against the row label,
        // not the choice.
        choose(about, R.id.settings_metric, "Miles and pounds");
        await(() -> "British (ft, lb, mi)".equals(value(about, R.id.settings_metric)));
        choose(about, R.id.settings_start_screen, "Game of sympathy");
        await(() -> "Like or not".equals(value(about, R.id.settings_start_screen)));
        // Closing this instance before opening another means the values read next come from a
        // freshly built screen, not from views already bound.
        close(about.get());

        ActivityController<AboutAppActivity_> reopened = openAbout();
        assertEquals("Dark", value(reopened, R.id.settings_app_theme));
        assertEquals("British (ft, lb, mi)", value(reopened, R.id.settings_metric));
        assertEquals("Like or not", value(reopened, R.id.settings_start_screen));
    }

    /** As the settings hub opens it (AboutAppActivity_.createIntentBuilder). */
    private ActivityController<AboutAppActivity_> openAbout() {
        ActivityController<AboutAppActivity_> about = closedAfterTest(Robolectric.buildActivity(AboutAppActivity_.class,
                new Intent(context, AboutAppActivity_.class))).setup();
        // The units row stays empty until the screen's data arrives, so waiting on it keeps the
        // first assertions from reading blank text.
        await(() -> !value(about, R.id.settings_metric).isEmpty());
        return about;
    }

    /** Opens the row's list as the screen starts it and picks the choice, which closes it. */
    private void choose(ActivityController<AboutAppActivity_> about, int rowId, String choice) {
        about.get().findViewById(rowId).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each click is matched
        // with the intent it started.
        Intent started = shadowOf(about.get()).getNextStartedActivity();
        assertEquals(SettingsCheckboxActivity_.class.getName(), started.getComponent().getClassName());
        SettingsCheckboxActivity_ list = closedAfterTest(
                Robolectric.buildActivity(SettingsCheckboxActivity_.class, started)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so row would return null until the wanted entry has
        // bound.
        await(() -> row(rows, choice) != null);
        row(rows, choice).performClick();
        close(list);
    }

    private static DialogFragment menu(ActivityController<AboutAppActivity_> about) {
        // The tag has to match the one the screen uses when it shows the theme menu. Otherwise
        // menu returns null and the await above times out.
        return (DialogFragment) about.get().getSupportFragmentManager().findFragmentByTag("AppThemeMenuListDialogFragment");
    }

    private static String value(ActivityController<AboutAppActivity_> about, int rowId) {
        // Every settings row holds its own value_text child, so the lookup goes through the row id
        // first.
        TextView value = about.get().findViewById(rowId).findViewById(R.id.value_text);
        return value.getText().toString();
    }
}
