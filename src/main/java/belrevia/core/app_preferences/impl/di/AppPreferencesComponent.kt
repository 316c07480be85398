/*
 * Dagger component that exposes CoreAppPreferencesApi using bindings from a caller-supplied
 * AppPreferencesDependencies; create hands that object to the Dagger builder.
 */
package belrevia.core.app_preferences.impl.di

import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.utils.di.general.PerFeature
import dagger.Component

@Component(dependencies = [AppPreferencesDependencies::class])
@PerFeature
abstract class AppPreferencesComponent : CoreAppPreferencesApi {

    companion object {
        fun create(appPreferencesDependencies: AppPreferencesDependencies): AppPreferencesComponent {
            // Each call builds a new, separate component, so callers keep the one they get (as
            // AppPreferencesComponentHolder does).
            return DaggerAppPreferencesComponent.builder()
                .appPreferencesDependencies(appPreferencesDependencies)
                .build()
        }
    }
}
