/*
 * Dagger component for the wheel-of-fortune feature, built from WheelFortuneDependencies and
 * WheelFortuneModule under the PerFeature scope. Five properties come straight from the
 * dependencies, while wheelFortuneRepository comes from the module.
 */
package belrevia.feature.daily_reward.impl.di.wheel_fortune

import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRepository
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRouter
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Component

@PerFeature
@Component(
    dependencies = [WheelFortuneDependencies::class],
    modules = [WheelFortuneModule::class],
)
interface WheelFortuneComponent {
    val dispatchersProvider: DispatchersProvider
    val myProfileDataSource: MyProfileDataSource
    val globalNewsDataSource: GlobalNewsDataSource
    val freeCoinsRepository: FreeCoinsRepository
    val wheelFortuneRouter: WheelFortuneRouter
    /**
     * The module's provider has no scope annotation, so under Dagger's rules each read of this
     * property builds a new repository.
     */
    val wheelFortuneRepository: WheelFortuneRepository
}
