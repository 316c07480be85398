/*
 * Explains missing permissions, walks the user through granting them, then closes with RESULT_OK
 * or RESULT_CANCELED for the caller. typePermission from the launch extras picks the mode:
 * type_geo and type_notify show a location card and a notification card, each visible only while
 * its permission is missing, while type_other shows one card built from idTitle, idDescription and
 * permission. Allow buttons go through the presenter, which calls back onAllowGeoPermission to
 * request location at runtime or onAllowNotifyPermission to open the app's settings. Runtime
 * results and the return from settings re-run the visibility checks, and checkVisibility decides
 * when the screen may close.
 */
package com.bratevan.net.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.R;
import com.bratevan.net.data.permissions.PermissionsDataStoreImpl;
import com.bratevan.net.mvp.common.MvpAppCompatActivity;
import com.bratevan.net.mvp.presenters.PermissionsPresenter;
import com.bratevan.net.mvp.views.PermissionsView;
import com.bratevan.net.repositories.permissions.PermissionsRepository;
import com.bratevan.net.services.GeoLocationService_;
import com.bratevan.net.ui.views.PermissionWarningItemView;
import com.bratevan.net.utils.helpers.PermissionHelper;
import com.bratevan.net.utils.prefs.PermissionDataPreferences;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.util.Date;

@EActivity(R.layout.activity_permissions)
public class PermissionsActivity extends MvpAppCompatActivity implements PermissionsView {

    private static final String LOG_TAG = PermissionsActivity.class.getSimpleName();

    /**
     * REQUEST_PERMISSION_CODE tags the runtime location request handled in
     * onRequestPermissionsResult; REQUEST_SETTINGS_CODE tags the settings screen whose return
     * triggers refreshScreen.
     */
    private static final int REQUEST_PERMISSION_CODE = 0;
    private static final int REQUEST_PERMISSION_CODE_RETRY = 2;
    protected static final int REQUEST_SETTINGS_CODE = 1;

    /**
     * idTitle, idDescription and permission are read only in type_other mode.
     */
    @Extra
    int idTitle;

    @Extra
    int idDescription;

    @Extra
    String permission;

    /**
     * Selects the mode; when it is absent, ready() finishes at once without setting a result,
     * which leaves the default RESULT_CANCELED.
     */
    @Extra
    TypePermission typePermission;

    @InjectPresenter
    PermissionsPresenter permissionsPresenter;

    @ViewById
    LinearLayout rootLayout;

    @ViewById
    PermissionWarningItemView permissionWarningGeo;

    @ViewById
    PermissionWarningItemView permissionWarningNotify;

    @ViewById
    PermissionWarningItemView permissionWarningOther;

    @ViewById
    Toolbar toolbar;

    @Pref
    PermissionDataPreferences permissionDataPreferences;

    /**
     * Created in ready() before the mode check, so it exists whenever the later methods run.
     */
    private PermissionsRepository permissionsRepository;
    /**
     * Set by onAllowGeoPermission before each location request and consumed in
     * onRequestPermissionsResult, so a denial opens settings at most once per request.
     */
    private boolean showSettings;

    @AfterViews
    void ready() {
        permissionsRepository = new PermissionsRepository(
                new PermissionsDataStoreImpl(getApplicationContext()));
        // A missing mode ends the screen before any view is configured, because the switches below
        // would throw on a null enum.
        if (typePermission == null) {
            finish();
            return;
        }

        permissionWarningGeo.setDescription(R.string.permission_geo_description);
        setupToolbar();
        checkTypePermission();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.close_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.permissions_title);
    }

    void checkTypePermission() {
        switch (typePermission) {
            case type_other:
                readyOtherPermissionVisibility();
                break;
            case type_geo:
            case type_notify:
                // Only the two main modes record when the screen was shown, in milliseconds since
                // the epoch.
                permissionDataPreferences.lastShowingPermissionScreen().put(new Date().getTime());
                readyMainPermissionVisibility();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * In the main modes, back closes only through checkVisibility(true), so the result depends on
     * which cards are still shown; type_other always returns CANCELED.
     */
    void exit() {
        switch (typePermission) {
            case type_geo:
            case type_notify:
                checkVisibility(true);
                break;
            default:
                finish(RESULT_CANCELED);
        }
    }

    /**
     * Location counts as missing if either fine or coarse is not granted; both cards are refreshed
     * on each call, and checkVisibility(false) then closes the screen only when both are hidden.
     */
    void readyMainPermissionVisibility() {
        Log.e(LOG_TAG, "readyMainPermissionVisibility");

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            Log.e(LOG_TAG, "show permissionWarningGeo");
            permissionWarningGeo.setVisibility(View.VISIBLE);
            permissionWarningGeo.setOnClickAllowButton(() ->
                    permissionsPresenter.allowGeoPermission());
        } else {
            permissionWarningGeo.setVisibility(View.GONE);
        }

        Log.e(LOG_TAG, "permissionsRepository.pushNotificationsIsAllow() "
                + permissionsRepository.pushNotificationsIsAllow());
        if (!permissionsRepository.pushNotificationsIsAllow()) {
            Log.e(LOG_TAG, "show permissionWarningNotify");
            permissionWarningNotify.setVisibility(View.VISIBLE);
            permissionWarningNotify.setOnClickAllowButton(() ->
                    permissionsPresenter.allowNotifyPermission());
        } else {
            permissionWarningNotify.setVisibility(View.GONE);
        }

        checkVisibility(false);
    }

    void readyOtherPermissionVisibility() {
        // If the requested permission is already granted, the screen returns OK at once; otherwise
        // the card is shown, and its allow button uses the notification path, which opens the
        // app's settings.
        if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionWarningOther.setTitle(idTitle, idDescription);
            permissionWarningOther.setOnClickAllowButton(() ->
                    permissionsPresenter.allowNotifyPermission());
            permissionWarningOther.setVisibility(View.VISIBLE);
        } else {
            finish(RESULT_OK);
        }
    }

    /**
     * Both cards hidden gives OK whatever isCanceled is. If only the card matching typePermission
     * is hidden (for example type_geo with location granted but notifications off), the screen
     * stays open until back is pressed and then returns OK. Otherwise back returns CANCELED, and a
     * call without isCanceled leaves the screen open.
     */
    void checkVisibility(boolean isCanceled) {
        if (permissionWarningGeo.getVisibility() == View.GONE &&
                permissionWarningNotify.getVisibility() == View.GONE) {
            finish(RESULT_OK);
        } else if ((permissionWarningGeo.getVisibility() == View.GONE && typePermission == TypePermission.type_geo)
                || permissionWarningNotify.getVisibility() == View.GONE && typePermission == TypePermission.type_notify) {
            if (isCanceled)
                finish(RESULT_OK);
        } else {
            if (isCanceled)
                finish(RESULT_CANCELED);
        }
    }

    /**
     * An empty intent is attached, so the caller always receives non-null data.
     */
    void finish(int resultCode) {
        Intent result = new Intent();
        setResult(resultCode, result);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // Only the first grant entry is checked, which is fine location for this request;
                // an empty array matches neither branch, so nothing happens.
                if ((grantResults.length != 0) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // type_geo schedules the location service and then falls through into
                    // type_notify, so both modes end by refreshing the cards.
                    switch (typePermission) {
                        case type_geo:
                            Log.e(LOG_TAG, "case type_geo");
                            GeoLocationService_.scheduleOneExecute(this);
                            GeoLocationService_.scheduleRepeat(this);
                        case type_notify:
                            readyMainPermissionVisibility();
                            break;
                        default:
                            // Reached in type_other mode, which returns OK once the grant arrives.
                            finish(RESULT_OK);
                            break;
                    }
                } else if ((grantResults.length != 0) &&
                        grantResults[0] == PackageManager.PERMISSION_DENIED) {

                    if (typePermission == TypePermission.type_geo) {
                        // The stored flag is cleared only in location mode.
                        permissionDataPreferences.showingPermissionScreen().put(false);
                    }

                    // Only the first entry is examined, because every branch ends the loop.
                    // Settings open only when the system would no longer show a rationale and
                    // showSettings was set before the request, and showSettings is then reset.
                    for (String permissionsItem : permissions) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                                permissionsItem) &&
                                showSettings) {
                            showSettings = false;
                            // Show options app
                            Intent intent = PermissionHelper.showOptionsApp(this);
                            startActivityForResult(intent, REQUEST_SETTINGS_CODE);
                            break;
                        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                                permissionsItem) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(this,
                                        permissionsItem)) {
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Runs when the settings screen returns, whatever its result code, and re-reads permission
     * state because the user may have changed it there.
     */
    @OnActivityResult(REQUEST_SETTINGS_CODE)
    void refreshScreen() {
        switch (typePermission) {
            case type_geo:
            case type_notify:
                readyMainPermissionVisibility();
                break;
            default:
                readyOtherPermissionVisibility();
        }
    }

    @Override
    public void onAllowGeoPermission() {
        // If the system would show no rationale for either location permission, which happens on
        // the first request or after a permanent denial, showSettings is set so that a denial
        // sends the user to settings.
        if (!(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION))) {
            this.showSettings = true;
        } else {
            this.showSettings = false;
        }

        // Fine and coarse location are requested together under code 0.
        ActivityCompat.requestPermissions(
                this,
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                REQUEST_PERMISSION_CODE
        );
    }

    @Override
    public void onAllowNotifyPermission() {
        // Notifications get no runtime request here; the user is sent to the app's settings, and
        // refreshScreen runs on return.
        Intent intent = PermissionHelper.showOptionsApp(this);
        startActivityForResult(intent, REQUEST_SETTINGS_CODE);
    }

    /**
     * Values passed in the typePermission extra to choose the screen's mode.
     */
    public enum TypePermission {
        type_geo,
        type_notify,
        type_other
    }
}
