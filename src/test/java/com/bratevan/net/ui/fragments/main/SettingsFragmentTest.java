/*
 * Checks the settings hub reached through the app's routing, and the category screens opened from
 * it, on a 1600dp-tall screen so the hub's rows down to the last are laid out. The first test
 * attaches the app's AppNavigator to a bare Host activity, routes to the Settings screen, waits
 * for the hub's list, then clicks each labelled row and checks which activity class the started
 * intent names. The second test opens two category activities directly and waits for their own
 * rows. closedAfterTest, await, row and open come from SettingsTestBase.
 */
package com.bratevan.net.ui.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.impl.routing.GlobalRoutingImpl;
import com.bratevan.net.presentation.settings.about.AboutAppActivity_;
import com.bratevan.net.ui.activities.settings.SettingsAboutMemberActivity_;
import com.bratevan.net.ui.activities.settings.SettingsChangeEmailActivity_;
import com.bratevan.net.ui.activities.settings.SettingsChangePasswordActivity_;
import com.bratevan.net.ui.activities.settings.SettingsDefaultActivity_;
import com.bratevan.net.ui.activities.settings.SettingsInnerNotificationsActivity_;
import com.bratevan.net.ui.activities.settings.SettingsPushNotificationsActivity_;
import com.bratevan.net.ui.activities.settings.SettingsTestBase;
import com.github.terrakok.cicerone.androidx.AppNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import belrevia.core.routing.api.domain.RouteScreen;
import il.co.dateland.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer's settings route shows the hub with the categories the stand-in holds, and
 * each entry opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SettingsFragmentTest extends SettingsTestBase {

    /** The main host's part the hub needs: the app's navigator on a container. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is applied before super.onCreate, so the fragments the navigator adds
            // later inflate with the app's styles.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void hubListsTheServersCategoriesAndEachOpensItsScreen() {
        Host host = closedAfterTest(Robolectric.buildActivity(Host.class)).setup().get();
        AppComponent app = (AppComponent) BrateVanApplication.getInstance().getComponentsHolder().getComponent();
        // The navigator places its fragments in this host's android.R.id.content, which is where
        // the await below and list() look for the hub.
        app.getNavigatorHolder().setNavigator(new AppNavigator(host, android.R.id.content));
        new GlobalRoutingImpl(app.getRouter()).navigateTo(RouteScreen.Settings.INSTANCE);
        // Waiting until the "Log out" row is bound, not only until the list exists, means the
        // hub's rows are filled before the loop looks any up.
        await(() -> host.getSupportFragmentManager().findFragmentById(android.R.id.content) != null
                && list(host) != null && row(list(host), "Log out") != null);

        // Each row's label and the activity class it must start; "E-mail notifications" and "Who
        // can write to me" both open SettingsDefaultActivity_, so the class alone does not tell
        // those two rows apart.
        Object[][] entries = {
                {"About my account", SettingsAboutMemberActivity_.class},
                {"Push notifications", SettingsPushNotificationsActivity_.class},
                {"Notifications in the app", SettingsInnerNotificationsActivity_.class},
                {"E-mail notifications", SettingsDefaultActivity_.class},
                {"Who can write to me", SettingsDefaultActivity_.class},
                {"Change password", SettingsChangePasswordActivity_.class},
                {"E-mail", SettingsChangeEmailActivity_.class},
                {"About the app", AboutAppActivity_.class},
        };
        for (Object[] entry : entries) {
            assertNotNull((String) entry[0], row(list(host), (String) entry[0]));
            row(list(host), (String) entry[0]).performClick();
            // peekNextStartedActivity leaves the intent in Robolectric's queue, so
            // getNextStartedActivity below takes this same intent and removes it before the next
            // row is clicked.
            await(() -> shadowOf(host).peekNextStartedActivity() != null);
            Intent started = shadowOf(host).getNextStartedActivity();
            // The label is the failure message, so a mismatch names the row whose intent pointed
            // at the wrong class.
            assertEquals((String) entry[0], ((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            // The screen opens as started: with its category where it reads one.
            closedAfterTest(Robolectric.buildActivity((Class<? extends Activity>) entry[1], started)).setup();
        }
    }

    @Test
    public void categoryScreenOpenedWithoutTheHubLoadsItsOwnSettings() {
        // As when the app was killed with the screen on top: no hub holds the shared presenter.
        ViewGroup inner = open(SettingsInnerNotificationsActivity_.class, R.string.setting_category_inner_notification)
                .findViewById(R.id.recycler_view);
        // The rows are not there as soon as the activity opens, so the test waits for a known row
        // instead of reading the list at once.
        await(() -> row(inner, "New likes") != null);
        // The first screen is closed before the second opens, so the e-mail screen also starts
        // with no other settings screen alive.
        close((Activity) inner.getContext());
        ViewGroup email = open(SettingsDefaultActivity_.class, R.string.setting_category_email_notification)
                .findViewById(R.id.recycler_view);
        await(() -> row(email, "News of the service") != null);
    }

    /**
     * Gives null until the hub fragment has inflated its list, which the await conditions above
     * depend on.
     */
    private static ViewGroup list(Host host) {
        return host.findViewById(R.id.recycler_view);
    }
}
