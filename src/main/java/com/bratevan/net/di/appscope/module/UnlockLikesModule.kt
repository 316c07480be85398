package com.bratevan.net.di.appscope.module

import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.data.database.AppDatabase
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.main.coinsScreen
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.unlock_likes.api.domain.UnlockLikesRouter
import belrevia.feature.unlock_likes.impl.di.UnlockLikesDependencies
import dagger.Module
import dagger.Provides

/**
 * The unlock-likes offer's dependencies (the game and the profile show it over themselves), with a
 * router over the main host's Cicerone Router.
 */
@Module
class UnlockLikesModule {

    @Provides
    fun provideUnlockLikesDependencies(
        appDatabase: AppDatabase,
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        dispatchersProvider: DispatchersProvider,
        popupStarter: PopupStarter,
        memberSpendCoinsApiService: MemberSpendCoinsApiService,
        router: Router
    ): UnlockLikesDependencies {
        return object : UnlockLikesDependencies {
            override fun router(): UnlockLikesRouter = object : UnlockLikesRouter {
                /**
                 * The offer asks for this when the member has too few coins for it (its
                 * NavigationGetCoins): the member is taken to buy coins, and the offer stays under
                 * the coins screen to be paid on return.
                 */
                override fun closeScreen() {
                    router.navigateTo(Screens.coinsScreen(PrivilegeCarouselItem.CoinsLikesLimit))
                }

                override fun openPaywall() {
                    router.navigateTo(Screens.abonementScreen())
                }
            }

            override fun dao(): UnlockLikesDao = appDatabase.unlockLikesDao()

            override fun globalNewsDataSource(): GlobalNewsDataSource = appEventsFeatureApi.globalNewsDataSource

            override fun myProfileDataSource(): MyProfileDataSource = myProfileFeatureApi.myProfileDataSource

            override fun dispatchersProvider(): DispatchersProvider = dispatchersProvider

            override fun popupStarter(): PopupStarter = popupStarter

            override fun memberSpendCoinsApiService(): MemberSpendCoinsApiService = memberSpendCoinsApiService
        }
    }

    /**
     * Binds the same object as BaseDependencies, as the other feature modules do.
     */
    @Provides
    fun provideBaseDependencies(
        unlockLikesDependencies: UnlockLikesDependencies
    ): BaseDependencies {
        return unlockLikesDependencies
    }
}
