package com.bratevan.net.repositories.permissions

import com.bratevan.net.data.permissions.PermissionsDataStore

/**
 * What the member has allowed the app, for the screens that ask for it again.
 */
class PermissionsRepository(private val permissionsDataStore: PermissionsDataStore) {

    /** Pushes reach the member: enabled for the app and, where the system asks, permitted. */
    fun pushNotificationsIsAllow(): Boolean =
        permissionsDataStore.isPushEnabled() && permissionsDataStore.hasNotificationPermission()

    fun areNotificationsEnabled(): Boolean = permissionsDataStore.isPushEnabled()

    fun hasLocationPermission(): Boolean = permissionsDataStore.hasLocationPermission()
}
