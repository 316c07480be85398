/*
 * Supplies the wheel-of-fortune screen's presentation objects to WheelFortuneUIComponent. The
 * fragment given at construction becomes a binding of its own. The binder is then built from that
 * fragment together with the repositories, data sources, router and dispatchers that the parent
 * component provides.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.di

import androidx.compose.runtime.internal.StabilityInferred

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRepository
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRouter
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneBinder
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneFragment
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

import dagger.Module
import dagger.Provides

@Module
@StabilityInferred(parameters = 0)
class WheelFortuneUIModule(
    private val fragment: WheelFortuneFragment
) {

    /**
     * Lets Dagger resolve any WheelFortuneFragment parameter, such as provideBinder's view
     * argument, to the fragment this module was constructed with.
     */
    @Provides
    fun provideFragment(): WheelFortuneFragment = fragment

    /**
     * Has no scope annotation, so each injection request builds a new WheelFortuneBinder with its
     * own DefaultStoreFactory.
     */
    @Provides
    fun provideBinder(
        view: WheelFortuneFragment,
        dispatchersProvider: DispatchersProvider,
        freeCoinsRepository: FreeCoinsRepository,
        myProfileDataSource: MyProfileDataSource,
        wheelFortuneRepository: WheelFortuneRepository,
        wheelFortuneRouter: WheelFortuneRouter,
        globalNewsDataSource: GlobalNewsDataSource
    ) = WheelFortuneBinder(
        fragment = view,
        storeFactory = DefaultStoreFactory(),
        freeCoinsRepository = freeCoinsRepository,
        myProfileDataSource = myProfileDataSource,
        wheelFortuneRepository = wheelFortuneRepository,
        globalNewsDataSource = globalNewsDataSource,
        dispatchers = dispatchersProvider,
        wheelFortuneRouter = wheelFortuneRouter
    )

}
