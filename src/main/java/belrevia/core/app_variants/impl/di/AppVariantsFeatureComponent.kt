/*
 * Dagger component for app variants that takes its bindings from AppVariantsFeatureModule and
 * needs no outside dependencies, so get can create it lazily.
 */
package belrevia.core.app_variants.impl.di

import belrevia.core.app_variants.api.AppVariantsFeatureApi
import belrevia.core.utils.di.general.PerFeature
import dagger.Component

@Component(modules = [AppVariantsFeatureModule::class])
@PerFeature
abstract class AppVariantsFeatureComponent: AppVariantsFeatureApi {

    companion object {
        @Volatile
        private var instance: AppVariantsFeatureComponent? = null

        fun get(): AppVariantsFeatureComponent {
            // The volatile read skips the lock once an instance is set; the second check inside
            // the lock stops two racing threads from building two components.
            return instance ?: synchronized(AppVariantsFeatureComponent::class.java) {
                instance ?: DaggerAppVariantsFeatureComponent.builder().build().also { instance = it }
            }
        }
    }
}
