package com.bratevan.net.repositories.permissions

import com.bratevan.net.data.permissions.PermissionsDataStore

/**
 * What the member has allowed the app, for the screens that ask for it or warn about it.
 */
class PermissionsRepository(private val permissionsDataStore: PermissionsDataStore) {

    /** Push messages can reach the member: the app's notifications and one of its channels are on. */
    fun pushNotificationsIsAllow(): Boolean = permissionsDataStore.isPushEnabled()

    /** The app may post notifications at all. */
    fun areNotificationsEnabled(): Boolean = permissionsDataStore.hasNotificationPermission()
}
