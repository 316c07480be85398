/*
 * Dagger module that wires the user complaint flow for one reported user. Data flows from the core
 * Retrofit instance into the complaint API service, then into a data source, and then into the
 * repository. The repository also receives the profile source, the news source and the context
 * holder. The feature finally combines that repository with the reported user's details held by
 * the module.
 */
package com.bratevan.net.di.featuresscope.complain

import com.bratevan.net.ContextHolder
import com.bratevan.net.data.main.complain.SendUserComplaintFeatureRepositoryImpl
import com.bratevan.net.data.main.complain.UserComplainDataSource
import com.bratevan.net.data.main.complain.UserComplaintApiService
import com.bratevan.net.features.main.complaint.UserComplaintFeature

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.MyProfileFeatureApi

import dagger.Module
import dagger.Provides

@Module
class UserComplainModule(
        private val userId: Int,
        private val userFirstName: String,
        private val userLocation: String,
        private val userAge: Int,
        private val userPhotoUrl: String?,
        private val userGender: Gender,
) {

    @Provides
    fun provideUserComplaintApiService(
        coreNetworkApi: CoreNetworkApi
    ): UserComplaintApiService {
        return coreNetworkApi.getRetrofit().create(UserComplaintApiService::class.java)
    }

    @Provides
    fun provideUserComplainDataSource(
        userComplaintApiService: UserComplaintApiService
    ): UserComplainDataSource {
        return UserComplainDataSource(userComplaintApiService)
    }

    @Provides
    fun provideSendUserComplaintFeatureRepository(
        myProfileFeatureApi: MyProfileFeatureApi,
        userComplainDataSource: UserComplainDataSource,
        globalNewsDataSource: GlobalNewsDataSource,
        contextHolder: ContextHolder,
    ): SendUserComplaintFeatureRepositoryImpl {
        // The profile data source is read off the profile feature API rather than injected
        // directly.
        val myProfileDataSource = myProfileFeatureApi.myProfileDataSource
        return SendUserComplaintFeatureRepositoryImpl(
            userComplainDataSource,
            myProfileDataSource,
            globalNewsDataSource,
            contextHolder
        )
    }

    /**
     * The repository is requested by its concrete class, which matches the type the previous
     * method provides.
     */
    @Provides
    fun provideUserComplaintFeature(
        repository: SendUserComplaintFeatureRepositoryImpl,
    ): UserComplaintFeature {
        return UserComplaintFeature(
            userInfo = UserComplaintFeature.State.UserInfo(
                id = userId,
                firstName = userFirstName,
                age = userAge,
                photoUrl = userPhotoUrl,
                location = userLocation,
                gender = userGender
            ),
            repository = repository,
        )
    }
}
