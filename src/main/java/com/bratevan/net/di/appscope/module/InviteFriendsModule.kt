/*
 * Dagger module that builds the invite friends feature's dependencies as an anonymous object with
 * forwarding getters. Its router closes the current screen through Cicerone. Its free coins
 * repository comes from the in-app billing feature API, so resolving these dependencies also pulls
 * in that API's provider and its holder initialisation.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendsRouter
import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsDependencies
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import dagger.Module
import dagger.Provides

@Module
class InviteFriendsModule {

    @Provides
    fun provideInviteFriendsFeatureDependencies(
        context: Context,
        myProfileFeatureApi: MyProfileFeatureApi,
        inAppBillingFeatureApi: InAppBillingFeatureApi,
        dispatchersProvider: DispatchersProvider,
        router: Router,
    ): InviteFriendsDependencies {
        return object : InviteFriendsDependencies {
            /**
             * Each read returns a new router object. Its single method calls router.exit(), which
             * leaves the current screen rather than pushing a new one.
             */
            override val inviteFriendsRouter: InviteFriendsRouter
                get() = object : InviteFriendsRouter {
                    override fun openInviteFriends() {
                        router.exit();
                    }
                }

            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource
            override val dispatchersProvider: DispatchersProvider
                get() = dispatchersProvider

            /**
             * The repository is fetched from the billing feature API on every read, not captured
             * once.
             */
            override val freeCoinsRepository: FreeCoinsRepository
                get() = inAppBillingFeatureApi.getFreeCoinsRepository()

        }
    }

    /**
     * This re-exposes the invite dependencies under the BaseDependencies type, with no cast.
     */
    @Provides
    fun provideBaseDependencies(
        inviteFriendsDependencies: InviteFriendsDependencies,
    ): BaseDependencies {
        return inviteFriendsDependencies
    }
}
