/*
 * Dagger component that builds the popups graph from PopupsFeatureDependencies and
 * PopupsFeatureModule. Because it implements PopupsFeatureApi, the built component is itself the
 * feature's API, and its two inject methods fill fields of the listed services.
 */
package belrevia.feature.popups.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.popups.api.PopupsFeatureApi
import belrevia.feature.popups.impl.ExoplayerPreLoadingService
import belrevia.feature.popups.impl.PopupsService
import dagger.Component

@Component(
    dependencies = [PopupsFeatureDependencies::class],
    modules = [PopupsFeatureModule::class]
)
@PerFeature
abstract class PopupsFeatureComponent: PopupsFeatureApi {
    companion object {

        /**
         * The holder calls this inside its lock.
         */
        fun create(popupsFeatureDependencies: PopupsFeatureDependencies): PopupsFeatureComponent {
            return DaggerPopupsFeatureComponent.builder()
                .setDependencies(popupsFeatureDependencies).build()
        }
    }

    abstract fun injectPopupsService(popupsService: PopupsService)

    abstract fun injectExoplayerPreLoadingService(exoplayerPreLoadingService: ExoplayerPreLoadingService)
}
