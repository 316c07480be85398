package belrevia.core.utils.permissions

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.util.UUID

private val LOCATION_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

/**
 * The app may post notifications (on Android 13 and later, the runtime permission is granted).
 */
fun hasNotificationPermission(context: Context): Boolean =
    NotificationManagerCompat.from(context).areNotificationsEnabled()

fun isLocationPermissionGranted(context: Context): Boolean =
    LOCATION_PERMISSIONS.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

/**
 * Asks for location: [onResult] gets whether it was granted. When the member has turned the
 * question off, the app's system settings open instead and [onSettingsResult] is called on return.
 */
fun requestLocationPermission(
    context: Context,
    onResult: (Boolean) -> Unit,
    onSettingsResult: (ActivityResult) -> Unit
) {
    requestPermissions(context, LOCATION_PERMISSIONS, appDetailsSettings(context), onResult, onSettingsResult)
}

/**
 * Asks to post notifications, as [requestLocationPermission] does. Before Android 13 there is no
 * question: the app's notification settings open.
 */
fun requestNotificationPermission(
    context: Context,
    onResult: (Boolean) -> Unit,
    onSettingsResult: (ActivityResult) -> Unit
) {
    val settings = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        requestPermissions(context, arrayOf(Manifest.permission.POST_NOTIFICATIONS), settings, onResult, onSettingsResult)
    } else {
        context.findActivity()?.let { openSettings(it, settings, onSettingsResult) }
    }
}

private fun appDetailsSettings(context: Context): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

/**
 * A permission refused with the question turned off (no rationale to show any more) can only be
 * given in the system settings.
 */
private fun requestPermissions(
    context: Context,
    permissions: Array<String>,
    settings: Intent,
    onResult: (Boolean) -> Unit,
    onSettingsResult: (ActivityResult) -> Unit
) {
    val activity = context.findActivity() ?: return
    launchOnce(activity, ActivityResultContracts.RequestMultiplePermissions(), permissions) { results ->
        val granted = results.values.any { it }
        val askedOff = permissions.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        if (!granted && askedOff) {
            openSettings(activity, settings, onSettingsResult)
        } else {
            onResult(granted)
        }
    }
}

private fun openSettings(activity: ComponentActivity, settings: Intent, onSettingsResult: (ActivityResult) -> Unit) {
    launchOnce(activity, ActivityResultContracts.StartActivityForResult(), settings, onSettingsResult)
}

/**
 * Registers the contract for one launch and drops it when its result arrives.
 */
private fun <I, O> launchOnce(
    activity: ComponentActivity,
    contract: androidx.activity.result.contract.ActivityResultContract<I, O>,
    input: I,
    callback: (O) -> Unit
) {
    var launcher: ActivityResultLauncher<I>? = null
    launcher = activity.activityResultRegistry.register("permissions_" + UUID.randomUUID(), contract) {
        launcher?.unregister()
        callback(it)
    }
    launcher.launch(input)
}

private tailrec fun Context.findActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
