/*
 * Lists what the activity manager feature needs from its host: an Android context, the global news
 * stream, persistent app preferences, and the activity classes it treats as worker and launcher.
 */
package belrevia.feature.activity_manager.impl.di

import android.app.Activity
import android.content.Context

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

interface ActivityManagerFeatureDependencies: BaseDependencies {

    fun getContext(): Context
    fun getGlobalNewsDataSource(): GlobalNewsDataSource
    fun getPersistentAppPreferencesDataSource(): PersistentAppPreferencesDataSource
    fun getWorkerClass(): Class<out Activity>
    fun getLauncherClass(): Class<out Activity>
}
