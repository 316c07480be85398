/*
 * Tells Dagger how to build a profile screen's feature and the repository, mappers, API service
 * and string providers it needs. The module is built with the screen's State.InitialData, which
 * only the feature receives. API services, mappers and string sources feed the repository, and the
 * repository feeds the feature. Inputs not built here, such as GiftDataSource, ContextHolder and
 * CoreNetworkApi, must be exposed by AppComponent. The providers are unscoped, so Dagger builds a
 * new object for each injection.
 */
package com.bratevan.net.di.featuresscope.profile

import com.bratevan.net.ContextHolder
import com.bratevan.net.data.main.gifts.GiftDataSource
import com.bratevan.net.data.main.profile.ProfileApiService
import com.bratevan.net.data.main.profile.ProfileRepositoryImpl
import com.bratevan.net.data.main.profile.ProfileStringResourcesProvider
import com.bratevan.net.data.main.profile.ProfileStringResourcesProviderImpl
import com.bratevan.net.data.units.UnitsStringDataSource
import com.bratevan.net.data.units.UnitsStringDataSourceImpl
import com.bratevan.net.features.main.profile.ProfileFeature
import com.bratevan.net.features.main.profile.State
import com.bratevan.net.models.mappers.main.polls.UserVotedPollMapper
import com.bratevan.net.models.mappers.main.profile.ProfileMapper
import com.bratevan.net.models.mappers.main.similarusers.SimilarUserMapper
import com.bratevan.net.repositories.main.profile.ProfileRepository
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import dagger.Module
import dagger.Provides

/**
 * initialData is fixed when the module is built, so one component serves only the profile it was
 * created for.
 */
@Module
class ProfileModule(
    private val initialData: State.InitialData
) {

    /**
     * Arguments are passed by position, so their order must match the ProfileRepositoryImpl
     * constructor. The news stream comes from the app events feature API.
     */
    @Provides
    fun provideProfileRepository(
        myProfileFeatureApi: MyProfileFeatureApi,
        profileApiService: ProfileApiService,
        profileMapper: ProfileMapper,
        userVotedPollMapper: UserVotedPollMapper,
        similarUserMapper: SimilarUserMapper,
        advertisingRepository: AdvertisingRepository,
        appEventsFeatureApi: AppEventsFeatureApi,
        giftDataSource: GiftDataSource,
    ): ProfileRepository {
        return ProfileRepositoryImpl(
            myProfileFeatureApi.myProfileDataSource,
            profileApiService,
            profileMapper,
            userVotedPollMapper,
            similarUserMapper,
            advertisingRepository,
            appEventsFeatureApi.globalNewsDataSource,
            giftDataSource,
        )
    }

    /**
     * The mapper always receives Gender.Male, whatever profile is loaded. The string and unit
     * providers below supply its resource-backed text.
     */
    @Provides
    fun provideProfileMapper(
        profileStringResourcesProvider: ProfileStringResourcesProvider,
        unitsStringDataSource: UnitsStringDataSource
    ): ProfileMapper {
        return ProfileMapper(
            Gender.Male,
            profileStringResourcesProvider,
            unitsStringDataSource,
        )
    }

    /**
     * The feature is the only object given initialData, so it is where the screen's starting data
     * enters this graph.
     */
    @Provides
    fun provideProfileFeature(
        myProfileFeatureApi: MyProfileFeatureApi,
        repository: ProfileRepository,
        advertisingRepository: AdvertisingRepository,
        likeOrNotFeatureApi: LikeOrNotFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        dispatchersProvider: DispatchersProvider,
    ): ProfileFeature {
        return ProfileFeature(
            initialData = initialData,
            myProfileDataSource = myProfileFeatureApi.myProfileDataSource,
            profileRepository = repository,
            advertisingRepository = advertisingRepository,
            likeOrNotRepository = likeOrNotFeatureApi.likeOrNotRepository,
            globalNewsDataSource = appEventsFeatureApi.globalNewsDataSource,
            dispatchersProvider = dispatchersProvider,
        )
    }

    /**
     * Both string providers are given the app's ContextHolder to read resources.
     */
    @Provides
    fun provideProfileStringResourcesProvider(contextHolder: ContextHolder): ProfileStringResourcesProvider {
        return ProfileStringResourcesProviderImpl(contextHolder)
    }

    @Provides
    fun provideUnitsStringDataSource(contextHolder: ContextHolder): UnitsStringDataSource {
        return UnitsStringDataSourceImpl(contextHolder)
    }

    /**
     * Built from the shared Retrofit instance in CoreNetworkApi.
     */
    @Provides
    fun provideProfileApiService(coreNetworkApi: CoreNetworkApi): ProfileApiService {
        return coreNetworkApi.retrofit.create(ProfileApiService::class.java)
    }

    /**
     * Both mappers take no dependencies, and a new one is made on each request.
     */
    @Provides
    fun provideUserVotedPollMapper(): UserVotedPollMapper {
        return UserVotedPollMapper()
    }

    @Provides
    fun provideSimilarUserMapper(): SimilarUserMapper {
        return SimilarUserMapper()
    }
}
