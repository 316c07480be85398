package com.bratevan.net.data.applocale

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.mvp.events.UpdateSettingsEvent
import com.bratevan.net.utils.ConstantManager
import com.bratevan.net.utils.command.UserCommand
import com.bratevan.net.utils.prefs.PersistentDataPreferences_
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * The app's language: the one the member chose (AppCompat's application locales, which
 * LocaleHelper gives every activity), else the device's, if the app has it, else English.
 */
class AppLocaleState(
    private val application: BrateVanApplication,
    private val userCommand: UserCommand,
    private val activityLifecycleProcessing: ActivityLifecycleProcessing,
    private val persistentDataPreferences: PersistentDataPreferences_,
    private val globalNewsDataSource: GlobalNewsDataSource
) {

    /** A key of ConstantManager.LOCALE_NAMES. */
    fun getCurrentLocale(): String {
        val chosen = AppCompatDelegate.getApplicationLocales()
        val language = if (chosen.isEmpty) Locale.getDefault().language else chosen[0]!!.language
        // Java still reports Hebrew under its old code.
        val tag = if (language == "iw") "he" else language
        return if (ConstantManager.LOCALE_NAMES.containsKey(tag)) tag else DEFAULT_LOCALE
    }

    /**
     * AppCompat recreates the open activities in the new language; the member's data is asked
     * for again, since the server answers in the app's language, and the settings screens show the
     * new one (UpdateSettingsEvent).
     */
    fun setLocale(locale: String) {
        if (locale == getCurrentLocale()) return
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(locale))
        globalNewsDataSource.publish(NeedUpdateMyProfileDataNews())
        EventBus.getDefault().post(UpdateSettingsEvent())
    }

    companion object {
        const val DEFAULT_LOCALE = "en"
    }
}
