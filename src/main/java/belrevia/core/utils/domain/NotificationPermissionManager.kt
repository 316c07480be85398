package belrevia.core.utils.domain

import android.content.Context
import belrevia.core.utils.permissions.hasNotificationPermission
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the app may show notifications to the member; the state is read again each time it is
 * asked for, since the member can change it in the system settings at any time.
 */
class NotificationPermissionManager(private val context: Context) {

    private val permissionState = MutableStateFlow(hasNotificationPermission(context))

    fun getPermissionState(): StateFlow<Boolean> {
        permissionState.value = hasNotificationPermission(context)
        return permissionState
    }
}
