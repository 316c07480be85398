/*
 * Opens SettingsPushNotificationsActivity_ with the notification category and waits for its rows.
 * One test turns "New messages" off by tapping its row's root layout, waits for a SaveSettings
 * request with push_new_message "0", closes the screen and reopens it to find the switch off. The
 * other taps "Send a test notification" and compares the device_hash of the SaveDeviceHash request
 * with the push token then stored in the user preferences.
 */
package com.bratevan.net.ui.activities.settings;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.bratevan.net.BrateVanApplication;

import il.co.dateland.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A push notification switch turned off is saved on the server and shown off again; the
 * test notification saves its new token as the device's push token.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPushNotificationsActivityTest extends SettingsTestBase {

    private RecyclerView openList() {
        RecyclerView list = open(SettingsPushNotificationsActivity_.class, R.string.setting_category_notification)
                .findViewById(R.id.recycler_view);
        // The rows load asynchronously; "New messages" is the only row this wait covers.
        await(() -> row(list, "New messages") != null);
        return list;
    }

    @Test
    public void switchTurnedOffIsSavedAndShownAgain() {
        RecyclerView list = openList();
        View newMessages = row(list, "New messages");
        // The switch starts on for a newly added member.
        assertTrue(((SwitchCompat) newMessages.findViewById(R.id.switch_compat_settings_view)).isChecked());

        // The tap goes to the row's root layout, as a member taps the row.
        newMessages.findViewById(R.id.root_layout).performClick();
        await(() -> server.requests("MemberProfile", "SaveSettings").size() == 1);
        // The setting is sent as the string "0" for off.
        assertEquals("0", server.lastRequest("MemberProfile", "SaveSettings").field("push_new_message"));
        // The list's context is its activity, so the screen can be closed from the list alone,
        // which destroys it before reopening.
        close((Activity) list.getContext());

        RecyclerView reopened = openList();
        assertFalse(((SwitchCompat) row(reopened, "New messages").findViewById(R.id.switch_compat_settings_view)).isChecked());
    }

    @Test
    public void testNotificationSavesTheNewTokenAsTheDeviceHash() {
        RecyclerView list = openList();
        // This row is awaited on its own because openList only waits for "New messages".
        await(() -> row(list, "Send a test notification") != null);
        row(list, "Send a test notification").performClick();
        await(() -> server.lastRequest("MemberProfile", "SaveDeviceHash") != null);
        // The preference is read after the request is seen, so it holds the token the test
        // notification saved.
        assertEquals(BrateVanApplication.getUserPreferences().pushToken().get(),
                server.lastRequest("MemberProfile", "SaveDeviceHash").field("device_hash"));
    }
}
