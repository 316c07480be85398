package com.bratevan.net.data.application

/**
 * The app's own switches, kept on the device: whether in-app notifications may show now (the
 * purchase screen turns them off while it is open), and whether Google Play purchases are confirmed
 * with the server (on unless a developer turns it off).
 */
interface SystemSettingsDataStore {
    fun isAllowedShowInnerNotification(): Boolean

    fun setAllowedShowInnerNotification(allowed: Boolean)

    fun isConfirmedBillingTransactions(): Boolean

    fun setConfirmedBillingTransactions(confirmed: Boolean)
}
