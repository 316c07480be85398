/*
 * Lists what the host must hand over to build WheelFortuneComponent, and Dagger treats each
 * property as a provision it can inject. The two coin API services are used only by
 * WheelFortuneModule to build the repository and are not exposed by the component. The other five
 * pass through to it unchanged.
 */
package belrevia.feature.daily_reward.impl.di.wheel_fortune

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRouter
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

interface WheelFortuneDependencies : BaseDependencies {
    /**
     * Consumed only inside WheelFortuneModule, so dropping it here would fail Dagger's
     * compile-time graph check rather than fail at runtime.
     */
    val memberGetCoinsApiService: MemberGetCoinsApiService
    val globalNewsDataSource: GlobalNewsDataSource
    val memberSpendCoinsApiService: MemberSpendCoinsApiService
    val myProfileDataSource: MyProfileDataSource
    val dispatchersProvider: DispatchersProvider
    val freeCoinsRepository: FreeCoinsRepository
    val wheelFortuneRouter: WheelFortuneRouter
}
