package com.bratevan.net.utils.helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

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

}
