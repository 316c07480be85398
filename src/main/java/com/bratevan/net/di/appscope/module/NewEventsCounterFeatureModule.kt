/*
 * Dagger module that wires the new events counter feature. The dependencies provider forwards the
 * application scope, context, dispatchers, global news source and member profile service through
 * getters. The feature API provider passes those dependencies to the component holder's init and
 * then returns get(). The data store provider reads from that API, so asking for
 * NewEventsCounterDataStore runs the whole chain: dependencies first, then holder initialisation,
 * then getDataStore.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureComponentHolder
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureDependencies
import dagger.Module
import dagger.Provides

@Module
class NewEventsCounterFeatureModule {

    /**
     * This depends on the feature API provider below, so it always sees an initialised holder.
     */
    @Provides
    fun provideNewEventsCounterDataStore(
        newEventsCounterFeatureApi: NewEventsCounterFeatureApi
    ): NewEventsCounterDataStore {
        return newEventsCounterFeatureApi.getDataStore()
    }

    @Provides
    fun provideNewEventsCounterFeatureApi(
        dependencies: NewEventsCounterFeatureDependencies
    ): NewEventsCounterFeatureApi {
        // init must precede get, or the holder has no dependencies to build from.
        NewEventsCounterFeatureComponentHolder.init(dependencies)
        return NewEventsCounterFeatureComponentHolder.get()
    }

    /**
     * This parameter is typed as AppEventsFeatureApi despite its name, and only its
     * globalNewsDataSource is used.
     */
    @Provides
    fun provideNewEventsCounterFeatureDependencies(
        context: Context,
        appEventsCounterFeatureApi: AppEventsFeatureApi,
        coreNetworkApi: CoreNetworkApi,
        applicationCoroutineScope: ApplicationCoroutineScope,
        dispatchersProvider: DispatchersProvider,
    ): NewEventsCounterFeatureDependencies {
        return object : NewEventsCounterFeatureDependencies {
            override val applicationCoroutineScope: ApplicationCoroutineScope
                get() = applicationCoroutineScope

            override val context: Context
                get() = context

            override val dispatchersProvider: DispatchersProvider
                get() = dispatchersProvider

            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsCounterFeatureApi.globalNewsDataSource

            /**
             * Unlike the other modules, this takes a ready-made service from CoreNetworkApi
             * instead of calling Retrofit.create here, and it does so on each read.
             */
            override val memberProfileApiService: MemberProfileApiServiceV2
                get() = coreNetworkApi.getMemberProfileApiServiceV2()
        }
    }

}
