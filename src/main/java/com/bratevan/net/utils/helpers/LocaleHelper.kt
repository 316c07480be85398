package com.bratevan.net.utils.helpers

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

/**
 * Gives activities the language the member chose for the app (AppCompat's application locales);
 * with none chosen the context keeps the system language.
 */
object LocaleHelper {

    @JvmStatic
    fun wrap(context: Context): Context {
        val locales = AppCompatDelegate.getApplicationLocales()
        if (locales.isEmpty) return context
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locales[0])
        return context.createConfigurationContext(configuration)
    }
}
