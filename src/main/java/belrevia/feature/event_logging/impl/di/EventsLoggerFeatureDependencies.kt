/*
 * Declares what the event-logging component is built from: an Android Context, the
 * MyProfileDataSource and the PersistentAppPreferencesDataSource, handed to
 * EventsLoggerFeatureComponentHolder.init.
 */
package belrevia.feature.event_logging.impl.di

import android.content.Context

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface EventsLoggerFeatureDependencies: BaseDependencies {

    val context: Context

    val myProfileDataSource: MyProfileDataSource

    val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource


}
