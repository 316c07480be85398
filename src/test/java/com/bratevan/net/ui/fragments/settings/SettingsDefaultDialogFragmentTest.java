/*
 * Shows the message-filter category in a SettingsDefaultDialogFragment over a bare
 * FragmentActivity, taps the photo-only row, and checks both the SaveSettings request and the
 * switch's new state. The host is built, given the app's theme and only then set up, since a plain
 * FragmentActivity has no theme of the app's own.
 */
package com.bratevan.net.ui.fragments.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.mvp.models.setting.SettingCategoryModel;
import com.bratevan.net.ui.activities.settings.SettingsTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import il.co.dateland.R;

import static org.junit.Assert.assertEquals;

/**
 * The message filter, shown in a dialog as a member's profile menu opens it; a switch
 * turned on is saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDefaultDialogFragmentTest extends SettingsTestBase {

    @Test
    public void messageFilterSwitchIsSaved() {
        ActivityController<FragmentActivity> host = closedAfterTest(Robolectric.buildActivity(FragmentActivity.class));
        // The theme goes on after buildActivity creates the activity and before setup runs
        // onCreate, so the dialog's AppCompat widgets inflate with it.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        SettingsDefaultDialogFragment_.builder()
                .settingCategoryModel(new SettingCategoryModel(R.string.setting_category_message_filter, null))
                .build().show(host.get().getSupportFragmentManager(), "setting_category_message_filter");
        await(() -> host.get().getSupportFragmentManager().findFragmentByTag("setting_category_message_filter") != null);
        View dialog = ((SettingsDefaultDialogFragment) host.get().getSupportFragmentManager()
                .findFragmentByTag("setting_category_message_filter")).requireView();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // The rows are filled in after the dialog's view exists, so the test waits for the one it
        // clicks.
        await(() -> row(list, "Only members with a photo") != null);

        row(list, "Only members with a photo").findViewById(R.id.root_layout).performClick();
        // The request reaches the server later than the click, so the test waits until one
        // SaveSettings call is logged.
        await(() -> !server.requests("MemberProfile", "SaveSettings").isEmpty());

        // A switch turned on is sent as "1" in the filter_with_photo field.
        assertEquals("1", server.lastRequest("MemberProfile", "SaveSettings").field("filter_with_photo"));
        // The switch may show as checked later than the request goes out, so its state is awaited
        // rather than read once.
        await(() -> ((SwitchCompat) row(list, "Only members with a photo")
                .findViewById(R.id.switch_compat_settings_view)).isChecked());
    }
}
