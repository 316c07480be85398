package com.bratevan.net.data.applocale

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.utils.command.UserCommand
import com.bratevan.net.utils.prefs.PersistentDataPreferences_
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import java.util.Locale

/**
 * The language the app runs in: the one the member chose (AppCompat's application locales, which
 * LocaleHelper gives the activities), else the device's.
 */
class AppLocaleState(
    private val application: BrateVanApplication,
    private val userCommand: UserCommand,
    private val activityLifecycleProcessing: ActivityLifecycleProcessing,
    private val persistentDataPreferences: PersistentDataPreferences_,
    private val globalNewsDataSource: GlobalNewsDataSource,
) {

    /** The language code ("en", "ru", ...) of the app's current language. */
    fun getCurrentLocale(): String =
        AppCompatDelegate.getApplicationLocales()[0]?.language ?: Locale.getDefault().language

    /** Switches the app to the language; AppCompat recreates the open screens in it. */
    fun setLocale(locale: String) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(locale))
    }
}
