/*
 * Checks that picking a language in the list opened from the about screen sets AppCompat's
 * application locales, and that both screens then show it. openLanguages clicks the about screen's
 * language row, builds the list activity it started and waits for its rows. checked tells whether
 * a row's check image is visible, and language reads the value on the about screen's row.
 */
package com.bratevan.net.presentation.settings.changeapplocale;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.presentation.settings.about.AboutAppActivity_;
import com.bratevan.net.ui.activities.settings.SettingsTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import il.co.dateland.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The language chosen from about the app becomes the app's language; the about screen,
 * made again in it (as the system does on the change), and the list show it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeAppLocaleActivityTest extends SettingsTestBase {

    @Test
    public void chosenLanguageIsTheAppsAndScreensShowIt() {
        keepUser();
        ActivityController<AboutAppActivity_> about = closedAfterTest(Robolectric.buildActivity(
                AboutAppActivity_.class, new Intent(context, AboutAppActivity_.class))).setup();
        // The language row is blank until the screen has loaded, so it is awaited before the list
        // is opened.
        await(() -> "English".equals(language(about)));

        ChangeAppLocaleActivity languages = openLanguages(about);
        assertTrue(checked(languages, "English"));
        row(list(languages), "עברית").performClick();
        // A pick finishes the list straight away. The locale is already set by then, since the
        // next assertion reads it without waiting.
        assertTrue(languages.isFinishing());
        assertEquals("he", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        close(languages);

        // Without recreate, the about row would keep the text it bound before the change and the
        // await below would time out.
        about.recreate();
        await(() -> "עברית".equals(language(about)));
        ChangeAppLocaleActivity again = openLanguages(about);
        assertTrue(checked(again, "עברית"));
        assertTrue(!checked(again, "English"));
    }

    /** As the about screen's language row opens it. */
    private ChangeAppLocaleActivity openLanguages(ActivityController<AboutAppActivity_> about) {
        about.get().findViewById(R.id.settings_interface_language).performClick();
        Intent started = shadowOf(about.get()).getNextStartedActivity();
        ChangeAppLocaleActivity languages = closedAfterTest(
                Robolectric.buildActivity(ChangeAppLocaleActivity.class, started)).setup().get();
        // The list binds asynchronously. Waiting for a known row keeps row and checked from
        // getting null afterwards.
        await(() -> row(list(languages), "Русский") != null);
        return languages;
    }

    private static RecyclerView list(ChangeAppLocaleActivity languages) {
        return languages.findViewById(R.id.recycler_view);
    }

    private static boolean checked(ChangeAppLocaleActivity languages, String title) {
        // A row counts as chosen only when its check image is VISIBLE; INVISIBLE and GONE both
        // count as unchecked.
        return row(list(languages), title).findViewById(R.id.check_image).getVisibility() == View.VISIBLE;
    }

    private static String language(ActivityController<AboutAppActivity_> about) {
        View row = about.get().findViewById(R.id.settings_interface_language);
        return ((TextView) row.findViewById(R.id.value_text)).getText().toString();
    }
}
