/*
 * Declares the Koin wiring for event logging: both data sources are process-wide singletons, and
 * the analytics store is created anew each time one is requested. Building the analytics store
 * pulls the EventTrackerDataSource singleton, so both use the same tracker. androidContext()
 * requires Koin to have been started with an Android context.
 */
package belrevia.feature.event_logging.impl.di

import com.arkivanov.mvikotlin.core.store.StoreFactory
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.api.user.UserApiService
import belrevia.core.utils.api.ApplicationCoroutineScope
import belrevia.core.utils.api.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.event_logging.api.domain.AnalyticsStore
import belrevia.feature.event_logging.api.domain.AnalyticsStoreFactory
import belrevia.feature.event_logging.api.domain.EventLoggingDataSource
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.event_logging.impl.data.EventLoggingDataSourceImpl
import belrevia.feature.event_logging.impl.data.EventTrackerDataSourceImpl
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * With single, every consumer shares one instance. With factory, each injection of AnalyticsStore
 * gets its own newly created store.
 */
private val eventsLoggerModule = module {
    single<EventLoggingDataSource> { createEventLoggingDataSource(it) }
    single<EventTrackerDataSource> { createEventTrackerDataSource(it) }
    factory<AnalyticsStore> { createAnalyticsStore(it) }
}

/**
 * Resolves its dependencies from the current scope, and create() builds the store before it is
 * returned.
 */
private fun Scope.createAnalyticsStore(it: ParametersHolder) = AnalyticsStoreFactory(
    get<StoreFactory>(),
    get<EventTrackerDataSource>(),
    get<GlobalNewsDataSource>(),
    get<DispatchersProvider>(),
).create()

/**
 * Every constructor argument except the context is resolved from Koin, so those definitions must
 * be registered in another loaded module.
 */
private fun Scope.createEventLoggingDataSource(it: ParametersHolder) =
    EventLoggingDataSourceImpl(
        androidContext(),
        get<GlobalNewsDataSource>(),
        get<MemberApiService>(),
        get<UserApiService>(),
        get<PersistentAppPreferencesDataSource>(),
        get<DispatchersProvider>(),
        get<ApplicationCoroutineScope>(),
    )

/**
 * The tracker needs only the context and the profile source that supplies contact data for each
 * event.
 */
private fun Scope.createEventTrackerDataSource(it: ParametersHolder) =
    EventTrackerDataSourceImpl(
        androidContext(),
        get<MyProfileDataSource>(),
    )

/**
 * Exposes the private module so it can be included where Koin is started.
 */
fun getEventsLoggerModule() = eventsLoggerModule
