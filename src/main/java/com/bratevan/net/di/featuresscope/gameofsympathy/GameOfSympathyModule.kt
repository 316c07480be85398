/*
 * Tells Dagger how to build the sympathy game's repository and feature, which
 * GameOfSympathyComponent exposes. Every parameter not produced here, such as CoreNetworkApi,
 * AdvertisingRepository or DispatchersProvider, must be exposed by AppComponent, the component's
 * dependency, or Dagger fails at compile time. The repository is built first and then passed to
 * the feature, together with data sources read from other feature APIs. None of these provider
 * methods carries a scope annotation, so Dagger calls them again for each injection or component
 * read instead of reusing one instance.
 */
package com.bratevan.net.di.featuresscope.gameofsympathy

import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.like_or_not.GameOfSympathyApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi
import belrevia.feature.like_or_not.api.domain.GameOfSympathyRepository
import belrevia.feature.like_or_not.api.domain.gameofsympathy.GameOfSympathyFeature
import belrevia.feature.like_or_not.impl.data.GameOfSympathyRepositoryImpl
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi
import dagger.Module
import dagger.Provides

@Module
class GameOfSympathyModule {

    /**
     * Builds the repository from the shared Retrofit instance, profile, preferences, push and news
     * data sources, and the image cache.
     */
    @Provides
    fun provideGameOfSympathyRepository(
        coreNetworkApi: CoreNetworkApi,
        myProfileFeatureApi: MyProfileFeatureApi,
        advertisingRepository: AdvertisingRepository,
        imagesCacheRepository: ImagesCacheRepository,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        pushNotificationsFeatureApi: PushNotificationsFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi
    ): GameOfSympathyRepository {
        return GameOfSympathyRepositoryImpl(
            myProfileDataSource = myProfileFeatureApi.myProfileDataSource,
            gameOfSympathyApiService = coreNetworkApi.retrofit.create(GameOfSympathyApiService::class.java),
            memberSpendCoinsApiService = coreNetworkApi.retrofit.create(MemberSpendCoinsApiService::class.java),
            imagesCacheRepository = imagesCacheRepository,
            appPreferencesDataSource = coreAppPreferencesApi.getUserAppPreferencesDataSource(),
            pushNotificationsDataSource = pushNotificationsFeatureApi.pushNotificationsDataSource,
            globalNewsDataSource = appEventsFeatureApi.globalNewsDataSource
        )
    }

    /**
     * Exposes GameOfSympathyApiService for injection elsewhere in this graph; the repository
     * provider above calls retrofit.create itself and does not receive this binding.
     */
    @Provides
    fun provideGameOfSympathyApiService(coreNetworkApi: CoreNetworkApi): GameOfSympathyApiService {
        return coreNetworkApi.retrofit.create(GameOfSympathyApiService::class.java)
    }

    /**
     * The repository comes from the provider above. The like-or-not repository, profile data
     * source and news stream come from properties of other feature APIs.
     */
    @Provides
    fun provideGameOfSympathyFeature(
        gameOfSympathyRepository: GameOfSympathyRepository,
        advertisingRepository: AdvertisingRepository,
        myProfileFeatureApi: MyProfileFeatureApi,
        likeOrNotFeatureApi: LikeOrNotFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        dispatchersProvider: DispatchersProvider
    ): GameOfSympathyFeature {
        return GameOfSympathyFeature(
            gameOfSympathyRepository = gameOfSympathyRepository,
            advertisingRepository = advertisingRepository,
            likeOrNotRepository = likeOrNotFeatureApi.likeOrNotRepository,
            myProfileDataSource = myProfileFeatureApi.myProfileDataSource,
            globalNewsDataSource = appEventsFeatureApi.globalNewsDataSource,
            dispatchersProvider = dispatchersProvider,
        )
    }
}
