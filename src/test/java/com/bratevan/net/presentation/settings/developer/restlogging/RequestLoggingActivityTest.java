/*
 * Switches production mode and opens the units list so that the app sends a settings request. It
 * then walks from the about screen into the developer settings and the REST request log, whose
 * first row must describe that request. The long-poll log row is checked only for the activity it
 * starts.
 */
package com.bratevan.net.presentation.settings.developer.restlogging;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.presentation.settings.about.AboutAppActivity_;
import com.bratevan.net.presentation.settings.developer.restlogging.longolling.LongpollLoggingActivity;
import com.bratevan.net.ui.activities.settings.SettingsCheckboxActivity_;
import com.bratevan.net.ui.activities.settings.SettingsDeveloperActivity_;
import com.bratevan.net.ui.activities.settings.SettingsTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import il.co.dateland.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Outside production mode about the app opens the developer settings, whose REST log lists
 * (from the Room store) the requests the app made to the stand-in; the long-poll log opens too.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestLoggingActivityTest extends SettingsTestBase {

    @Test
    public void restLogListsTheRequestsTheAppMade() {
        keepUser();
        // The await on the developer row's visibility below depends on this switch having run
        // first.
        BrateVanApplication.switchProductionMode();
        // Opening the units list and waiting for its rows means a settings request has completed
        // before the log is read. The log's first row is expected to be that GetMySettings call.
        RecyclerView units = open(SettingsCheckboxActivity_.class, R.string.setting_button_units)
                .findViewById(R.id.recycler_view);
        await(() -> row(units, "Miles and pounds") != null);

        AboutAppActivity_ about = closedAfterTest(Robolectric.buildActivity(AboutAppActivity_.class,
                new Intent(context, AboutAppActivity_.class))).setup().get();
        await(() -> about.findViewById(R.id.settings_developer).getVisibility() == View.VISIBLE);
        about.findViewById(R.id.settings_developer).performClick();
        SettingsDeveloperActivity_ developer = closedAfterTest(Robolectric.buildActivity(
                SettingsDeveloperActivity_.class, shadowOf(about).getNextStartedActivity())).setup().get();
        RecyclerView rows = developer.findViewById(R.id.recycler_view);
        await(() -> row(rows, "REST request log") != null);

        // The long-poll click's intent is consumed here, so the later getNextStartedActivity
        // returns the intent for the REST log.
        row(rows, "Long-poll request log").performClick();
        assertEquals(LongpollLoggingActivity.class.getName(),
                shadowOf(developer).getNextStartedActivity().getComponent().getClassName());
        row(rows, "REST request log").performClick();
        RequestLoggingActivity log = closedAfterTest(Robolectric.buildActivity(
                RequestLoggingActivity.class, shadowOf(developer).getNextStartedActivity())).setup().get();
        RecyclerView list = log.findViewById(R.id.recycler_view);
        // The log's rows load asynchronously, so the list has no children until the first ones
        // bind.
        await(() -> list.getChildCount() > 0);

        // Child 0 is the top row, which the test takes as the newest request.
        ViewGroup newest = (ViewGroup) list.getChildAt(0);
        assertEquals("Service: MemberProfile", text(newest, R.id.label_text));
        assertEquals("Task: GetMySettings", text(newest, R.id.value_text));
    }

    private static String text(ViewGroup row, int id) {
        // label_text holds the service and value_text the task, each with its prefix.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
