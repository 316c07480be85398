package com.bratevan.net.data.applocale

import com.bratevan.net.BrateVanApplication
import com.bratevan.net.utils.command.UserCommand
import com.bratevan.net.utils.prefs.PersistentDataPreferences_
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * The language the app runs in. The app follows the device's language, as the API does
 * (BrateVanApplication.getLocale), so the current locale is that language's code.
 */
class AppLocaleState(
    private val application: BrateVanApplication,
    private val userCommand: UserCommand,
    private val activityLifecycleProcessing: ActivityLifecycleProcessing,
    private val persistentDataPreferences: PersistentDataPreferences_,
    private val globalNewsDataSource: GlobalNewsDataSource,
) {

    val currentLocale: String
        get() = BrateVanApplication.getLocale()
}
