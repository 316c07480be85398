/*
 * Assembles LikesDependencies from the app graph: network, image cache, news, dispatchers and
 * navigation. Most members return what was injected. The likes API service is created from the
 * core Retrofit instance. The router is an adapter that turns the likes feature's two requests
 * into Cicerone screens on the injected Router.
 */
package com.bratevan.net.di.appscope.module

import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.presentation.main.Screens
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.liked_list.LikesApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.liked_list.api.domain.LikesRouter
import belrevia.feature.liked_list.impl.di.LikesDependencies
import dagger.Module
import dagger.Provides

/**
 * The likes lists' dependencies (who liked the member, whom the member liked, the mutual likes),
 * with a router over the main host's Cicerone Router.
 */
@Module
class LikesModule {

    @Provides
    fun provideLikesDependencies(
        coreNetworkApi: CoreNetworkApi,
        imagesCacheRepository: ImagesCacheRepository,
        appEventsFeatureApi: AppEventsFeatureApi,
        dispatchersProvider: DispatchersProvider,
        router: Router
    ): LikesDependencies {
        return object : LikesDependencies {
            /**
             * This is a function, not a stored value, so each call asks Retrofit to create a new
             * LikesApiService proxy.
             */
            override fun likesApiService(): LikesApiService =
                coreNetworkApi.getRetrofit().create(LikesApiService::class.java)

            override fun imagesCacheRepository(): ImagesCacheRepository = imagesCacheRepository

            /**
             * Reads the news source from the app events API on each call rather than holding it.
             */
            override fun globalNewsDataSource(): GlobalNewsDataSource = appEventsFeatureApi.globalNewsDataSource

            override fun dispatchersProvider(): DispatchersProvider = dispatchersProvider

            /**
             * Each call returns a new adapter. It keeps nothing beyond the captured Router, so any
             * two instances behave alike.
             */
            override fun likesRouter(): LikesRouter = object : LikesRouter {
                override fun openProfile(data: ProfileInitialData) {
                    // navigateTo pushes the profile screen on top of the likes list, so back
                    // returns to the list.
                    router.navigateTo(Screens.profileScreen(data))
                }

                override fun openPaywall() {
                    // The paywall here is the abonement screen, opened with no arguments.
                    router.navigateTo(Screens.abonementScreen())
                }
            }
        }
    }

    /**
     * Binds the same object as BaseDependencies, as the other feature modules do.
     */
    @Provides
    fun provideBaseDependencies(
        likesDependencies: LikesDependencies
    ): BaseDependencies {
        return likesDependencies
    }
}
