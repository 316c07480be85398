/*
 * Per-feature-scoped Dagger component that implements the app settings feature's public API. A new
 * instance comes only from create, which passes the given dependencies to the generated builder's
 * setDependencies.
 */
package belrevia.feature.app_settings.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.app_settings.api.AppSettingsFeatureApi
import dagger.Component

@PerFeature
@Component
abstract class AppSettingsFeatureComponent : AppSettingsFeatureApi {

    companion object {

        fun create(
            appSettingsFeatureDependencies: AppSettingsFeatureDependencies
        ): AppSettingsFeatureComponent {
            return DaggerAppSettingsFeatureComponent.builder()
                .setDependencies(appSettingsFeatureDependencies).build()
        }
    }
}
