/*
 * Lists what the app-preferences component needs from outside: an Android Context and a
 * BuildConfigDataSource.
 */
package belrevia.core.app_preferences.impl.di

import android.content.Context
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.app_variants.api.domain.BuildConfigDataSource

interface AppPreferencesDependencies : BaseDependencies {
    val context: Context

    val buildConfigDataSource: BuildConfigDataSource
}
