/*
 * Builds the feature's NewEventsCounterDataStore from the five outside dependencies, matching each
 * one to a constructor parameter by name.
 */
package belrevia.feature.new_events_counter.impl.di

import android.content.Context
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.new_events_counter.impl.data.NewEventsCounterDataStoreImpl
import dagger.Module
import dagger.Provides

@Module
class NewEventsCounterFeatureModule {
    /**
     * This provider has no scope annotation, so each request builds a new
     * NewEventsCounterDataStoreImpl and no single instance is shared across injections.
     */
    @Provides
    fun provideDataStore(
        context: Context,
        memberProfileApiService: MemberProfileApiServiceV2,
        applicationCoroutineScope: ApplicationCoroutineScope,
        dispatchersProvider: DispatchersProvider,
        globalNewsDataSource: GlobalNewsDataSource
    ): NewEventsCounterDataStore = NewEventsCounterDataStoreImpl(
        context = context,
        memberProfileApiService = memberProfileApiService,
        globalNewsDataSource = globalNewsDataSource,
        applicationCoroutineScope = applicationCoroutineScope,
        dispatchersProvider = dispatchersProvider
    )
}
