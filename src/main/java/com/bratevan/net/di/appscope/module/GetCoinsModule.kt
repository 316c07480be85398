/*
 * Builds the dependencies for the coin-purchase feature. These are dispatchers, the profile data
 * source, the payments and free-coins repositories from the in-app billing API, and the popups
 * repository. A router maps the feature's navigation requests onto app screens through the
 * Cicerone Router. The same object is then exposed as BaseDependencies for code that asks only for
 * the base type.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.presentation.main.Screens

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.inapp_billing.api.domain.MemberPaymentsRepository
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.inapp_billing.impl.di.GetCoinsDependencies
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsRouter
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi
import belrevia.feature.popups.api.PopupsFeatureApi
import belrevia.feature.popups.api.domain.PopupsRepository

import dagger.Module
import dagger.Provides

@Module
class GetCoinsModule {
    @Provides
    fun provideGetCoinsDependencies(
        appContext: Context,

        myProfileFeatureApi: MyProfileFeatureApi,

        inAppBillingFeatureApi: InAppBillingFeatureApi,

        advertisingRepository: AdvertisingRepository,

        popupsFeatureApi: PopupsFeatureApi,

        newEventsCounterFeatureApi: NewEventsCounterFeatureApi,

        dispatchers: DispatchersProvider,

        router: Router
    ): GetCoinsDependencies {
        return object : GetCoinsDependencies {
            override val dispatchersProvider: DispatchersProvider
                get() = dispatchers

            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource

            /**
             * The billing API's repositories come from method calls, so each property read makes a
             * fresh call. Whether that returns the same repository is up to that API.
             */
            override val memberPaymentsRepository: MemberPaymentsRepository
                get() = inAppBillingFeatureApi.getMemberPaymentsRepository()

            override val freeCoinsRepository: FreeCoinsRepository
                get() = inAppBillingFeatureApi.getFreeCoinsRepository()

            override val popupsRepository: PopupsRepository
                get() = popupsFeatureApi.popupsRepository

            /**
             * The router adapter is rebuilt on every read of this getter, and all instances share
             * the injected Router.
             */
            override val getCoinsRouter: GetCoinsRouter
                get() = object : GetCoinsRouter {
                    override fun openDailyRewards() {
                        // navigateTo adds the daily rewards screen on top of the current one, so
                        // leaving it brings the user back here. The wheel of fortune and invite
                        // friends methods work the same way with their own Screens factories.
                        router.navigateTo(Screens.dailyRewardsScreen())
                    }

                    override fun openWheelOfFortune() {
                        router.navigateTo(Screens.wheelOfFortuneScreen())
                    }

                    override fun openInviteFriends() {
                        router.navigateTo(Screens.inviteFriendsScreen())
                    }

                    // Uses router.exit, the same call GetAbonementModule uses for its back
                    // navigation.
                    override fun navigateBack() {
                        router.exit()
                    }

                }

        }
    }

    @Provides
    fun provideBaseDependencies(
        getCoinsDependencies: GetCoinsDependencies
    ): BaseDependencies {
        // Hands back the same instance. EditPropertyStoreModule and GetAbonementModule also
        // provide BaseDependencies, so a single component can include only one of these three
        // modules.
        return getCoinsDependencies
    }
}
