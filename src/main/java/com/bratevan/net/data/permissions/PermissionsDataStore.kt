package com.bratevan.net.data.permissions

/**
 * What the user has allowed the app: notifications and location.
 */
interface PermissionsDataStore {

    fun isPushEnabled(): Boolean

    fun hasNotificationPermission(): Boolean

    fun hasLocationPermission(): Boolean
}
