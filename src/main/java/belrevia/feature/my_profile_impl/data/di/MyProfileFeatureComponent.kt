/*
 * Dagger component for the my-profile feature, which builds MyProfileFeatureApi from the supplied
 * dependencies and the feature module.
 */
package belrevia.feature.my_profile_impl.data.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import dagger.Component

@PerFeature
@Component(
    dependencies = [MyProfileFeatureDependencies::class],
    modules = [MyProfileFeatureModule::class]
)
abstract class MyProfileFeatureComponent: MyProfileFeatureApi {
    companion object {
        /**
         * Builds a new graph on each call, so MyProfileFeatureComponentHolder calls it once and
         * keeps the result.
         */
        fun create(myProfileFeatureDependencies: MyProfileFeatureDependencies): MyProfileFeatureComponent {
            return DaggerMyProfileFeatureComponent
                .builder()
                .setDependencies(myProfileFeatureDependencies)
                .build()
        }
    }
}
