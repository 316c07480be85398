package com.bratevan.net.di.appscope.koin

import android.app.Application

import com.bratevan.net.di.appscope.component.AppComponentsHolder

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.SettingsApiService
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.device_info.api.domain.DeviceInfoRepository
import belrevia.feature.location.api.domain.LocationDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin serves the classes that look objects up by type (GlobalContext, KoinJavaComponent,
 * `by inject()`). Every definition hands out the object the app's Dagger graph holds, so both
 * ways of asking give the same instance.
 */
object AppKoin {

    @JvmStatic
    fun start(application: Application, componentsHolder: AppComponentsHolder) {
        // One Koin per process: an application created again in the same process (as under
        // Robolectric) takes it over with its own graph.
        if (GlobalContext.getOrNull() != null) {
            stopKoin()
        }
        startKoin {
            androidContext(application)
            modules(appModule(componentsHolder))
        }
    }

    private fun appModule(componentsHolder: AppComponentsHolder): Module = module {
        single<CoreNetworkApi> { componentsHolder.getComponent().getCoreNetworkApi() }
        factory<MemberApiService> { get<CoreNetworkApi>().getMemberApiService() }
        factory<SettingsApiService> {
            get<CoreNetworkApi>().getRetrofit().create(SettingsApiService::class.java)
        }
        factory<DispatchersProvider> { componentsHolder.getComponent().provideDispatchersProvider() }
        factory<ApplicationCoroutineScope> {
            componentsHolder.getComponent().getApplicationCoroutineScope()
        }
        factory<GlobalNewsDataSource> { componentsHolder.getComponent().getGlobalNewsDataSource() }
        factory<MyProfileDataSource> {
            componentsHolder.getComponent().provideMyProfileFeatureApi().myProfileDataSource
        }
        factory<ImagesCacheRepository> { componentsHolder.getComponent().getImagesCacheRepository() }
        factory<DeviceInfoRepository> {
            componentsHolder.getComponent().getDeviceInfoFeatureApi().deviceInfoRepository
        }
        single { belrevia.core.utils.domain.NotificationPermissionManager(androidContext()) } // innernotif
        factory<LocationDataSource> {
            componentsHolder.getComponent().getLocationFeatureApi().getLocationDataSource()
        }
    }
}
