/*
 * Checks Google Play services availability and records it via setGoogleServicesAvailable; on
 * failure it toasts the library's error text and finishes the activity.
 */
package com.bratevan.net.impl.presentation

import android.widget.Toast
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

internal fun AppActivity.checkGoogleServices() {
    val googleAvailability = GoogleApiAvailability.getInstance()
    val statusResult = googleAvailability.isGooglePlayServicesAvailable(this)

    if (statusResult != ConnectionResult.SUCCESS) {
        val errorText = googleAvailability.getErrorString(statusResult)
        Toast.makeText(this, errorText, Toast.LENGTH_SHORT).show()
        // Execution continues after finish(), so the false flag is still recorded.
        finish()
        setGoogleServicesAvailable(false)
    } else {
        setGoogleServicesAvailable(true)
    }
}
