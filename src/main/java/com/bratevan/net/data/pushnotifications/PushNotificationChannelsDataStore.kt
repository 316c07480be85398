/*
 * Contract for creating the app's notification channels and deleting outdated ones.
 */
package com.bratevan.net.data.pushnotifications

interface PushNotificationChannelsDataStore {

    fun createChannels()
    fun createRegistrationChannel()
    fun deleteLegacyChannels()

    companion object
}
