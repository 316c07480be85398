/*
 * Binds the WheelFortuneRepository interface to WheelFortuneRepositoryImpl, building it from both
 * coin API services taken from WheelFortuneDependencies. The provider is unscoped, so a new
 * repository is created on every request.
 */
package belrevia.feature.daily_reward.impl.di.wheel_fortune

import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRepository
import belrevia.feature.daily_reward.impl.data.wheel_of_fortune.WheelFortuneRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
class WheelFortuneModule {
    @Provides
    fun createWheelFortuneRepository(
        memberSpendCoinsApiService: MemberSpendCoinsApiService,
        memberGetCoinsApiService: MemberGetCoinsApiService,
    ): WheelFortuneRepository {
        // Named arguments keep the two services matched to the right parameters even though the
        // provider receives them in the opposite order.
        return WheelFortuneRepositoryImpl(
            memberGetCoinsApiService = memberGetCoinsApiService,
            memberSpendCoinsApiService = memberSpendCoinsApiService,
        )
    }
}
