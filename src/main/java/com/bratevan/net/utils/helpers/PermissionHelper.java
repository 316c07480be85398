package com.bratevan.net.utils.helpers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import org.androidannotations.annotations.EBean;

@EBean
public class PermissionHelper {

    /**
     * True only when both fine and coarse location are granted; a coarse-only grant returns false.
     */
    public static boolean hasLocationPermission(Context context) {
        boolean isFineGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean isCoarseGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        return isFineGranted && isCoarseGranted;
    }


    /**
     * Whether the app may read the member's photos (the chat's gallery picker).
     */
    public static boolean checkReadStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the app may take a photo (the chat's camera).
     */
    public static boolean checkCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The system screen of this app's settings, where the member turns permissions and
     * notifications on (the permissions screen starts it for a result).
     */
    public static Intent showOptionsApp(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }
}
