package com.bratevan.net.data.settings.about

import java.io.Serializable

/**
 * What the about-app screen shows and changes: version, links, theme, language, default screen
 * and units (AboutAppDataStoreFactory).
 */
interface AboutAppDataStore {

    /** The app's theme; the menu passes the picked one back in a Bundle. */
    sealed class AppTheme : Serializable {
        object Auto : AppTheme()
        object Light : AppTheme()
        object Dark : AppTheme()
    }

    fun getVersion(): String
    fun getPrivacyPolicyUrl(): String
    fun getAgreementUrl(): String
    fun getTestimonialsUrl(): String
    fun setAppTheme(appTheme: AppTheme)
    fun getAppTheme(): AppTheme
    fun getAvailableThemes(): List<AppTheme>
    fun isAppLocaleUpdateRequired(): Boolean
    fun getCurrentLocaleName(): String
    fun getDefaultScreen(): String
    fun getUnits(): String
}
