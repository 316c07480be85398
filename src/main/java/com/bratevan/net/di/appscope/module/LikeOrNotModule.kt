/*
 * Dagger module that supplies the like-or-not feature with three inputs and then starts it. The
 * unlock likes DAO comes from the app database, the global news source comes from the app events
 * feature, and the network service comes from Retrofit. The feature API provider initialises the
 * component holder with these dependencies before returning its get() result.
 */
package com.bratevan.net.di.appscope.module

import com.bratevan.net.data.database.AppDatabase
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureComponentHolder
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import dagger.Module
import dagger.Provides

@Module
class LikeOrNotModule {
    @Provides
    fun provideLikeOrNotFeatureDependencies(
        myProfileFeatureApi: MyProfileFeatureApi,
        coreNetworkApi: CoreNetworkApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        dispatchersProvider: DispatchersProvider,
        coroutineScope: ApplicationCoroutineScope,
        appDatabase: AppDatabase,
    ): LikeOrNotFeatureDependencies {
        return object : LikeOrNotFeatureDependencies {
            /**
             * Each access asks AppDatabase for the DAO again instead of holding one reference.
             */
            override val unlockLikesDao: UnlockLikesDao
                get() = appDatabase.unlockLikesDao()

            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.globalNewsDataSource

            /**
             * Each read calls Retrofit.create on the instance returned by getRetrofit.
             */
            override val likeOrNotApiService: LikeOrNotApiService
                get() = coreNetworkApi.getRetrofit()
                    .create(LikeOrNotApiService::class.java)
        }
    }

    @Provides
    fun provideLikeOrNotFeatureApi(
        dependencies: LikeOrNotFeatureDependencies
    ): LikeOrNotFeatureApi {
        // init has to run before get. Any consumer of LikeOrNotFeatureApi therefore triggers
        // initialisation with these dependencies first.
        LikeOrNotFeatureComponentHolder.init(dependencies)
        return LikeOrNotFeatureComponentHolder.get()
    }
}
