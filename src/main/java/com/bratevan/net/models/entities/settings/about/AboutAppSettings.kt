package com.bratevan.net.models.entities.settings.about

import com.bratevan.net.data.settings.about.AboutAppDataStore

/**
 * What the about-the-app screen shows: the version, the app's settings and its links.
 */
data class AboutAppSettings(
    val version: String,
    val units: String,
    val startScreen: String,
    val interfaceLanguage: String,
    val appTheme: AboutAppDataStore.AppTheme,
    /** The developer settings row, for test builds only. */
    val isDeveloperSettingsVisible: Boolean,
    val reviewsUrl: String,
    val agreementUrl: String,
    val privacyUrl: String
)
