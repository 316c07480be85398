/*
 * Arguments packed by newInstance are read back in onViewCreated, which builds the repository and
 * preferences and decides which warnings are visible. Two activity-result launchers feed back into
 * the screen: the location answer and the return from app settings both re-run the visibility
 * checks. The finished flag lets finish act just once, sending the optional result and then
 * leaving through the router.
 */
package com.bratevan.net.ui.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.terrakok.cicerone.Router;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.data.permissions.PermissionsDataStoreImpl;
import com.bratevan.net.repositories.permissions.PermissionsRepository;
import com.bratevan.net.ui.views.PermissionWarningItemView;
import com.bratevan.net.utils.helpers.PermissionHelper;
import com.bratevan.net.utils.prefs.PermissionDataPreferences;

import belrevia.core.utils.presentation.common.FragmentBackButtonListener;

import java.util.Date;
import java.util.Map;

import il.co.dateland.R;

/**
 * The permissions screen of the main host (Screens.permissionsScreen), in the form of
 * PermissionsActivity: type_geo and type_notify show the location and notification warnings that
 * still apply, type_other the warning of one permission. It leaves through the host's router and,
 * when it was given a result key, sends the router a Boolean: true when what it asked for is
 * granted.
 */
public class PermissionsFragment extends Fragment implements FragmentBackButtonListener {

    /**
     * Stored with putSerializable and cast back in onViewCreated.
     */
    public enum TypePermission {
        type_geo,
        type_notify,
        type_other
    }

    private static final String ARG_TYPE_PERMISSION = "typePermission";
    private static final String ARG_PERMISSION = "permission";
    private static final String ARG_ID_TITLE = "idTitle";
    private static final String ARG_ID_DESCRIPTION = "idDescription";
    private static final String ARG_RESULT_KEY = "resultKey";

    private TypePermission typePermission;
    private String permission;
    private String resultKey;

    private PermissionWarningItemView permissionWarningGeo;
    private PermissionWarningItemView permissionWarningNotify;
    private PermissionWarningItemView permissionWarningOther;

    private PermissionsRepository permissionsRepository;
    private PermissionDataPreferences permissionDataPreferences;
    /**
     * Set by the first finish call. Later finish calls and late settings returns are then ignored.
     */
    private boolean finished;

    /**
     * The system's answer to the location request: the warnings are checked again, which may close
     * the screen; a refusal of location means the main screens stop offering this one.
     */
    private final ActivityResultLauncher<String[]> locationRequest = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onLocationAnswer);

    /**
     * The return from the app's settings, where notifications or the other permission are turned
     * on.
     */
    private final ActivityResultLauncher<android.content.Intent> settingsRequest = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> refreshScreen());

    /**
     * The permission name and the two string resources are read only for type_other. resultKey may
     * be null, and then no result is sent.
     */
    public static PermissionsFragment newInstance(TypePermission typePermission, @Nullable String permission,
                                                  @StringRes int idTitle, @StringRes int idDescription,
                                                  @Nullable String resultKey) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TYPE_PERMISSION, typePermission);
        args.putString(ARG_PERMISSION, permission);
        args.putInt(ARG_ID_TITLE, idTitle);
        args.putInt(ARG_ID_DESCRIPTION, idDescription);
        args.putString(ARG_RESULT_KEY, resultKey);
        PermissionsFragment fragment = new PermissionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_permissions, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws when the fragment was created without arguments, that is, not through
        // newInstance.
        Bundle args = requireArguments();
        typePermission = (TypePermission) args.getSerializable(ARG_TYPE_PERMISSION);
        permission = args.getString(ARG_PERMISSION);
        resultKey = args.getString(ARG_RESULT_KEY);
        permissionsRepository = new PermissionsRepository(
                new PermissionsDataStoreImpl(requireContext().getApplicationContext()));
        permissionDataPreferences = new PermissionDataPreferences(requireContext());

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.permissions_title);
        toolbar.setNavigationIcon(R.mipmap.close_white);
        // The close icon goes through exit, the same as Back.
        toolbar.setNavigationOnClickListener(v -> exit());
        permissionWarningGeo = view.findViewById(R.id.permission_warning_geo);
        permissionWarningNotify = view.findViewById(R.id.permission_warning_notify);
        permissionWarningOther = view.findViewById(R.id.permission_warning_other);
        // Only the geo warning gets its description here. The other warning's text comes from the
        // arguments below.
        permissionWarningGeo.setDescription(R.string.permission_geo_description);

        // A missing type closes the screen at once with false. resultKey has already been read, so
        // the caller still gets the answer.
        if (typePermission == null) {
            finish(false);
            return;
        }
        if (typePermission == TypePermission.type_other) {
            permissionWarningOther.setTitle(args.getInt(ARG_ID_TITLE), args.getInt(ARG_ID_DESCRIPTION));
            readyOtherPermissionVisibility();
        } else {
            // Records when a geo or notify screen was last shown, as milliseconds since the epoch.
            permissionDataPreferences.lastShowingPermissionScreen().put(new Date().getTime());
            readyMainPermissionVisibility();
        }
    }

    /**
     * Back or close: for geo and notify the answer is whether the screen's own warning is gone,
     * other types report a refusal.
     */
    public void exit() {
        if (typePermission == TypePermission.type_geo || typePermission == TypePermission.type_notify) {
            checkVisibility(true);
        } else {
            finish(false);
        }
    }

    @Override
    public boolean onBackPressed() {
        exit();
        // Returning true tells the host that Back was handled here.
        return true;
    }

    private void readyMainPermissionVisibility() {
        if (!PermissionHelper.hasLocationPermission(requireContext())) {
            permissionWarningGeo.setVisibility(View.VISIBLE);
            // Both location permissions are requested together, and the answer arrives in
            // onLocationAnswer.
            permissionWarningGeo.setOnClickAllowButton(() -> locationRequest.launch(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}));
        } else {
            permissionWarningGeo.setVisibility(View.GONE);
        }
        if (!permissionsRepository.pushNotificationsIsAllow()) {
            permissionWarningNotify.setVisibility(View.VISIBLE);
            // Notifications are turned on in the app's settings, not by a runtime request.
            permissionWarningNotify.setOnClickAllowButton(this::openSettings);
        } else {
            permissionWarningNotify.setVisibility(View.GONE);
        }
        // Passing false closes the screen only when both warnings are gone.
        checkVisibility(false);
    }

    /**
     * Already granted: the screen closes at once with true; otherwise the warning's allow opens
     * the app's settings, as in PermissionsActivity.
     */
    private void readyOtherPermissionVisibility() {
        // For type_other the permission argument has to be a real permission name.
        if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionWarningOther.setOnClickAllowButton(this::openSettings);
            permissionWarningOther.setVisibility(View.VISIBLE);
        } else {
            // Can run from onViewCreated, so an already granted permission closes the screen
            // before the user sees it.
            finish(true);
        }
    }

    /**
     * Both warnings gone: done at once. Leaving (isCanceled) answers whether the requested type's
     * own warning is gone.
     */
    private void checkVisibility(boolean isCanceled) {
        boolean geoGone = permissionWarningGeo.getVisibility() == View.GONE;
        boolean notifyGone = permissionWarningNotify.getVisibility() == View.GONE;
        // For example, with type_notify, notifications on and location off: notifyGone is true and
        // geoGone false, so the middle branch applies, and the screen stays open until exit passes
        // true.
        if (geoGone && notifyGone) {
            finish(true);
        } else if ((geoGone && typePermission == TypePermission.type_geo)
                || (notifyGone && typePermission == TypePermission.type_notify)) {
            if (isCanceled) {
                finish(true);
            }
        } else if (isCanceled) {
            // Reached only on leaving while the requested type's own warning is still visible.
            finish(false);
        }
    }

    private void onLocationAnswer(Map<String, Boolean> answer) {
        // Only fine location counts. An answer such as {fine: false, coarse: true} falls to the
        // next branch.
        if (Boolean.TRUE.equals(answer.get(Manifest.permission.ACCESS_FINE_LOCATION))) {
            readyMainPermissionVisibility();
        } else if (!answer.isEmpty() && typePermission == TypePermission.type_geo) {
            // Recorded only when the screen was opened for location itself.
            permissionDataPreferences.showingPermissionScreen().put(false);
        }
    }

    private void openSettings() {
        // The settings result is ignored, and refreshScreen re-checks the real state on return.
        settingsRequest.launch(PermissionHelper.showOptionsApp(requireContext()));
    }

    private void refreshScreen() {
        // A return from settings can arrive after the screen has already finished.
        if (finished) {
            return;
        }
        if (typePermission == TypePermission.type_other) {
            readyOtherPermissionVisibility();
        } else {
            readyMainPermissionVisibility();
        }
    }

    private void finish(boolean granted) {
        if (finished) {
            return;
        }
        finished = true;
        Router router = BrateVanApplication.getInstance().getComponentsHolder().getComponent().getRouter();
        // Without a result key the screen only exits. The result is sent before the router leaves.
        if (resultKey != null) {
            router.sendResult(resultKey, granted);
        }
        router.exit();
    }
}
