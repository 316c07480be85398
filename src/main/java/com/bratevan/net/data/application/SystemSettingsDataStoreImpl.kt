/*
 * Stores the two switches as booleans in the private "system_settings" preferences, and both read
 * as true until written.
 */
package com.bratevan.net.data.application

import android.content.Context

/**
 * SystemSettingsDataStore in the app's private preferences "system_settings".
 */
class SystemSettingsDataStoreImpl(context: Context) : SystemSettingsDataStore {

    /**
     * The application context keeps these preferences from holding on to an activity.
     */
    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override fun isAllowedShowInnerNotification(): Boolean =
        preferences.getBoolean(KEY_ALLOW_INNER_NOTIFICATION, true)

    override fun setAllowedShowInnerNotification(allowed: Boolean) {
        // apply writes to disk in the background, but the in-memory preferences see the new value
        // at once, so a read right after returns it.
        preferences.edit().putBoolean(KEY_ALLOW_INNER_NOTIFICATION, allowed).apply()
    }

    override fun isConfirmedBillingTransactions(): Boolean =
        preferences.getBoolean(KEY_CONFIRM_BILLING_TRANSACTIONS, true)

    override fun setConfirmedBillingTransactions(confirmed: Boolean) {
        preferences.edit().putBoolean(KEY_CONFIRM_BILLING_TRANSACTIONS, confirmed).apply()
    }

    private companion object {
        const val PREFERENCES = "system_settings"
        const val KEY_ALLOW_INNER_NOTIFICATION = "allow_inner_notification"
        const val KEY_CONFIRM_BILLING_TRANSACTIONS = "confirm_billing_transactions"
    }
}
