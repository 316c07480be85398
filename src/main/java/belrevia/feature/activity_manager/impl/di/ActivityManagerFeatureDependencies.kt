package belrevia.feature.activity_manager.impl.di

import android.app.Activity
import android.content.Context

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * The host app must supply these; worker and launcher come as Class objects, not instances.
 */
interface ActivityManagerFeatureDependencies: BaseDependencies {

    val context: Context
    val globalNewsDataSource: GlobalNewsDataSource
    val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource
    val workerClass: Class<out Activity>
    val launcherClass: Class<out Activity>
}
