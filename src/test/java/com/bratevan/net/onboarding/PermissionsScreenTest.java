/*
 * Tests the permissions screen by building it through Screens.permissionsScreen into a bare
 * FragmentActivity and listening on the router under a fixed key. Each test presses allow, plays
 * the system's answer through Robolectric's shadows and checks the values the router delivered,
 * collected in order in answers. Location goes through a permission request and reports true once
 * granted. A denial reports nothing until the toolbar button closes the screen, which then reports
 * false. The other type goes through the app settings screen and reports true when the permission
 * is held on return.
 */
package com.bratevan.net.onboarding;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.Router;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.presentation.main.Screens;
import com.bratevan.net.ui.activities.PermissionsFragment;
import com.bratevan.net.utils.prefs.PermissionDataPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import il.co.dateland.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main host's permissions screen (Screens.permissionsScreen, as RouteScreen.Permissions
 * and the photo screen open it) asks for what its arguments name and sends the router the answer
 * that the system (Robolectric's shadow) gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BrateVanApplication_.class)
public class PermissionsScreenTest {

    /**
     * Passed both to the screen's arguments and to the router listener, so answers for this key
     * land in the list.
     */
    private static final String KEY = "permissions_test";

    /**
     * Each router result is appended; comparing with List.of checks the value and that exactly one
     * arrived.
     */
    private final List<Object> answers = new ArrayList<>();
    private FragmentActivity host;

    @Before
    public void listen() {
        Router router = BrateVanApplication.getInstance().getComponentsHolder().getComponent().getRouter();
        // Registered before any screen opens so no answer is missed.
        router.setResultListener(KEY, answers::add);
    }

    private View open(PermissionsFragment.TypePermission type, String permission) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup, when the screen's views are inflated.
        controller.get().setTheme(R.style.AppTheme);
        host = controller.setup().get();
        Fragment screen = Screens.INSTANCE.permissionsScreen(type, permission,
                R.string.permission_camera_title, R.string.permission_camera_description, KEY)
                .createFragment(new FragmentFactory());
        // commitNow makes the view exist synchronously so requireView below succeeds.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        return screen.requireView();
    }

    @Test
    public void locationAskedAndGrantedIsReported() {
        View screen = open(PermissionsFragment.TypePermission.type_geo, null);
        View geo = screen.findViewById(R.id.permission_warning_geo);
        assertEquals(View.VISIBLE, geo.getVisibility());

        geo.findViewById(R.id.allow_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // The shadow records the request but does not answer it, so the grant is stored first and
        // the activity's callback is then called with two grant codes.
        shadowOf(host.getApplication()).grantPermissions(request.requestedPermissions);
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertEquals(List.of(true), answers);
    }

    @Test
    public void locationDeniedIsReportedOnClose() {
        View screen = open(PermissionsFragment.TypePermission.type_geo, null);
        screen.findViewById(R.id.permission_warning_geo).findViewById(R.id.allow_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A denial sends nothing at once; the answer comes only when the screen is closed.
        assertTrue(answers.isEmpty());
        assertFalse(new PermissionDataPreferences(host).showingPermissionScreen().get());

        ViewGroup toolbar = screen.findViewById(R.id.toolbar);
        // Clicks each ImageButton in the toolbar; that close press is what sends false.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(List.of(false), answers);
    }

    @Test
    public void otherPermissionTurnedOnInSettingsIsReported() {
        View screen = open(PermissionsFragment.TypePermission.type_other, Manifest.permission.CAMERA);
        View other = screen.findViewById(R.id.permission_warning_other);
        assertEquals("Camera", ((TextView) other.findViewById(R.id.title_text_view)).getText().toString());

        other.findViewById(R.id.allow_button).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The permission is granted before the settings result returns. The result code is
        // RESULT_CANCELED, so the true that is reported must come from the permission's state, not
        // from the code.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(host).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);

        assertEquals(List.of(true), answers);
    }
}
