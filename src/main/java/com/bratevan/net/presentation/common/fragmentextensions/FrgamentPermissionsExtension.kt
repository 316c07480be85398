/*
 * Fragment helpers for the record-audio permission: one checks the grant state through
 * ContextCompat, and the other asks the fragment whether a rationale should be shown.
 */
package com.bratevan.net.presentation.common.fragmentextensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Uses requireContext, so calling this while the fragment is detached throws.
 */
fun Fragment.hasRecordAudioPermission(): Boolean {
    return isPermissionGranted(requireContext(), Manifest.permission.RECORD_AUDIO)
}

private fun isPermissionGranted(context: Context, permission: String): Boolean {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

fun Fragment.shouldShowRecordAudioRationale(): Boolean {
    return shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
}
