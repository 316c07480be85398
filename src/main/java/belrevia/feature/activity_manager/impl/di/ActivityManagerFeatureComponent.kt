/*
 * Dagger component that implements the activity manager feature API. It is scoped per feature and
 * built from dependencies supplied by the host.
 */
package belrevia.feature.activity_manager.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi

import dagger.Component

@PerFeature
@Component
abstract class ActivityManagerFeatureComponent: ActivityManagerFeatureApi {

    companion object {
        /**
         * Builds a new component on every call through the Dagger-generated builder, so
         * ActivityManagerFeatureComponentHolder calls it once and caches the result.
         */
        fun create(
            activityManagerFeatureDependencies: ActivityManagerFeatureDependencies
        ): ActivityManagerFeatureComponent =
            DaggerActivityManagerFeatureComponent.builder()
                .setActivityManagerFeatureDependencies(activityManagerFeatureDependencies)
                .build()
    }

}
