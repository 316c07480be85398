/*
 * Builds the Koin module that hands out a PushNotificationsDataSourceImpl for the data-source
 * interface, using the Android context Koin was started with. An empty Dagger module class sits
 * alongside it.
 */
package belrevia.feature.push_notifications.impl.di

import belrevia.feature.push_notifications.api.domain.PushNotificationsDataSource
import belrevia.feature.push_notifications.impl.data.PushNotificationsDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

private val module = module {
    declareDefinitions()
}

fun getModule(): Module = module

private fun Module.declareDefinitions() {

    // With factory, each injection gets a new instance rather than a shared one.
    factory<PushNotificationsDataSource> {
        PushNotificationsDataSourceImpl(
            context = androidContext()
        )
    }
}

@dagger.Module
abstract class PushNotificationsFeatureModule
